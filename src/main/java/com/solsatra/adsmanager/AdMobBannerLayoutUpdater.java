/*
 * Reapplies JavaUtils.ApplyCorrection and the shared layout params to the AdMob banner view, and
 * does nothing when no view exists.
 */
package com.solsatra.adsmanager;

final class AdMobBannerLayoutUpdater implements Runnable {
  @Override
  public void run() {
    if (BannerAdMob.adView != null) {
      JavaUtils.ApplyCorrection(BannerAdMob.adView);
      BannerAdMob.adView.setLayoutParams(JavaUtils.layoutParams);
    }
  }
}
