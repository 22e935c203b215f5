/* Stand-in for Audience Network's rewarded video listener that hears the reward server's answer. */
package com.facebook.ads;

public interface S2SRewardedVideoAdListener extends RewardedVideoAdListener {
    void onRewardServerSuccess();

    void onRewardServerFailed();
}
