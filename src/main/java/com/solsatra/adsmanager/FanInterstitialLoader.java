/*
 * Creates a FAN interstitial for the given id, stores it in InterstitialFAN.interstitialAd,
 * attaches an InterstitialFANAdListener and starts loading. FanInterstitialShower later shows that
 * stored object.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.InterstitialAd;

final class FanInterstitialLoader implements Runnable {
  final String adUnitId;

  FanInterstitialLoader(final String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Override
  public void run() {
    JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "LoadInterstitial", "sdkLocation = (" + adUnitId + ")");
    InterstitialFAN.interstitialAd = new InterstitialAd(AdsManager.activity, adUnitId);

    InterstitialFANAdListener fanLoadInterstitialListener = new InterstitialFANAdListener();
    // The listener is attached before loadAd so the load's callbacks reach it.
    InterstitialFAN.interstitialAd.setAdListener(fanLoadInterstitialListener);

    InterstitialFAN.interstitialAd.loadAd();
  }
}
