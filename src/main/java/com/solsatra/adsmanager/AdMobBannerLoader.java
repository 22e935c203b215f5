/*
 * Builds a new AdMob banner on the activity, sized by device type, and stores it in
 * BannerAdMob.adView. It then starts loading it with the consent extras from
 * AdMob.GetConsentBoundle, and AdMobBannerListener reports the outcome.
 */
package com.solsatra.adsmanager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class AdMobBannerLoader implements Runnable {
  final String adUnitId;

  AdMobBannerLoader(final String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Override
  public void run() {
    BannerAdMob.adView = new AdView(AdsManager.activity);
    BannerAdMob.adView.setAdUnitId(adUnitId);

    // Phones get the standard banner size and other devices the larger leaderboard size.
    if (JavaUtils.isPhone) {
      BannerAdMob.adView.setAdSize(AdSize.BANNER);
    } else {
      BannerAdMob.adView.setAdSize(AdSize.LEADERBOARD);
    }

    AdMobBannerListener admobLoadBannerListener = new AdMobBannerListener();
    BannerAdMob.adView.setAdListener(admobLoadBannerListener);

    // The consent bundle is attached as AdMobAdapter network extras, so the request carries it.
    final AdRequest.Builder adRequestBuilder =
        new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdMob.GetConsentBoundle());
    BannerAdMob.adView.loadAd(adRequestBuilder.build());
  }
}
