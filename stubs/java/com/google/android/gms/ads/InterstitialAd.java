/*
 * Stand-in for Google Mobile Ads' interstitial. A load answers on the main looper; a show of a
 * loaded ad plays what the user sees: opened, then closed. A show with nothing loaded does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        Network.post(new Runnable() {
            @Override
            public void run() {
                loaded = Network.fills(unit);
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Network.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the SDK, which opens a full-screen ad, the listener only hears opened
                // then closed, with no user action between.
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
