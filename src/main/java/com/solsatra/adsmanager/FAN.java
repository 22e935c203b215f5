/*
 * Front end for Facebook Audience Network ads. Banner, interstitial and native calls go straight
 * to their helpers, while rewarded (incentivized) ads are kept in a map keyed by ads location,
 * with one IncentivizedFAN per location. Each load sends event 5 (ADS_REQUEST) after handing off,
 * with ad type 0, 1, 2 or 3 for banner, interstitial, native and incentivized. Configure must run
 * first, because it creates the map that LoadIncentivized and ShowIncentivized read.
 */
package com.solsatra.adsmanager;

import android.os.Build;

import com.facebook.ads.internal.util.AdInternalSettings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class FAN
{
    public static Map<String, IncentivizedFAN> incentivizedAds;

    public static void Configure(boolean testMode)
    {
        // Each call replaces the map and drops any incentivized ads already held.
        incentivizedAds = new HashMap();

        // Below API level 15 the SDK is left unconfigured and event 103 is reported for ad type 3;
        // the map is still created, so later calls find it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
        {
            JavaUtils.AdsManagerLogInfo("FAN.java ", "Configure", "Current API level is lower than the accepted API level: " + Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 + ". FAN SDK will not be configured");
            NotifyEvent(3, 103);
        }
        else
        {
            if (testMode)
            {
                JavaUtils.AdsManagerLogInfo("FAN.java ", "Configure", "FAN TEST ADS ENABLED!");
                // Test mode is applied only on supported API levels.
                AdInternalSettings.setTestMode(true);
            }
        }
    }

    public static void ShowBanner(int pos_x, int pos_y, int anchor)
    {
        JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);
        BannerFAN.ShowBanner();
    }

    public static void LoadBanner(String sdkLocation)
    {
        BannerFAN.LoadBanner(sdkLocation);
        JavaUtils.AdsManagerLogInfo("FAN.java", "LoadBanner", " Notify Event ADS_REQUEST");
        NotifyEvent(0, 5);
    }

    public static void ChangeBanner(int pos_x, int pos_y, int anchor)
    {
        BannerFAN.ChangeBanner(pos_x, pos_y, anchor);
    }

    public static void LoadInterstitial(String sdkLocation)
    {
        InterstitialFAN.LoadInterstitial(sdkLocation);
        JavaUtils.AdsManagerLogInfo("FAN.java", "LoadInterstitial", "Notify Event ADS_REQUEST");
        NotifyEvent(1, 5);
    }

    public static void ShowInterstitial()
    {
        InterstitialFAN.ShowInterstitial();
    }

    public static void LoadNative(String sdkLocation,String adsLocation)
    {
        NativeFAN.LoadNative(sdkLocation,adsLocation);
        JavaUtils.AdsManagerLogInfo("FAN.java", "LoadNative", "Notify Event ADS_REQUEST");
        NotifyEvent(2, 5);
    }

    public static void ShowNative(int width, int height, int pos_x, int pos_y, String layout, String customFontLocation)
    {
        NativeFAN.ShowNative(width, height, pos_x, pos_y, layout,customFontLocation);
    }

    public static void LoadIncentivized(String sdkLocation,String adsLocation, String serverUserId)
    {
        // Instances that hide or a failed show marked as destroyed are removed first, so a fresh
        // instance is created for their location below.
        Iterator<Map.Entry<String, IncentivizedFAN>> iterator = incentivizedAds.entrySet().iterator();
        while (iterator.hasNext())
        {
            if(iterator.next().getValue().destroyed)
            {
                iterator.remove();
            }
        }

        // An existing instance is reused, and it decides whether its cached ad is still fresh
        // enough to skip a reload.
        if (incentivizedAds.containsKey(adsLocation) == true)
        {
            incentivizedAds.get(adsLocation).load(sdkLocation, adsLocation, serverUserId);
        }
        else
        {
            IncentivizedFAN ad = new IncentivizedFAN();
            incentivizedAds.put(adsLocation, ad);
            ad.load(sdkLocation, adsLocation, serverUserId);
        }
        JavaUtils.AdsManagerLogInfo("FAN.java", "LoadIncentivized", "Notify Event ADS_REQUEST");
        // This is sent after load returns. Any event that load sends at once, such as ADS_LOADED
        // for a cached ad or ADS_LOAD_FAILED when there is no parent view, therefore reaches
        // native code before this ADS_REQUEST.
        NotifyEvent(3, 5);
    }

    public static void ShowIncentivized(String id)
    {
        if (incentivizedAds.containsKey(id) == true)
        {
            incentivizedAds.get(id).show();
        }
        else
        {
            JavaUtils.AdsManagerLogInfo("FAN.java", "ShowIncentivized", "Notify Event ADS_ERROR");
            // For an unknown location, event 2 is sent with error code 0 and an empty location,
            // since there is no instance to supply one.
            NotifyEvent(3, 2, 0);
        }
    }

    public static void ChangeNative(int pos_x, int pos_y)
    {
        NativeFAN.ChangeNative(pos_x, pos_y);
    }

    public static void HideBanner()
    {
        BannerFAN.HideBanner();
    }

    public static void HideNative()
    {
        NativeFAN.HideNative();
    }

    public static void NotifyEvent(int adType, int event, int errorCode)
    {
        // These overloads default the error code to 0 and the location to the empty string.
        FAN.FanNotifyEvent(adType, event, errorCode, "");
    }

    public static void NotifyEvent(int adType, int event, int errorCode, String adsLocation)
    {
        FAN.FanNotifyEvent(adType,event,errorCode,adsLocation);
    }

    public static void NotifyEvent(int adType, int event)
    {
        FAN.FanNotifyEvent(adType, event, 0, "");
    }

    public static void NotifyEvent(int adType, int event, String adsLocation)
    {
        FAN.FanNotifyEvent(adType, event, 0, adsLocation);
    }

    /******************** Native Methods *********************/
    public static native void FanNotifyEvent(int adType, int event, int errorCode, String adsLocation);
    public static native void ReportInternalError(int adType, int errorCode);
}
