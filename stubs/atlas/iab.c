/* Stand-in for the game's native library Atlas: the billing helpers' natives. The hidden strings
 * are answered with a neutral token naming the request, never a guessed value, and the store key
 * is not given: purchase verification stays locked under this stand-in. */
#include <stdio.h>
#include "atlas.h"

/* com.solsatra.android.library.iab.InAppBilling */

JNIEXPORT jstring JNICALL Java_com_solsatra_android_library_iab_InAppBilling_a(JNIEnv *env, jclass cls, jint group, jint index)
{
	char token[64];
	snprintf(token, sizeof token, "a(%d,%d)", group, index);
	atlas_log("InAppBilling.a(%d, %d)", group, index);
	return (*env)->NewStringUTF(env, token);
}

JNIEXPORT jstring JNICALL Java_com_solsatra_android_library_iab_InAppBilling_b(JNIEnv *env, jclass cls, jint group, jstring value, jint index, jstring key)
{
	char token[512];
	char *value_text = atlas_str(env, value);
	char *key_text = atlas_str(env, key);
	snprintf(token, sizeof token, "b(%d,%s,%d,%s)", group, value_text, index, key_text);
	atlas_log("InAppBilling.b(%d, %s, %d, %s)", group, value_text, index, key_text);
	atlas_free(value_text);
	atlas_free(key_text);
	return (*env)->NewStringUTF(env, token);
}

JNIEXPORT jstring JNICALL Java_com_solsatra_android_library_iab_InAppBilling_gk(JNIEnv *env, jclass cls)
{
	atlas_log("InAppBilling.gk()");
	return NULL;
}

JNIEXPORT jstring JNICALL Java_com_solsatra_android_library_iab_InAppBilling_getString(JNIEnv *env, jclass cls, jint group, jint index)
{
	char token[64];
	snprintf(token, sizeof token, "getString(%d,%d)", group, index);
	atlas_log("InAppBilling.getString(%d, %d)", group, index);
	return (*env)->NewStringUTF(env, token);
}

/* com.solsatra.android.library.iab.PurchaseVerifier */

/* The RSA public key of the base64 X.509 text, built through the project's own Base64 and
 * PurchaseVerifier.generatePublicKey; null for an empty, null or bad text. */
JNIEXPORT jobject JNICALL Java_com_solsatra_android_library_iab_PurchaseVerifier_gk(JNIEnv *env, jclass cls, jstring encoded)
{
	char *text = atlas_str(env, encoded);
	atlas_log("PurchaseVerifier.gk(%s)", text);
	atlas_free(text);
	if (encoded == NULL || (*env)->GetStringLength(env, encoded) == 0)
		return NULL;

	jclass base64 = (*env)->FindClass(env, "com/solsatra/android/library/iab/common/Base64");
	jmethodID decode = (*env)->GetStaticMethodID(env, base64, "decode", "(Ljava/lang/String;)[B");
	jobject bytes = (*env)->CallStaticObjectMethod(env, base64, decode, encoded);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return NULL;
	}

	jclass factory_class = (*env)->FindClass(env, "java/security/KeyFactory");
	jmethodID get_instance = (*env)->GetStaticMethodID(env, factory_class, "getInstance", "(Ljava/lang/String;)Ljava/security/KeyFactory;");
	jobject factory = (*env)->CallStaticObjectMethod(env, factory_class, get_instance, (*env)->NewStringUTF(env, "RSA"));
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return NULL;
	}

	jclass spec_class = (*env)->FindClass(env, "java/security/spec/X509EncodedKeySpec");
	jmethodID spec_init = (*env)->GetMethodID(env, spec_class, "<init>", "([B)V");
	jobject spec = (*env)->NewObject(env, spec_class, spec_init, bytes);

	jmethodID generate = (*env)->GetStaticMethodID(env, cls, "generatePublicKey",
		"(Ljava/security/KeyFactory;Ljava/security/spec/X509EncodedKeySpec;)Ljava/security/PublicKey;");
	jobject key = (*env)->CallStaticObjectMethod(env, cls, generate, factory, spec);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	return key;
}
