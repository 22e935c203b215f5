/* Stand-in for the game's native library Atlas: the core's natives. Each call prints one line
 * with its arguments, so a run shows what the engine received. */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "atlas.h"

void atlas_log(const char *fmt, ...)
{
	char line[4096];
	va_list args;
	va_start(args, fmt);
	vsnprintf(line, sizeof line, fmt, args);
	va_end(args);
	printf("Atlas: %s\n", line);
	fflush(stdout);
	const char *path = getenv("ATLAS_LOG");
	if (path != NULL && *path != '\0') {
		FILE *f = fopen(path, "a");
		if (f != NULL) {
			fprintf(f, "%s\n", line);
			fclose(f);
		}
	}
}

char *atlas_str(JNIEnv *env, jstring s)
{
	if (s == NULL)
		return strdup("null");
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	size_t n = strlen(chars);
	char *quoted = malloc(n + 3);
	quoted[0] = '"';
	memcpy(quoted + 1, chars, n);
	quoted[n + 1] = '"';
	quoted[n + 2] = '\0';
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return quoted;
}

void atlas_free(char *s)
{
	free(s);
}

/* com.solsatra.android.library.PackageUtils.JNIBridge */

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PackageUtils_JNIBridge_NativeInit(JNIEnv *env, jclass cls)
{
	atlas_log("NativeInit()");
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PackageUtils_JNIBridge_NativeSetDisplayInfo(JNIEnv *env, jclass cls, jint width, jint height, jfloat xdpi, jfloat ydpi)
{
	atlas_log("NativeSetDisplayInfo(%d, %d, %.1f, %.1f)", width, height, xdpi, ydpi);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PackageUtils_JNIBridge_NativeOnPause(JNIEnv *env, jclass cls)
{
	atlas_log("NativeOnPause()");
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PackageUtils_JNIBridge_NativeOnResume(JNIEnv *env, jclass cls)
{
	atlas_log("NativeOnResume()");
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_PackageUtils_JNIBridge_SetWifiScannerResult(JNIEnv *env, jclass cls, jint status, jstring result)
{
	char *text = atlas_str(env, result);
	atlas_log("SetWifiScannerResult(%d, %s)", status, text);
	atlas_free(text);
}

/* com.solsatra.android.library.GLUtils.controller.NativeBridgeHIDControllers */

JNIEXPORT void JNICALL Java_com_solsatra_android_library_GLUtils_controller_NativeBridgeHIDControllers_NativeControllerConnected(JNIEnv *env, jclass cls, jstring name)
{
	char *text = atlas_str(env, name);
	atlas_log("NativeControllerConnected(%s)", text);
	atlas_free(text);
}

JNIEXPORT void JNICALL Java_com_solsatra_android_library_GLUtils_controller_NativeBridgeHIDControllers_NativeControllerDisconnected(JNIEnv *env, jclass cls)
{
	atlas_log("NativeControllerDisconnected()");
}
