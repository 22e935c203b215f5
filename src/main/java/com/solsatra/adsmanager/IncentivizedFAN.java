/*
 * Wraps one Facebook rewarded video ad for one ads location and tracks whether it is loading or
 * showing, so that errors can be reported as load or show failures. load and show post their work
 * to the parent view. The SDK then calls back into this object, which forwards each outcome to
 * FAN.NotifyEvent with ad type 3 and the stored ads location. hide, reached on close or on error,
 * marks the instance destroyed so that FAN drops it on the next incentivized load.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.S2SRewardedVideoAdListener;

import java.util.Calendar;
import java.util.HashMap;

class IncentivizedFAN implements RewardedVideoAdListener,S2SRewardedVideoAdListener
{
    enum IncentivizedFANAdState
    {
        UNKNOWN, LOADING, SHOWING;
    }

    /**
     * Holds the last SDK error code from onError, which is reused when a later show fails for lack
     * of an ad object.
     */
    public int errorCode;
    public String adsLocation;
    /**
     * Maps each placement id to its load time in milliseconds; onAdLoaded writes it and
     * isCacheExpired reads it.
     */
    public HashMap<String, Long> placementLoadTimes;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * LOADING while a load is pending, SHOWING after show, and UNKNOWN otherwise; onError reads it
     * to choose the event.
     */
    public IncentivizedFANAdState state;
    /**
     * True as constructed; when false, onAdLoaded neither sends ADS_LOADED nor records the load
     * time.
     */
    public boolean cacheAds;
    public boolean destroyed;

    public IncentivizedFAN()
    {
        cacheAds = true;
        destroyed = false;
        placementLoadTimes = new HashMap();
        state = IncentivizedFANAdState.UNKNOWN;
    }

    private boolean isCacheExpired(String placementID)
    {
        if (this.placementLoadTimes.get(placementID) != null)
        {
            long oldLoadTime = this.placementLoadTimes.get(placementID);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Whole minutes since the load, truncated: 3,690,000 ms gives 3690 s and 61 min, which
            // counts as expired, while 60 min 59 s gives 60 and does not.
            long diff = (currentTime - oldLoadTime) / 1000L / 60L;
            // A negative difference means the current time is behind the stored one, and that is
            // also treated as expired.
            if ((diff > 60L) || (diff < 0L))
            {
                JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java ", "LoadIncentivized", "Ad was cached for more than 60 minutes => A new ad will be loaded");
                return true;
            }
        }
        // With no recorded load time, the cache never counts as expired.
        return false;
    }

    public void load(String sdkLocation, String adsLocation, String serverUserId)
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "LoadIncentivized", "sdkLocation = (" + sdkLocation + "), adsLocation = (" + adsLocation + ")");
        // Without a parent view nothing can be posted, so a load failure (event 8) is reported at
        // once.
        if (AdsManager.parentViewGroup == null)
        {
            JavaUtils.AdsManagerLogError("IncentivizedFAN.java", "LoadIncentivized", "AdsManager.parentViewGroup == null");
            JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "LoadIncentivized", "Notify Event ADS_LOAD_FAILED");
            FAN.NotifyEvent(3, 8, adsLocation);
        }
        else
        {
            // Reloads when there is no ad, when the ad is not loaded, or when a loaded ad has
            // expired; expiry is looked up by sdkLocation.
            if ((this.rewardedVideoAd == null) || (!(this.rewardedVideoAd.isAdLoaded())) || ((this.rewardedVideoAd.isAdLoaded()) && (isCacheExpired(sdkLocation)))) {
                this.adsLocation = adsLocation;
                // The state is set before posting, so an error during the load is reported as
                // ADS_LOAD_FAILED.
                this.state = IncentivizedFANAdState.LOADING;
                AdsManager.parentViewGroup.post(new FanIncentivizedLoader(this, sdkLocation, serverUserId, adsLocation, this));
            }
            else
            {
                JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "LoadIncentivized", "Ad is already loaded");
                // A fresh cached ad is reused and reported as loaded without a new request.
                FAN.NotifyEvent(3, 0, adsLocation);
            }
        }
    }

    public void show()
    {
        // Without a parent view nothing happens and no event is sent.
        if (AdsManager.parentViewGroup != null)
        {
            if (this.rewardedVideoAd != null)
            {
                this.state = IncentivizedFANAdState.SHOWING;
                AdsManager.parentViewGroup.post(new FanIncentivizedShower(this));
            }
            else
            {
                JavaUtils.AdsManagerLogError("IncentivizedFAN.java", "ShowIncentivized", "AdsManager.parentViewGroup == null");
                FAN.ReportInternalError(3, 11111);
                JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "ShowIncentivized", "Notify Event ADS_ERROR");
                // Uses the error code kept from the last onError, or 0 if none occurred, and then
                // marks the instance destroyed so that FAN replaces it.
                FAN.NotifyEvent(3, 2, this.errorCode, this.adsLocation);
                this.destroyed = true;
            }
        }
    }

    public void hide()
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "HideIncentivized", "");
        if (AdsManager.parentViewGroup != null)
        {
            AdsManager.parentViewGroup.post(new FanIncentivizedDestroyer(this));
        }
        // This is set even without a parent view, so FAN discards this instance on its next
        // incentivized load.
        this.destroyed = true;
    }


    /******************** FAN incentivized listeners ********************/

    @Override
    public void onRewardedVideoCompleted()
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onRewardedVideoCompleted", "" );
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onLoggingImpression", "Notify Event ADS_VIEW" );
        FAN.NotifyEvent(3, 1, this.adsLocation);
    }

    @Override
    public void onRewardedVideoClosed()
    {
        // hide runs before ADS_FINISHED is sent, so the instance is already marked destroyed by
        // then.
        hide();
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onRewardedVideoClosed", "Notify Event ADS_FINISHED" );
        state = IncentivizedFANAdState.UNKNOWN;
        FAN.NotifyEvent(3, 4, this.adsLocation);
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        int event = 2;
        String in_state = "an unknown state";
        String ads_event_string = "UNKNOWN";

        // The event sent is 8 (ADS_LOAD_FAILED) while loading and 2 (ADS_ERROR) while showing.
        switch (state)
        {
            case LOADING:
                JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onError", "FAN incentivized failed on load");
                event = 8;
                in_state = "load";
                ads_event_string = "ADS_LOAD_FAILED";
                break;
            case SHOWING:
                JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onError", "FAN incentivized failed on show");
                in_state = "show";
                ads_event_string = "ADS_ERROR";
                break;
            default:
                JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onError", "FAN incentivized was in an invalid state");
        }

        if (adError != null)
        {
            JavaUtils.AdsManagerLogError("IncentivizedFAN.java", "onError", "Ad for adsLocation = " + this.adsLocation + " failed on " + in_state + " with error code "
                    + adError.getErrorCode() + " and message " + adError.getErrorMessage());
            this.errorCode = adError.getErrorCode();
            FAN.ReportInternalError(3, adError.getErrorCode());
        }

        // Errors that arrive in the UNKNOWN state, such as after a load has finished, can still
        // reach ReportInternalError but send no event.
        if (IncentivizedFANAdState.UNKNOWN != state)
        {
            JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onError", "Notify Event " + ads_event_string);
            FAN.NotifyEvent(3, event, this.adsLocation);
        }
        // Every error destroys the instance, whatever the state.
        hide();
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onAdLoaded", "adsLocation = (" + this.adsLocation + ")" );
        if (this.cacheAds)
        {
            JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java ", "onAdLoaded ", "Notify Event ADS_LOADED");
            FAN.NotifyEvent(3, 0, this.adsLocation);
            this.placementLoadTimes.put(ad.getPlacementId(), Calendar.getInstance().getTimeInMillis());
        }
        // The state goes back to UNKNOWN, so an error before show sends no event.
        state = IncentivizedFANAdState.UNKNOWN;
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onAdClicked", "Notify Event ADS_CLICKED" );
        FAN.NotifyEvent(3, 3, this.adsLocation);
    }

    /******************** FAN incentivized validate completion callback ********************/

    @Override
    public void onRewardServerSuccess()
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onRewardServerSuccess", "Notify Event ADS_REWARD" );
        FAN.NotifyEvent(3, 6, this.adsLocation);
    }

    @Override
    public void onRewardServerFailed()
    {
        JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "onRewardServerFailed ", "Notify Event ADS_REWARD");
        // This sends the same event 6 as a success, but with error code 1 where a success passes
        // 0.
        FAN.NotifyEvent(3, 6, 1, this.adsLocation);
    }
}
