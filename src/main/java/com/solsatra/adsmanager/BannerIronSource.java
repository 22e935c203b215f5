/*
 * Handles the IronSource banner: static methods post load, show, re-layout and destroy work to the
 * parent view, while an instance receives the SDK's banner callbacks and turns them into
 * IronSourceAds events for ad type 0. Show checks bannerLayout and reports event 2 (ADS_ERROR) at
 * once when no banner is loaded. The listener maps a load to event 0, a load failure to event 2
 * with the SDK error code, and a click to event 3; the presented, dismissed and left-application
 * callbacks only log.
 */
package com.solsatra.adsmanager;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class BannerIronSource implements BannerListener
{
    static IronSourceBannerLayout bannerLayout = null;
    static FrameLayout bannerFrame = null;
    static RelativeLayout containerLayout = null;

    public static void LoadBanner(String appId, String adsLocation)
    {
        JavaUtils.AdsManagerLog("BannerIronSource.java", "LoadBanner", " sdkLocation = (" + appId + "), adsLocation = (" + adsLocation + ")");
        // Only appId reaches the loader; adsLocation appears only in the log line.
        AdsManager.parentViewGroup.post(new IronSourceBannerLoader(appId));
    }

    public static void ShowBanner(String adsLocation, String adsLayoutName)
    {
        // Both arguments are only logged, and the shower receives neither of them.
        JavaUtils.AdsManagerLog("BannerIronSource.java", "ShowBanner", " sdkLocation = (" + adsLocation + "), adsLocation = (" + adsLayoutName + ")");
        if(bannerLayout != null)
        {
            AdsManager.parentViewGroup.post(new IronSourceBannerShower());
        }
        else
        {
            JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "ShowBanner", "Notify Event ADS_ERROR");
            // This is reported synchronously because no banner layout exists to show.
            IronSourceAds.NotifyEvent(0, "", 2, 0, 0, "", "");
        }
    }

    public static void ChangeBanner(int pos_x, int pos_y, int anchor)
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "ChangeBanner", String.format("pos_x = (%d), pos_y = (%d), anchor = (%d)", pos_x, pos_y, anchor));

        // The position is saved even when no banner layout exists.
        JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);

        if(bannerLayout != null)
        {
            AdsManager.parentViewGroup.post(new IronSourceBannerNoOp());
        }
    }

    public static void HideBanner()
    {
        // Unlike show and re-layout, there is no bannerLayout check here: the destroyer is posted
        // and event 4 is sent on every call.
        AdsManager.parentViewGroup.post(new IronSourceBannerDestroyer());

        JavaUtils.AdsManagerLog("BannerIronSource.java", "HideBanner", "Notify Event ADS_FINISHED");
        IronSourceAds.NotifyEvent(0, "", 4, "");
    }


    // Banner listeners
    @Override
    public void onBannerAdLoaded()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdLoaded", "Notify Event ADS_LOADED");
        IronSourceAds.NotifyEvent(0, "", 0, 0, 0, "", "");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error)
    {
        JavaUtils.AdsManagerLogError("BannerIronSource.java", "onBannerAdLoadFailed", "Banner load failed (" + error.getErrorCode() + ") : " + error.getErrorMessage());
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdLoadFailed", "Notify Event ADS_ERROR");
        // Carries the SDK error code alongside event 2; the other callbacks pass 0 in that
        // position.
        IronSourceAds.NotifyEvent(0, "", 2, error.getErrorCode(), 0, "", "");
    }

    @Override
    public void onBannerAdClicked()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdClicked", "Notify Event ADS_CLICKED");
        IronSourceAds.NotifyEvent(0, "", 3, 0, 0, "", "");
    }

    @Override
    public void onBannerAdScreenPresented()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdScreenPresented", "");
    }

    @Override
    public void onBannerAdScreenDismissed()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdScreenDismissed", "");
    }

    @Override
    public void onBannerAdLeftApplication()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdLeftApplication", "");
    }
}
