/*
 * Maps each AdMob interstitial callback one-to-one onto AdMob.NotifyEvent with first argument 1,
 * logging the event name first. Unlike the banner listener it keeps no state and never inspects
 * the ad, so every callback fires its event.
 */
package com.solsatra.adsmanager;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialListener extends AdListener {
  @Override
  public void onAdLoaded() {
    JavaUtils.AdsManagerLogInfo("InterstitialAdMobListener.java", "onAdLoaded", "Notify Event ADS_LOADED");
    AdMob.NotifyEvent(1, 0);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    JavaUtils.AdsManagerLogError("InterstitialAdMobListener.java", "onAdFailedToLoad",
                                  String.format("Ad failed to load with error code %d.", errorCode));
    // A failure goes both to the internal error report and, with the same code, to the error
    // event.
    AdMob.ReportInternalError(1, errorCode);
    JavaUtils.AdsManagerLogInfo("InterstitialAdMobListener.java", "onAdFailedToLoad ", "Notify Event ADS_ERROR");
    AdMob.NotifyEvent(1, 2, errorCode);
  }

  @Override
  public void onAdOpened() {
    JavaUtils.AdsManagerLogInfo("InterstitialAdMobListener.java", "onAdOpened", "Notify Event ADS_VIEW");
    AdMob.NotifyEvent(1, 1);
  }

  @Override
  public void onAdClosed() {
    JavaUtils.AdsManagerLogInfo("InterstitialAdMobListener.java", "onAdClosed", "Notify Event ADS_FINISHED");
    // Closing the ad is reported as the finished event, and nothing here reloads the interstitial.
    AdMob.NotifyEvent(1, 4);
  }

  @Override
  public void onAdLeftApplication() {
    JavaUtils.AdsManagerLogInfo("InterstitialAdMobListener.java", "onAdLeftApplication", "Notify Event ADS_CLICKED");
    // For interstitials, leaving the app counts as the click, while onAdOpened reports the view.
    AdMob.NotifyEvent(1, 3);
  }
}
