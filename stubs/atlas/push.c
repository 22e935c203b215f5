/* Stand-in for the game's native library Atlas: the push notification natives. Each call prints
 * one line with its arguments. */
#include "atlas.h"

/* com.solsatra.android.library.PushNotification.SimplifiedAndroidUtils */

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PushNotification_SimplifiedAndroidUtils_nativeSendRegistrationData(JNIEnv *env, jclass cls, jstring registrationId)
{
	char *text = atlas_str(env, registrationId);
	atlas_log("nativeSendRegistrationData(%s)", text);
	atlas_free(text);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PushNotification_SimplifiedAndroidUtils_nativeResetPNDataTracking(JNIEnv *env, jclass cls)
{
	atlas_log("nativeResetPNDataTracking()");
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PushNotification_SimplifiedAndroidUtils_nativeSendPNDataToTracking(JNIEnv *env, jclass cls, jint launched, jstring subject)
{
	char *text = atlas_str(env, subject);
	atlas_log("nativeSendPNDataToTracking(%d, %s)", launched, text);
	atlas_free(text);
}
