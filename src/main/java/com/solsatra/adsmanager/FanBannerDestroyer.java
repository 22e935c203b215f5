/*
 * Runnable that delegates tearing down the FAN banner to BannerFAN.DistroyBanner.
 */
package com.solsatra.adsmanager;

final class FanBannerDestroyer implements Runnable {
  @Override
  public void run() {
    BannerFAN.DistroyBanner();
  }
}
