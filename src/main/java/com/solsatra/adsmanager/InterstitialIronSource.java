/*
 * Drives ironSource interstitials with ad type 1. LoadInterstitial records the placement and
 * message id and asks the SDK to load, and ShowInterstitial posts IronSourceShowRunnable onto
 * AdsManager.parentViewGroup. The SDK's listener callbacks forward each stage to
 * IronSourceAds.NotifyEvent. They take no placement argument, so every notifying callback reads
 * the static fields from the last load. All interstitials share one set of fields, and
 * IronSourceAds.Configure creates and registers the listener.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class InterstitialIronSource implements InterstitialListener {

    static private String placement;
    static private String extraId;

    /**
     * Both values are stored before the SDK is asked to load, so the ready or load-failed callback
     * that follows reports them.
     */
    public static void LoadInterstitial(String _placement, String _extra) {
        placement = _placement;
        extraId = _extra;
        IronSource.loadInterstitial();
    }

    /**
     * Neither argument updates the stored placement or extraId, and _extra is not used, so events
     * keep the values from the last load. Without a view the show is dropped.
     */
    public static void ShowInterstitial(String _placement, String _extra) {
        if (AdsManager.parentViewGroup != null)
            AdsManager.parentViewGroup.post(new IronSourceShowRunnable(_placement));
    }

    @Override
    public void onInterstitialAdClicked() {
        JavaUtils.AdsManagerLog("InterstitialIronSource.java", "onInterstitialAdClicked", " ronSource Interstitial was clicked.");
        IronSourceAds.NotifyEvent(1, placement, 3,extraId);
    }

    @Override
    public void onInterstitialAdReady() { //ironSource callback.
        JavaUtils.AdsManagerLog("InterstitialIronSource.java ", " onInterstitialAdReady ", "IronSource Interstitial is ready.");
        IronSourceAds.NotifyEvent(1, placement, 0,extraId);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) { //ironSource callback.
        // A load failure both notifies with the SDK error code and reports it as an internal
        // error; a show failure below only notifies.
        JavaUtils.AdsManagerLog("InterstitialIronSource.java ", " onInterstitialAdLoadFailed ", "IronSource load failed with code " + ironSourceError.getErrorCode() + ": " + ironSourceError.getErrorMessage());
        IronSourceAds.NotifyEvent(1, placement, 2, ironSourceError.getErrorCode(),0,"",extraId);
        IronSourceAds.ReportInternalError(1, ironSourceError.getErrorCode());
    }

    @Override
    public void onInterstitialAdOpened() { //IronSource callback.
        JavaUtils.AdsManagerLog("InterstitialIronSource.java ", " onInterstitialAdOpened ", "IronSource Interstitial OPENED.");
        IronSourceAds.NotifyEvent(1, placement, 1,extraId);
    }

    @Override
    public void onInterstitialAdClosed() { //IronSource callback.
        JavaUtils.AdsManagerLog("InterstitialIronSource.java ", " onInterstitialAdClosed ", "IronSource Interstitial CLOSED.");
        IronSourceAds.NotifyEvent(1, placement, 4,extraId);
    }

    /**
     * Only logs; the opened callback is the one that notifies.
     */
    @Override
    public void onInterstitialAdShowSucceeded() { //ironSource callback.
        JavaUtils.AdsManagerLog("InterstitialIronSource.java ", " onInterstitialAdShowSucceeded ", "IronSource Interstitial Show Succeeded.");

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) { //ironSource callback.
        JavaUtils.AdsManagerLog("InterstitialIronSource.java ", " onInterstitialAdShowFailed ", "IronSource show failed with code " + ironSourceError.getErrorCode() + ": " + ironSourceError.getErrorMessage());
        IronSourceAds.NotifyEvent(1, placement, 2, ironSourceError.getErrorCode(),0,"",extraId);
    }
}
