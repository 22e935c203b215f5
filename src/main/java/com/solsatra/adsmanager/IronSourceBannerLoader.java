/*
 * Makes sure a two-level holder exists under adsLayout, a container RelativeLayout with a
 * FrameLayout inside it, then creates and loads an ironSource banner into that frame. Each holder
 * is built only while its field is null, so both are reused across loads. A capped placement skips
 * creation and reports an error event instead, leaving bannerLayout as it was.
 */
package com.solsatra.adsmanager;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.EBannerSize;
import com.ironsource.mediationsdk.IronSource;

final class IronSourceBannerLoader implements Runnable {
  final String placementId;

  IronSourceBannerLoader(final String placementId) {
    this.placementId = placementId;
  }

  @Override
  public void run() {
    if (BannerIronSource.containerLayout == null) {
      BannerIronSource.containerLayout = new RelativeLayout(AdsManager.parentViewGroup.getContext());
      AdsManager.adsLayout.addView(BannerIronSource.containerLayout,
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // The frame is created only after the container exists, since it is added into the container.
    if (BannerIronSource.bannerFrame == null) {
      BannerIronSource.bannerFrame = new FrameLayout(AdsManager.parentViewGroup.getContext());
      BannerIronSource.containerLayout.addView(BannerIronSource.bannerFrame,
                                                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Capping is checked before createBanner, so no banner view is made for a capped placement.
    if (IronSource.isBannerPlacementCapped(placementId)) {
      JavaUtils.AdsManagerLogError("BannerIronSource.java", "LoadBanner", "IronSource banner  placement is capped");
      JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "LoadBanner", "Notify Event ADS_ERROR");
      IronSourceAds.NotifyEvent(0, "", 2, 0, 0, "", "");
    } else {
      // Phones get the smart size and other devices the tablet size.
      if (JavaUtils.isPhone) {
        BannerIronSource.bannerLayout = IronSource.createBanner(AdsManager.activity, EBannerSize.SMART);
      } else {
        BannerIronSource.bannerLayout = IronSource.createBanner(AdsManager.activity, EBannerSize.TABLET);
      }
      // A null from createBanner skips the load and sends no event.
      if (BannerIronSource.bannerLayout != null) {
        BannerIronSource.bannerFrame.addView(BannerIronSource.bannerLayout);
        // A new BannerIronSource instance serves as the banner listener.
        BannerIronSource.bannerLayout.setBannerListener(new BannerIronSource());
        IronSource.loadBanner(BannerIronSource.bannerLayout, placementId);
      }
    }
  }
}
