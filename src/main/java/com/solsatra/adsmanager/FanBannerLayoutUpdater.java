/*
 * Reapplies JavaUtils.ApplyCorrection and the shared layout params to the FAN banner view, and
 * does nothing when no view exists.
 */
package com.solsatra.adsmanager;

final class FanBannerLayoutUpdater implements Runnable {
  @Override
  public void run() {
    if (BannerFAN.adView != null) {
      JavaUtils.ApplyCorrection(BannerFAN.adView);
      BannerFAN.adView.setLayoutParams(JavaUtils.layoutParams);
    }
  }
}
