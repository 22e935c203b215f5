/* Stand-in for the game's native library Atlas: the pop-ups' natives. Each call prints one line
 * with its arguments, so a run shows what the engine received. */
#include "atlas.h"

/* com.solsatra.android.library.PopUpsBridgeClass */

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeOnErrorMessage(JNIEnv *env, jclass cls, jint msg)
{
	atlas_log("nativeOnErrorMessage(%d)", msg);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeOnViewState(JNIEnv *env, jclass cls, jint state)
{
	atlas_log("nativeOnViewState(%d)", state);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeOnScreenSizeChanged(JNIEnv *env, jclass cls, jint orientation)
{
	atlas_log("nativeOnScreenSizeChanged(%d)", orientation);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeOnDownloadState(JNIEnv *env, jclass cls, jint state)
{
	atlas_log("nativeOnDownloadState(%d)", state);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeOnAssetTracking(JNIEnv *env, jclass cls, jstring id)
{
	char *text = atlas_str(env, id);
	atlas_log("nativeOnAssetTracking(%s)", text);
	atlas_free(text);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeLog(JNIEnv *env, jclass cls, jint type, jstring tag, jstring filter, jint line)
{
	char *tag_text = atlas_str(env, tag);
	char *filter_text = atlas_str(env, filter);
	atlas_log("nativeLog(%d, %s, %s, %d)", type, tag_text, filter_text, line);
	atlas_free(tag_text);
	atlas_free(filter_text);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PopUpsBridgeClass_nativeOnJavaScriptEvaluation(JNIEnv *env, jclass cls, jstring message, jlong cookie)
{
	char *text = atlas_str(env, message);
	atlas_log("nativeOnJavaScriptEvaluation(%s, %lld)", text, (long long)cookie);
	atlas_free(text);
}
