/*
 * Queues Facebook Audience Network interstitial load, show and hide as runnables on
 * AdsManager.parentViewGroup, and skips the call while that view is null.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.InterstitialAd;

public class InterstitialFAN {

    public static InterstitialAd interstitialAd = null;

    public static void LoadInterstitial(final String placementID) {
        if (AdsManager.parentViewGroup != null)
            AdsManager.parentViewGroup.post(new FanInterstitialLoader(placementID));
    }

    public static void ShowInterstitial() {

        // A show also needs interstitialAd to be non-null; otherwise it is dropped.
        if ((AdsManager.parentViewGroup != null) && (interstitialAd != null))
            AdsManager.parentViewGroup.post(new FanInterstitialShower());
    }

    public static void HideInterstitial() {
        if (AdsManager.parentViewGroup != null)
            AdsManager.parentViewGroup.post(new FanInterstitialHider());
    }
}
