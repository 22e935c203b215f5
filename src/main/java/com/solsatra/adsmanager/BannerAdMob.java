/*
 * Drives one AdMob banner whose view is kept in adView. Load, show, re-layout and destroy are
 * posted to the parent view's queue so that they run on the UI thread. Show and re-layout are
 * skipped while adView is null.
 */
package com.solsatra.adsmanager;

import android.view.View;

import com.google.android.gms.ads.AdView;

class BannerAdMob
{
    public static AdView adView = null;

    /**************************** Banner *********************************/
    public static void LoadBanner(String sdkLocation)
    {
        JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "LoadBanner", "sdkLocation = (" + sdkLocation + ")");
        AdsManager.parentViewGroup.post(new AdMobBannerLoader(sdkLocation));
    }

    public static void ShowBanner()
    {
        if(adView != null)
        {
            JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "ShowBanner", "");
            AdsManager.parentViewGroup.post(new AdMobBannerShower());
        }
    }

    public static void ChangeBanner(int pos_x, int pos_y, int anchor)
    {
        JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "ChangeBanner",
                String.format("pos_x = (%d), pos_y = (%d), anchor = (%d)", pos_x, pos_y, anchor));

        // This runs before the null check, so the position is updated even when no banner exists.
        JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);

        if(adView != null)
        {
            AdsManager.parentViewGroup.post(new AdMobBannerLayoutUpdater());
        }
    }

    public static void HideBanner()
    {
        JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "HideBanner", "");
        if(adView != null)
        {
            AdsManager.parentViewGroup.post(new AdMobBannerDestroyer());

            JavaUtils.AdsManagerLog("BannerAdMob.java ", " HideBanner ", "Notify Event ADS_FINISHED");
            // Event 4 (ADS_FINISHED) for type 0 is sent now, before the posted destroyer has run.
            AdMob.NotifyEvent(0, 4);
        }
    }

    public static void DistroyBanner()
    {
        if(adView != null)
        {
            // This runs right away on the calling thread. Clearing adView afterwards makes later
            // Show, Change and Hide calls skip their posted work until a new banner is set.
            adView.setVisibility(View.GONE);
            adView.destroy();
            adView = null;
        }
    }
}
