/*
 * Creates a FAN banner for the placement, sized 320x50 on phones and 90 high otherwise, and stores
 * it in BannerFAN.adView. It then starts loading with FanBannerListener attached.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

final class FanBannerLoader implements Runnable {
  final String placementId;

  FanBannerLoader(final String placementId) {
    this.placementId = placementId;
  }

  @Override
  public void run() {
    if (JavaUtils.isPhone) {
      BannerFAN.adView = new AdView(AdsManager.activity, placementId, AdSize.BANNER_320_50);
    } else {
      BannerFAN.adView = new AdView(AdsManager.activity, placementId, AdSize.BANNER_HEIGHT_90);
    }

    // The listener is set before loadAd so the load's callbacks reach it.
    BannerFAN.adView.setAdListener(new FanBannerListener());
    BannerFAN.adView.loadAd();
  }
}
