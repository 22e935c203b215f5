/*
 * Destroys the FAN interstitial and clears the field, so FanInterstitialShower does nothing until
 * the next load.
 */
package com.solsatra.adsmanager;

final class FanInterstitialHider implements Runnable {
  @Override
  public void run() {
    JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "HideInterstitial", "");

    if (InterstitialFAN.interstitialAd != null) {
      InterstitialFAN.interstitialAd.destroy();
      InterstitialFAN.interstitialAd = null;
    }
  }
}
