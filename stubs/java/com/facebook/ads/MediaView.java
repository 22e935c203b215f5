/* Stand-in for Audience Network's media view: a plain FrameLayout showing the ad's cover image. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        NativeAd.Image cover = nativeAd.getAdCoverImage();
        setBackground(cover == null ? null : cover.drawable);
    }
}
