package com.solsatra.adsmanager;

class FanIncentivizedShower implements Runnable {
  final IncentivizedFAN owner;

  FanIncentivizedShower(final IncentivizedFAN owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Shows only when caching is on and the ad has loaded. Otherwise it sends ADS_ERROR with
    // owner.errorCode, destroys the ad and marks owner destroyed.
    if (owner.cacheAds && owner.rewardedVideoAd != null && owner.rewardedVideoAd.isAdLoaded()) {
      JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "ShowIncentivized", "");
      owner.rewardedVideoAd.show();
    } else {
      JavaUtils.AdsManagerLogError("IncentivizedFAN.java", "ShowIncentivized", "Ad not available for show");
      JavaUtils.AdsManagerLog("IncentivizedFAN.java ", "ShowIncentivized", "Notify Event ADS_ERROR");
      FAN.NotifyEvent(3, 2, owner.errorCode, owner.adsLocation);
      if (owner.rewardedVideoAd != null)
        owner.rewardedVideoAd.destroy();
      owner.rewardedVideoAd = null;
      owner.destroyed = true;
    }
  }
}
