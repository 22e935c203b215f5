/*
 * Posts AdMob interstitial load and show work as runnables onto AdsManager.parentViewGroup and
 * does nothing while that view is null.
 */
package com.solsatra.adsmanager;

import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdMob {

    public static InterstitialAd adMobInterstitial;

    public static void LoadInterstitial(String gameAppID) {
        if (AdsManager.parentViewGroup != null) {
            AdsManager.parentViewGroup.post(new AdMobInterstitialLoader(gameAppID));
        }
    }

    public static void ShowInterstitial() {
        if (AdsManager.parentViewGroup != null) {
            AdsManager.parentViewGroup.post(new AdMobInterstitialShower());
        }
    }
}
