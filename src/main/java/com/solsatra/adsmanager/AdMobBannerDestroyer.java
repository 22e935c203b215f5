/*
 * Runnable that delegates tearing down the AdMob banner to BannerAdMob.DistroyBanner.
 */
package com.solsatra.adsmanager;

final class AdMobBannerDestroyer implements Runnable {
  @Override
  public void run() {
    BannerAdMob.DistroyBanner();
  }
}
