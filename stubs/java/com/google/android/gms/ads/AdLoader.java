/*
 * Stand-in for Google Mobile Ads' native ad loader: a load answers on the main looper with a
 * content ad for a non-empty ad unit id, or a failure to the ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeContentAd.OnContentAdLoadedListener contentAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        contentAdListener = builder.contentAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        // The request and its extras are ignored; a fill depends only on the ad unit id being
        // non-empty.
        Network.post(new Runnable() {
            @Override
            public void run() {
                if (Network.fills(adUnitId)) {
                    contentAdListener.onContentAdLoaded(new NativeContentAd(adUnitId));
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
