/*
 * Stand-in for Google Mobile Ads' native content ad view: a plain FrameLayout that holds the ad
 * and the views its assets were put in.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View logoView;
    private View imageView;
    private View advertiserView;
    private NativeAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setLogoView(View view) {
        logoView = view;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setNativeAd(NativeAd ad) {
        // Only kept here; the SDK also registers the asset views for impression and click
        // tracking.
        nativeAd = ad;
    }
}
