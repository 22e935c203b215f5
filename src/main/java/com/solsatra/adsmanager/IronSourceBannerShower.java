/*
 * Makes the container and frame visible and reports a view event, but only when the banner and
 * both holders exist; otherwise it does nothing and sends no event.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class IronSourceBannerShower implements Runnable {
  @Override
  public void run() {
    if (BannerIronSource.bannerLayout != null && BannerIronSource.containerLayout != null &&
        BannerIronSource.bannerFrame != null) {
      BannerIronSource.containerLayout.setVisibility(View.VISIBLE);
      BannerIronSource.bannerFrame.setVisibility(View.VISIBLE);

      JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "ShowBanner", "Notify Event ADS_VIEW");
      IronSourceAds.NotifyEvent(0, "", 1, 0, 0, "", "");
    }
  }
}
