/*
 * Shows the stored AdMob interstitial if a loader has created one; otherwise it only logs.
 */
package com.solsatra.adsmanager;

final class AdMobInterstitialShower implements Runnable {
  @Override
  public void run() {
    JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java ", "ShowInterstitial", "");

    if (InterstitialAdMob.adMobInterstitial != null) {
      InterstitialAdMob.adMobInterstitial.show();
    }
  }
}
