/*
 * Turns FAN banner callbacks into FAN.NotifyEvent calls, using whether BannerFAN.adView is on
 * screen to tell an initial load from a refresh. Before the view is shown, a load reports a loaded
 * event, and an error destroys the banner and reports an error. After it is shown, a load reports
 * a view event and an error hides the banner.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FanBannerListener implements AdListener {
  @Override
  public void onError(Ad ad, AdError adError) {
    JavaUtils.AdsManagerLogInfo("BannerFANListener.java", "onError", "");

    // A null adError skips only the error report; the destroy or hide below still happens.
    if (adError != null) {
      JavaUtils.AdsManagerLogError("BannerFANListener.java", "onError",
                                    "Ad failed to load with error code " + adError.getErrorCode() + " and message " + adError.getErrorMessage());

      FAN.ReportInternalError(0, adError.getErrorCode());
    }

    if (BannerFAN.adView != null && BannerFAN.adView.isShown() == false) {
      BannerFAN.DistroyBanner();
      JavaUtils.AdsManagerLog("BannerFANListener.java ", " onError ", "Notify Event ADS_ERROR");
      // Code 0 is sent here, while adError's own code goes only to ReportInternalError.
      FAN.NotifyEvent(0, 2, 0);
    } else {
      // the banner is not in a hidden loaded state, so it is hidden rather than destroyed
      BannerFAN.HideBanner();
    }
  }

  @Override
  public void onAdLoaded(Ad ad) {
    if (BannerFAN.adView != null && BannerFAN.adView.isShown() == false) {
      JavaUtils.AdsManagerLogInfo("BannerFANListener.java", "onAdLoaded", "First time called");

      JavaUtils.AdsManagerLogInfo("BannerFANListener.java", "onAdLoaded", "Notify Event ADS_LOADED");
      FAN.NotifyEvent(0, 0);
    } else {
      JavaUtils.AdsManagerLogInfo("BannerFANListener.java ", "onAdLoaded ", "Second or more times called");

      JavaUtils.AdsManagerLogInfo("BannerFANListener.java", "onAdLoaded ", "Nofity Event ADS_VIEW");
      // A refresh of a visible banner reports only a view event, with no finished event before it
      // as the AdMob listener sends.
      FAN.NotifyEvent(0, 1);
    }
  }

  @Override
  public void onAdClicked(Ad ad) {
    JavaUtils.AdsManagerLogInfo("BannerFANListener.java", "onAdClicked", "Notify Event ADS_CLICKED");
    FAN.NotifyEvent(0, 3);
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    JavaUtils.AdsManagerLogInfo("BannerFAN.java", "onLoggingImpression", "");
  }
}
