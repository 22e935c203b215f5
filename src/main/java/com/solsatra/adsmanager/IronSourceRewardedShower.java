/*
 * Asks ironSource to show its rewarded video for the given placement without checking any state in
 * this package first.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.IronSource;

final class IronSourceRewardedShower implements Runnable {
  final String placementId;

  IronSourceRewardedShower(final String placementId) {
    this.placementId = placementId;
  }

  @Override
  public void run() {
    IronSource.showRewardedVideo(placementId);
  }
}
