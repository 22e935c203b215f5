/*
 * Replaces the owner's rewarded video with a new one for the placement, tags it with reward user
 * and currency data, attaches the listener and starts loading. Setting cacheAds to true is what
 * lets FanIncentivizedShower show the ad once isAdLoaded reports it ready.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;

class FanIncentivizedLoader implements Runnable {
  final IncentivizedFAN owner;
  final String placementId;
  final String rewardUserId;
  final String rewardCurrency;
  final IncentivizedFAN listener;

  FanIncentivizedLoader(final IncentivizedFAN owner, final String placementId, final String rewardUserId,
      final String rewardCurrency, final IncentivizedFAN listener) {
    this.owner = owner;
    this.placementId = placementId;
    this.rewardUserId = rewardUserId;
    this.rewardCurrency = rewardCurrency;
    this.listener = listener;
  }

  @Override
  public void run() {
    owner.cacheAds = true;
    // Any earlier ad is destroyed before the field is overwritten.
    if (owner.rewardedVideoAd != null) {
      owner.rewardedVideoAd.destroy();
    }
    owner.rewardedVideoAd = new RewardedVideoAd(AdsManager.activity, placementId);
    owner.rewardedVideoAd.setRewardData(new RewardData(rewardUserId, rewardCurrency));
    // The listener is a separate IncentivizedFAN argument and need not be the owner.
    owner.rewardedVideoAd.setAdListener(listener);
    owner.rewardedVideoAd.loadAd();
  }
}
