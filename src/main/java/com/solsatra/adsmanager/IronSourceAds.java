/*
 * Single entry point for ironSource. Configure must run first: it passes consent and user id,
 * registers the listeners and starts the SDK with AdsManager.activity. After that, the load, show
 * and check methods delegate to the per-format classes. Events and errors travel back through the
 * two native methods, which the interstitial and rewarded listeners call.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.IronSource;

    class IronSourceAds {

    public static InterstitialIronSource interstitialListener;
    public static IncentivizedIronSource incentivizedListener;
    public static BannerIronSource bannerListener;

    public static void Configure(String _appID, String _customID, boolean _consentAnswer) {

        JavaUtils.AdsManagerLogInfo("IronSourceAds.java ", "Configure", "appID = (" + _appID + "), customId = (" + _customID + ")");

        /***** IronSource Privacy Settings  *****/
        IronSource.setConsent(_consentAnswer);
        JavaUtils.AdsManagerLogInfo("IronSourceAds.java ", "Configure", "IronSource SDK is now informed about the user's choice regarding personalized ads. User consent = " + _consentAnswer);

        // Listeners are kept in static fields and registered before init, so callbacks from the
        // starting SDK already reach them.
        interstitialListener = new InterstitialIronSource();
        incentivizedListener = new IncentivizedIronSource();
        bannerListener = new BannerIronSource();

        IronSource.setInterstitialListener(interstitialListener);
        IronSource.setRewardedVideoListener(incentivizedListener);
        IronSource.setLogListener(new IronSourceLogListener());

        // The same id goes to the SDK as its user id and to IncentivizedIronSource, which prefixes
        // each rewarded show's dynamic id with it.
        IronSource.setUserId(_customID);
        IncentivizedIronSource.SetCustomID(_customID);
        // Init runs last, once consent, listeners and user id are in place; it needs
        // AdsManager.activity to be set.
        IronSource.init(AdsManager.activity, _appID);
    }

    public static void ShowIncentivized(String _placement, String _extra, String _sessionIns){
        IncentivizedIronSource.ShowIncentivized(_placement, _extra, _sessionIns);
    }

    public static boolean CheckIncentivizedAdAvailable(String _placement){
        return IncentivizedIronSource.CheckIncentivizedAdAvailable(_placement);
    }

    public static void LoadBanner(String _placement, String _extra) {
        BannerIronSource.LoadBanner(_placement, _extra);
    }

    public static void ShowBanner(String _placement, String _extra, int posX, int posY, int anchor) {
        // Position and anchor are stored and the banner layout params rebuilt before the show, so
        // the banner uses the new placement.
        JavaUtils.SetBannerPositionAndAnchor(posX, posY, anchor);
        BannerIronSource.ShowBanner(_placement, _extra);
    }

    public static void ChangeBanner(int posX, int posY, int anchor) {
        BannerIronSource.ChangeBanner(posX, posY, anchor);
    }

    public static void HideBanner () { BannerIronSource.HideBanner(); }

    public static void LoadInterstitial(String _placement, String _extra) {
        InterstitialIronSource.LoadInterstitial(_placement, _extra);
    }

    public static void ShowInterstitial(String _placement, String _extra) {
        InterstitialIronSource.ShowInterstitial(_placement, _extra);
    }


    public static void NotifyEvent(int adType, String placementID, int eventCode, String messageID){
        // Fills error number and reward amount with 0 and the currency with a single space; the
        // failure and reward paths pass an empty string through the long form instead.
        IronSourceNotifyEvent(adType, placementID, eventCode, 0, 0," ", messageID);
    }

    public static void NotifyEvent(final int adType, final String placementID, final int eventCode, final int errorNumber, final int rewardAmount, final String rewardCurrencyType, final String messageID){
        IronSourceNotifyEvent(adType, placementID, eventCode, errorNumber, rewardAmount,rewardCurrencyType, messageID);
    }

    /**
     * Implemented natively through JNI; its library must be loaded before any event is sent.
     */
    private static native void IronSourceNotifyEvent(int adType, String placementID, int eventCode, int errorNumber, int rewardAmount, String rewardCurrencyType, String messageID);
    public static native void ReportInternalError(int adType, int errorCode);

}
