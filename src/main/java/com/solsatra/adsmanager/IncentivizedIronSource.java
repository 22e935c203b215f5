/*
 * Bridges ironSource rewarded video to the native side with ad type 3. ShowIncentivized checks
 * availability, records the placement and message id in static fields and posts
 * IronSourceRewardedShower onto AdsManager.parentViewGroup. The SDK then calls this listener,
 * which IronSourceAds.Configure registers, and each callback reads those fields back to notify the
 * native side. Only one rewarded show is tracked, so a later show overwrites the fields.
 * SetCustomID should run before any show so the dynamic user id gets its prefix.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class IncentivizedIronSource implements RewardedVideoListener {
    /**
     * Placement and message id of the latest show that passed the availability check; every
     * notifying callback reports against these.
     */
    static private String  placement = "";
    static private String extraId = "";

    /**
     * Prefix of the dynamic user id built in ShowIncentivized, set through SetCustomID, which
     * IronSourceAds.Configure calls.
     */
    static private String customId = "";

    public static void SetCustomID(String _customId) { customId = _customId;}

    public static void ShowIncentivized(String sdkLocation, String messageID, String sessionIns){
        // Same test as CheckIncentivizedAdAvailable, repeated because availability can change
        // between a check and a show.
        if (IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(sdkLocation)) {
            JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "ShowIncentivized", "sdkLocation = (" + sdkLocation + ")");
            // Parts are joined with a pipe, e.g. customId u1, messageID m7 and sessionIns s2 give
            // u1|m7|s2; a pipe inside a part is not escaped.
            String sid = customId + "|" + messageID + "|" + sessionIns;
            JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "ShowIncentivized", "sid = (" + sid + ")");
            // Set before the show is posted, so it is in place when IronSourceRewardedShower runs.
            IronSource.setDynamicUserId(sid);
            placement=sdkLocation;
            extraId=messageID;

            AdsManager.parentViewGroup.post(new IronSourceRewardedShower(sdkLocation));
        } else {
            JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdShowFailed", "Ad not available for show");
            IronSourceAds.ReportInternalError(3, 11111);
            //Incentivized ad not available, notify event
            JavaUtils.AdsManagerLogError("IncentivizedIronSource.java", "onRewardedVideoAdShowFailed", "Notify Event ADS_ERROR");
            IronSourceAds.NotifyEvent(3, sdkLocation, 2, 0, 0,"", messageID);
        }
    }

    public static boolean CheckIncentivizedAdAvailable(String sdkLocation){
        boolean available = IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(sdkLocation);
        //Logging when not available
        if(!available) JavaUtils.AdsManagerLogWarning("IncentivizedIronSource.java", "CheckIncentivizedAdAvailable", "IronSource isRewardedVideoAvailable returned false for sdkLocation = (" + sdkLocation + ")");
        return available;
    }

    @Override
    public void onRewardedVideoAdOpened() { //ironSource callback.
        //Incentivized ad started, notify event
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdOpened", "Notify Event ADS_VIEW");
        IronSourceAds.NotifyEvent(3, placement, 1,extraId);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) { //ironSource callback.

    }

    @Override
    public void onRewardedVideoAdClosed() { //ironSource callback.
        //Incentivized ad finished, notify events
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdClosed", "Notify Event ADS_FINISHED");
        // The reward event is sent from onRewardedVideoAdRewarded below, so a video closed before
        // it completes gives no reward.
        IronSourceAds.NotifyEvent(3, placement, 4,extraId); //ADS_FINISHED
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) { //ironsource callback.
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAvailabilityChanged", "IronSource Incentivized onRewardedVideoAvailabilityChanged " + available);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdStarted", "");
    }

    @Override
    public void onRewardedVideoAdEnded() {
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdEnded", "");
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdRewarded", "");
        JavaUtils.AdsManagerLogInfo("IncentivizedIronSource.java", "onRewardedVideoAdRewarded", "Notify Event ADS_REWARD");
        IronSourceAds.NotifyEvent(3, IncentivizedIronSource.placement, 6, 0, 0,"", extraId); //ADS_REWARD
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) { //ironSource callback.
        // A null error skips the internal error report, but the failure event is still sent.
        if(ironSourceError != null) {
            JavaUtils.AdsManagerLogError("IncentivizedIronSource.java", "onRewardedVideoAdShowFailed", "Ad show failed with error code " + ironSourceError.getErrorCode() + " and message " + ironSourceError.getErrorMessage());
            IronSourceAds.ReportInternalError(3, ironSourceError.getErrorCode());
        }
        //Failed to show incentivized ad, notify event
        JavaUtils.AdsManagerLogError("IncentivizedIronSource.java", "onRewardedVideoAdShowFailed", "Notify Event ADS_ERROR");
        IronSourceAds.NotifyEvent(3, placement, 2, 0, 0,"", extraId);
    }

}
