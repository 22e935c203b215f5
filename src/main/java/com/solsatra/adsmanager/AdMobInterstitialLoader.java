/*
 * Creates a new AdMob InterstitialAd for the given ad unit and stores it in
 * InterstitialAdMob.adMobInterstitial. It then attaches AdMobInterstitialListener and starts a
 * load carrying the consent extras. AdMobInterstitialShower later shows whatever object this left
 * in that field, so a load must run before a show does anything.
 */
package com.solsatra.adsmanager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class AdMobInterstitialLoader implements Runnable {
  final String adUnitId;

  AdMobInterstitialLoader(final String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Override
  public void run() {
    JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java ", "LoadInterstitial", " sdkLocation = (" + adUnitId + ")");

    // Each run replaces the stored ad, so a show after a second load uses the newer request.
    InterstitialAdMob.adMobInterstitial = new InterstitialAd(AdsManager.activity);
    InterstitialAdMob.adMobInterstitial.setAdUnitId(adUnitId);

    AdMobInterstitialListener admobInterstitialListener = new AdMobInterstitialListener();
    InterstitialAdMob.adMobInterstitial.setAdListener(admobInterstitialListener);

    final AdRequest.Builder adRequestBuilder =
        new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdMob.GetConsentBoundle());
    InterstitialAdMob.adMobInterstitial.loadAd(adRequestBuilder.build());
  }
}
