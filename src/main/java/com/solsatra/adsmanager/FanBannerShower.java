/*
 * Makes BannerFAN.adView visible with corrected layout params, adds it to adsLayout and reports a
 * view event. A null view only logs an error and sends no event.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class FanBannerShower implements Runnable {
  @Override
  public void run() {
    JavaUtils.AdsManagerLogInfo("BannerFAN.java", "ShowBanner", "");

    if (BannerFAN.adView != null) {
      BannerFAN.adView.setVisibility(View.VISIBLE);
      JavaUtils.ApplyCorrection(BannerFAN.adView);
      // The params are set on the view first because addView here is called without any.
      BannerFAN.adView.setLayoutParams(JavaUtils.layoutParams);
      AdsManager.adsLayout.addView(BannerFAN.adView);
      JavaUtils.AdsManagerLogInfo("BannerFAN.java", "ShowBanner", "Notify Event ADS_VIEW");
      FAN.NotifyEvent(0, 1);
    } else {
      JavaUtils.AdsManagerLogError("BannerFAN.java", "ShowBanner", "BannerView is null");
    }
  }
}
