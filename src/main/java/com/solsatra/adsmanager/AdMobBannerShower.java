/*
 * Makes the AdMob banner visible, reapplies layout correction, adds it to AdsManager.adsLayout and
 * then reports a view event. When there is no view it reports an error with code 0 instead.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class AdMobBannerShower implements Runnable {
  @Override
  public void run() {
    if (BannerAdMob.adView != null) {
      BannerAdMob.adView.setVisibility(View.VISIBLE);
      JavaUtils.ApplyCorrection(BannerAdMob.adView);
      // adsLayout must already exist, as set up by AdsContainerCreator. The view must not already
      // have a parent, or addView throws IllegalStateException.
      AdsManager.adsLayout.addView(BannerAdMob.adView, JavaUtils.layoutParams);

      JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "ShowBanner", "Notify Event ADS_VIEW");
      AdMob.NotifyEvent(0, 1);
    } else {
      JavaUtils.AdsManagerLogError("BannerAdMob.java", "ShowBanner", "Banner view is null");
      JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "ShowBanner", "Notify Event ADS_ERROR");
      AdMob.NotifyEvent(0, 2, 0);
    }
  }
}
