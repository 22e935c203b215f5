/*
 * Forwards Facebook interstitial callbacks to native code through FAN.NotifyEvent, always with ad
 * type 1, and logs each callback first. The error and dismiss callbacks both call
 * InterstitialFAN.HideInterstitial before notifying, so the ad is torn down before the native side
 * hears the result.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialFANAdListener implements InterstitialAdListener
{
	@Override
	public void onAdLoaded(Ad ad)
	{
		JavaUtils.AdsManagerLogInfo("InterstitialFANListener.java", "onAdLoaded", "Notify Event ADS_LOADED");	

		FAN.NotifyEvent(1, 0);
	}
	
	@Override
	public void onError(Ad ad, AdError error)
	{
		// A null error still hides the ad and sends the error event. Only the internal-error
		// report and its logged code are skipped.
		if (error != null)
		{
			JavaUtils.AdsManagerLogError("InterstitialFANListener.java", "onError", "Ad failed to load with error code " + error.getErrorCode() + " and message " + error.getErrorMessage());
			FAN.ReportInternalError(1, error.getErrorCode());
		}

		InterstitialFAN.HideInterstitial();

		JavaUtils.AdsManagerLogInfo("InterstitialFANListener.java", "onError", "Notify Event ADS_ERROR");	
		// The error notification uses the three-argument overload with 0 as its last argument,
		// unlike the two-argument calls in the other callbacks.
		FAN.NotifyEvent(1, 2, 0);
	}
	
	@Override
	public void onAdClicked(Ad ad)
	{
		JavaUtils.AdsManagerLogInfo("InterstitialFANListener.java", "onAdClicked", "Notify Event ADS_CLICKED");	

		FAN.NotifyEvent(1, 3);
	}

	@Override
	public void onInterstitialDisplayed(Ad ad)
	{
		JavaUtils.AdsManagerLogInfo("InterstitialFANListener.java", "onInterstitialDisplayed", "Notify Event ADS_VIEW");	

		FAN.NotifyEvent(1, 1);
	}
	
	@Override
	public void onInterstitialDismissed(Ad ad)
	{
		InterstitialFAN.HideInterstitial();

		JavaUtils.AdsManagerLogInfo("InterstitialFANListener.java", "onInterstitialDismissed", "Notify Event ADS_FINISHED");	
		FAN.NotifyEvent(1, 4);
	}

	@Override
	public void onLoggingImpression(Ad ad)
	{
		JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onLoggingImpression", "");	
	}
}
