/* Stand-in for ironSource's banner view: a plain FrameLayout that holds its listener. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    final EBannerSize size;
    BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity, EBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
