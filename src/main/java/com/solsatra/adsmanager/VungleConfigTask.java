/*
 * Initializes the Vungle SDK with the app id and placements on AdsManager.activity, creating a
 * VungleAds instance that serves as both init callback and event listener. It then stores userId
 * as VungleAds.sessionId. Without an activity it only logs an error and sets none of these fields.
 */
package com.solsatra.adsmanager;

import com.vungle.publisher.VunglePub;

final class VungleConfigTask implements Runnable {
  final String appId;
  final String[] placements;
  final String userId;

  VungleConfigTask(final String appId, final String[] placements, final String userId) {
    this.appId = appId;
    this.placements = placements;
    this.userId = userId;
  }

  @Override
  public void run() {
    if (AdsManager.activity != null) {
      VungleAds.vunglePub = VunglePub.getInstance();
      VungleAds.instance = new VungleAds();
      VungleAds.vunglePub.init(AdsManager.activity, appId, placements, VungleAds.instance);
      // Clears any earlier event listeners and registers this instance in their place.
      VungleAds.vunglePub.clearAndSetEventListeners(VungleAds.instance);
      VungleAds.sessionId = userId;
    } else {
      JavaUtils.AdsManagerLogError("VungleAds.java", "Configure",
          "MainActivity is null. VungleAds SDK will not get configured");
    }
  }
}
