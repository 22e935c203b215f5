/*
 * Stand-in for Audience Network's rewarded video. A load answers on the main looper; a show of a
 * loaded ad plays what the user sees: impression, completed, the reward server's answer (for a
 * server-to-server listener: granted when reward data names a user), closed.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardData rewardData;
    private RewardedVideoAdListener adListener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setRewardData(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Network.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                // The real SDK requests the ad from Facebook's servers; here a fill depends only
                // on the placement id being non-empty.
                loaded = Network.fills(placementId);
                if (loaded) {
                    adListener.onAdLoaded(RewardedVideoAd.this);
                } else {
                    adListener.onError(RewardedVideoAd.this, Network.emptyPlacement());
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final RewardedVideoAdListener listener = adListener;
        Network.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(RewardedVideoAd.this);
                listener.onRewardedVideoCompleted();
                if (listener instanceof S2SRewardedVideoAdListener) {
                    if (rewardData != null && rewardData.userId != null && !rewardData.userId.isEmpty()) {
                        ((S2SRewardedVideoAdListener) listener).onRewardServerSuccess();
                    } else {
                        ((S2SRewardedVideoAdListener) listener).onRewardServerFailed();
                    }
                }
                listener.onRewardedVideoClosed();
            }
        });
        return true;
    }

    public void destroy() {
        adListener = null;
        loaded = false;
    }
}
