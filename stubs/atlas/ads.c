/* Stand-in for the game's native library Atlas: the ads manager's natives. Each call prints one
 * line with its arguments, so a run shows the ad events the engine received. */
#include "atlas.h"

static void report_internal_error(const char *network, jint ad_type, jint error_code)
{
	atlas_log("%s.ReportInternalError(%d, %d)", network, ad_type, error_code);
}

static void ads_log(JNIEnv *env, const char *name, jstring file, jstring method, jstring message)
{
	char *f = atlas_str(env, file), *m = atlas_str(env, method), *text = atlas_str(env, message);
	atlas_log("%s(%s, %s, %s)", name, f, m, text);
	atlas_free(f);
	atlas_free(m);
	atlas_free(text);
}

/* com.solsatra.adsmanager.AdMob */

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_AdMob_AdMobNotifyEvent(JNIEnv *env, jclass cls, jint ad_type, jint event, jint error_code, jstring ads_location)
{
	char *location = atlas_str(env, ads_location);
	atlas_log("AdMobNotifyEvent(%d, %d, %d, %s)", ad_type, event, error_code, location);
	atlas_free(location);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_AdMob_ReportInternalError(JNIEnv *env, jclass cls, jint ad_type, jint error_code)
{
	report_internal_error("AdMob", ad_type, error_code);
}

/* com.solsatra.adsmanager.FAN */

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_FAN_FanNotifyEvent(JNIEnv *env, jclass cls, jint ad_type, jint event, jint error_code, jstring ads_location)
{
	char *location = atlas_str(env, ads_location);
	atlas_log("FanNotifyEvent(%d, %d, %d, %s)", ad_type, event, error_code, location);
	atlas_free(location);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_FAN_ReportInternalError(JNIEnv *env, jclass cls, jint ad_type, jint error_code)
{
	report_internal_error("FAN", ad_type, error_code);
}

/* com.solsatra.adsmanager.IronSourceAds */

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_IronSourceAds_IronSourceNotifyEvent(JNIEnv *env, jclass cls, jint ad_type, jstring placement_id, jint event_code, jint error_number, jint reward_amount, jstring reward_currency_type, jstring message_id)
{
	char *placement = atlas_str(env, placement_id), *currency = atlas_str(env, reward_currency_type), *message = atlas_str(env, message_id);
	atlas_log("IronSourceNotifyEvent(%d, %s, %d, %d, %d, %s, %s)", ad_type, placement, event_code, error_number, reward_amount, currency, message);
	atlas_free(placement);
	atlas_free(currency);
	atlas_free(message);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_IronSourceAds_ReportInternalError(JNIEnv *env, jclass cls, jint ad_type, jint error_code)
{
	report_internal_error("IronSourceAds", ad_type, error_code);
}

/* com.solsatra.adsmanager.VungleAds */

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_VungleAds_VungleNotifyEvent(JNIEnv *env, jclass cls, jint ads_type, jstring sdk_location, jint event_type, jint num1, jint num2, jstring st, jstring ads_location)
{
	char *sdk = atlas_str(env, sdk_location), *text = atlas_str(env, st), *location = atlas_str(env, ads_location);
	atlas_log("VungleNotifyEvent(%d, %s, %d, %d, %d, %s, %s)", ads_type, sdk, event_type, num1, num2, text, location);
	atlas_free(sdk);
	atlas_free(text);
	atlas_free(location);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_VungleAds_ReportInternalError(JNIEnv *env, jclass cls, jint ads_type, jint error_code)
{
	report_internal_error("VungleAds", ads_type, error_code);
}

/* com.solsatra.adsmanager.UnityAdsManager */

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_UnityAdsManager_UnityAdsNotifyEvent(JNIEnv *env, jclass cls, jint ad_type, jint state, jint value, jint event_value, jstring event_tag, jstring location)
{
	char *tag = atlas_str(env, event_tag), *where = atlas_str(env, location);
	atlas_log("UnityAdsNotifyEvent(%d, %d, %d, %d, %s, %s)", ad_type, state, value, event_value, tag, where);
	atlas_free(tag);
	atlas_free(where);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_UnityAdsManager_ReportInternalError(JNIEnv *env, jclass cls, jint ad_type, jint error)
{
	report_internal_error("UnityAdsManager", ad_type, error);
}

/* com.solsatra.adsmanager.JavaUtils */

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_JavaUtils_AdsManagerLog(JNIEnv *env, jclass cls, jstring file, jstring method, jstring message)
{
	ads_log(env, "AdsManagerLog", file, method, message);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_JavaUtils_AdsManagerLogError(JNIEnv *env, jclass cls, jstring file, jstring method, jstring message)
{
	ads_log(env, "AdsManagerLogError", file, method, message);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_JavaUtils_AdsManagerLogWarning(JNIEnv *env, jclass cls, jstring file, jstring method, jstring message)
{
	ads_log(env, "AdsManagerLogWarning", file, method, message);
}

JNIEXPORT void JNICALL Java_com_solsatra_adsmanager_JavaUtils_AdsManagerLogInfo(JNIEnv *env, jclass cls, jstring file, jstring method, jstring message)
{
	ads_log(env, "AdsManagerLogInfo", file, method, message);
}
