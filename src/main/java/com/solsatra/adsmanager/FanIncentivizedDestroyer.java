/*
 * Turns caching off on the owner and destroys and clears its rewarded video, so
 * FanIncentivizedShower will refuse to show.
 */
package com.solsatra.adsmanager;

class FanIncentivizedDestroyer implements Runnable {
  final IncentivizedFAN owner;

  FanIncentivizedDestroyer(final IncentivizedFAN owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.cacheAds = false;
    if (owner.rewardedVideoAd != null) {
      owner.rewardedVideoAd.destroy();
      owner.rewardedVideoAd = null;
    }
  }
}
