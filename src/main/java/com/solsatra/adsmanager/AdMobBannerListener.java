/*
 * Turns AdMob banner callbacks into AdMob.NotifyEvent calls, using whether BannerAdMob.adView is
 * on screen to tell an initial load from a refresh. While the view is not shown, a load reports a
 * loaded event and a failure destroys the banner and reports an error. Once it is shown, a load
 * reports a finished event and then a view event, and a failure hides the banner instead.
 */
package com.solsatra.adsmanager;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener {
  @Override
  public void onAdLoaded() {
    // isShown stays false until the view is attached and visible in every ancestor, so a load that
    // arrives before the view is added to adsLayout lands here. A null adView goes to the else
    // branch.
    if (BannerAdMob.adView != null && BannerAdMob.adView.isShown() == false) {
      JavaUtils.AdsManagerLogInfo("BannerAdMobListener", "onAdLoaded", "First time called");

      JavaUtils.AdsManagerLogInfo("BannerAdMobListener", "onAdLoaded", "Notify Event ADS_LOADED");
      AdMob.NotifyEvent(0, 0);
    } else {
      JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdLoaded", "Second or more times called");

      JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdLoaded", "Notify Event ADS_FINISHED");
      // A refresh of a visible banner reports the finished event before the new view event, in
      // that order.
      AdMob.NotifyEvent(0, 4);

      JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdLoaded", "Notify Event ADS_VIEW");
      AdMob.NotifyEvent(0, 1);
    }
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    JavaUtils.AdsManagerLogError("BannerAdMobListener", "onAdFailedToLoad",
                                  String.format("Ad failed to load with error code %d.", errorCode));
    // The raw error code is reported before the branch, so it is sent whether the banner is then
    // destroyed or hidden.
    AdMob.ReportInternalError(0, errorCode);
    // Handle the error.
    if (BannerAdMob.adView != null && BannerAdMob.adView.isShown() == false) {
      // The view is torn down before the error event carries the same errorCode.
      BannerAdMob.DistroyBanner();
      JavaUtils.AdsManagerLog("BannerAdMobListener", "onAdFailedToLoad ", "Notify Event ADS_ERROR");
      AdMob.NotifyEvent(0, 2, errorCode);
    } else {
      // the banner is not in a hidden loaded state, so it is hidden rather than destroyed
      BannerAdMob.HideBanner();
    }
  }

  @Override
  public void onAdOpened() {
    JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdOpened", "");
    AdMob.NotifyEvent(0, 3);
    JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdOpened", " Notify Event ADS_CLICKED");
  }

  @Override
  public void onAdClosed() {
    JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdClosed ", "");
  }

  @Override
  public void onAdLeftApplication() {
    JavaUtils.AdsManagerLogInfo("BannerAdMobListener ", "onAdLeftApplication", "");
  }
}
