/*
 * Stand-in for Audience Network's native ad. A load answers on the main looper; a loaded ad's
 * texts name its placement, its icon and cover are plain colour images. Nothing is downloaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    public static class Image {
        final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private final String placementId;
    private AdListener adListener;
    private boolean loaded;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Network.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                loaded = Network.fills(placementId);
                if (loaded) {
                    adListener.onAdLoaded(NativeAd.this);
                } else {
                    adListener.onError(NativeAd.this, Network.emptyPlacement());
                }
            }
        });
    }

    public String getAdTitle() {
        return loaded ? "Ad " + placementId : null;
    }

    public String getAdBody() {
        return loaded ? "Served for placement " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Liked by players" : null;
    }

    public Image getAdIcon() {
        return loaded ? new Image(new ColorDrawable(Color.BLUE)) : null;
    }

    public Image getAdCoverImage() {
        return loaded ? new Image(new ColorDrawable(Color.DKGRAY)) : null;
    }

    /**
     * The drawable is set at once in this stub, whereas the real method downloads the image before
     * showing it.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(image.drawable);
    }

    /**
     * Only the view is kept here; the real method also wires clicks and impression logging to it.
     */
    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    public void destroy() {
        adListener = null;
        registeredView = null;
        loaded = false;
    }
}
