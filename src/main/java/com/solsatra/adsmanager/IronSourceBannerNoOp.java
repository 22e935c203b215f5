/*
 * Runnable whose run has no effect, whether or not a banner exists.
 */
package com.solsatra.adsmanager;

final class IronSourceBannerNoOp implements Runnable {
  @Override
  public void run() {
    if (BannerIronSource.bannerLayout != null) {
      // intentionally does nothing
    }
  }
}
