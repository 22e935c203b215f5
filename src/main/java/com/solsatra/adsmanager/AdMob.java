/*
 * Forwards banner, interstitial and native ad calls to their AdMob helpers and reports ad events
 * to native code through AdMobNotifyEvent. Each Load method hands the request to its helper and
 * then sends event 5 (logged as ADS_REQUEST), with ad type 0 for banner, 1 for interstitial and 2
 * for native. Configure stores the consent flag that GetConsentBoundle later turns into request
 * extras, so it has to run before ads are loaded for the user's choice to apply.
 */
package com.solsatra.adsmanager;

import android.os.Bundle;

class AdMob
{
    /**
     * Starts false, so every consent bundle asks for non-personalized ads until Configure(true) is
     * called.
     */
    public static boolean personalizedAdsConsent = false;

    public static void Configure(boolean pPersonalizedAdsConsent)
    {
        JavaUtils.AdsManagerLogInfo("AdMob.java", "Configure"
        , "AdMob SDK is now informed about the user's choice regarding personalized ads. "
        + "User consent = " + pPersonalizedAdsConsent);

        personalizedAdsConsent = pPersonalizedAdsConsent;
    }

    public static void ShowBanner(int pos_x, int pos_y, int anchor)
    {
        // The position is stored before the show is requested, and it is kept even when no banner
        // exists yet.
        JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);
        BannerAdMob.ShowBanner();
    }

    public static void LoadBanner(String  sdkLocation)
    {
        BannerAdMob.LoadBanner(sdkLocation);
        JavaUtils.AdsManagerLogInfo("AdMob.java", "LoadBanner", "Notify Event ADS_REQUEST");
        // ADS_REQUEST is sent as soon as the load is handed off, without waiting for its outcome.
        NotifyEvent(0, 5);
    }

    public static void ChangeBanner(int pos_x, int pos_y, int anchor)
    {
        BannerAdMob.ChangeBanner(pos_x, pos_y, anchor);
    }

    public static void LoadInterstitial(String  sdkLocation)
    {
        InterstitialAdMob.LoadInterstitial(sdkLocation);
        JavaUtils.AdsManagerLogInfo("AdMob.java", "LoadInterstitial", "Notify Event ADS_REQUEST");
        NotifyEvent(1, 5);
    }

    public static void ShowInterstitial()
    {
        InterstitialAdMob.ShowInterstitial();
    }

    public static void LoadNative(String  sdkLocation, String adsLocation)
    {
        NativeAdMob.LoadNative(sdkLocation, adsLocation);
        JavaUtils.AdsManagerLogInfo("AdMob.java", "LoadNative", "Notify Event ADS_REQUEST");
        NotifyEvent(2, 5);
    }

    public static void ShowNative(int width, int height, int pos_x, int pos_y, String layout)
    {
        NativeAdMob.ShowNative(width, height, pos_x, pos_y, layout);
    }

    public static void ChangeNative(int pos_x, int pos_y)
    {
        NativeAdMob.ChangeNative(pos_x, pos_y);
    }

    public static void HideBanner()
    {
        BannerAdMob.HideBanner();
    }

    public static void HideNative()
    {
        NativeAdMob.HideNative();
    }




    public static void NotifyEvent(int adType, int event, int errorCode)
    {
        // These overloads fill in the missing arguments with error code 0 and an empty ads
        // location.
        AdMobNotifyEvent(adType, event, errorCode, "");
    }
    public static void NotifyEvent(int adType, int event)
    {
        AdMobNotifyEvent(adType, event, 0, "");
    }

    public static void NotifyEvent(int adType, int event, int errorCode, String adsLocation)
    {
        AdMobNotifyEvent(adType, event, errorCode, adsLocation);
    }



    /****************** Internal Methods ******************/
    public static Bundle GetConsentBoundle()
    {
        // The Google Mobile Ads SDK reads the extra npa=1 as a request for non-personalized ads;
        // when consent is given, the bundle stays empty.
        Bundle extras = new Bundle();

        if(!personalizedAdsConsent)
        {
            extras.putString("npa", "1");
        }

        return extras;
    }





    /******************* Native Methods ********************/
    public static native void ReportInternalError(int adType, int errorCode);
    public static native void AdMobNotifyEvent(int adType, int event, int errorCode, String adsLocation);
}
