/*
 * Stand-in for Audience Network's banner view: a plain RelativeLayout. A load answers on the main
 * looper, loaded for a non-empty placement id, an error otherwise; a destroyed view answers no more.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        // adSize is stored but never applied here, whereas the real AdView sizes its banner from
        // it.
        this.adSize = adSize;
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
                if (Network.fills(placementId)) {
                    adListener.onAdLoaded(AdView.this);
                } else {
                    adListener.onError(AdView.this, Network.emptyPlacement());
                }
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
