/*
 * Destroys the ironSource banner, detaches it from bannerFrame and leaves the frame and container
 * visible. It then clears bannerLayout so the shower skips it.
 */
package com.solsatra.adsmanager;

import android.view.View;

import com.ironsource.mediationsdk.IronSource;

final class IronSourceBannerDestroyer implements Runnable {
  @Override
  public void run() {
    if (BannerIronSource.bannerLayout != null) {
      IronSource.destroyBanner(BannerIronSource.bannerLayout);

      // Removal is skipped if either holder is null, but bannerLayout is still cleared below.
      if (BannerIronSource.containerLayout != null && BannerIronSource.bannerFrame != null) {
        BannerIronSource.bannerFrame.removeView(BannerIronSource.bannerLayout);
        BannerIronSource.bannerFrame.setVisibility(View.VISIBLE);
        BannerIronSource.containerLayout.setVisibility(View.VISIBLE);
      }

      BannerIronSource.bannerLayout = null;
    }
  }
}
