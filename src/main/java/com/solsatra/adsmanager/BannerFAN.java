/*
 * Mirrors the AdMob banner helper for the Facebook Audience Network banner: each operation posts a
 * runnable to the parent view, and Show, re-layout and Hide act only while adView holds a banner.
 * Hide reports event 4 through FAN before the posted destroyer runs.
 */
package com.solsatra.adsmanager;

import android.view.View;

import com.facebook.ads.AdView;

class BannerFAN
{
    public static AdView adView = null;

    public static void LoadBanner(String sdkLocation)
    {
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "LoadBanner ", "sdkLocation = (" + sdkLocation + ")");

        AdsManager.parentViewGroup.post(new FanBannerLoader(sdkLocation));
    }

    public static void ShowBanner()
    {
        if(adView != null)
        {
            AdsManager.parentViewGroup.post(new FanBannerShower());
        }
    }

    public static void ChangeBanner(int pos_x, int pos_y, int anchor)
    {
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "ChangeBanner", String.format("pos_x = (%d), pos_y = (%d), anchor = (%d)", pos_x, pos_y, anchor));

        // The position is saved whether or not a banner exists yet.
        JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);

        if(adView != null)
        {
            AdsManager.parentViewGroup.post(new FanBannerLayoutUpdater());
        }
    }

    public static void HideBanner()
    {
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "HideBanner", "");
        if(adView != null)
        {
            AdsManager.parentViewGroup.post(new FanBannerDestroyer());

            JavaUtils.AdsManagerLog("BannerFAN.java", "HideBanner", "Notify Event ADS_FINISHED");
            FAN.NotifyEvent(0, 4);
        }
    }

    public static void DistroyBanner()
    {
        if(adView != null)
        {
            // The banner is hidden, destroyed and cleared in place, so later calls see no banner.
            adView.setVisibility(View.GONE);
            adView.destroy();
            adView = null;
        }
    }
}
