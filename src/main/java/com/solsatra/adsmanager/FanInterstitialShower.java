/*
 * Shows the stored FAN interstitial when a loader has created one; with none it only logs.
 */
package com.solsatra.adsmanager;

final class FanInterstitialShower implements Runnable {
  @Override
  public void run() {
    JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "ShowInterstitial", "");

    if (InterstitialFAN.interstitialAd != null) {
      InterstitialFAN.interstitialAd.show();
    }
  }
}
