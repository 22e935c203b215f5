/*
 * Receives AdMob native content-ad results and forwards them to native code through
 * AdMob.NotifyEvent, with ad type 2 and NativeAdMob.sdkLocation. A loaded ad is kept only while
 * NativeAdMob.isHidden is false. A failure reports the SDK error code, destroys the native ad
 * state and then sends an error event carrying the same code.
 */
package com.solsatra.adsmanager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeContentAd;

class NativeAdMobListener extends AdListener implements NativeContentAd.OnContentAdLoadedListener
{
	@Override
	public void onContentAdLoaded(NativeContentAd thisContentAd)
	{
		JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onContentAdLoaded", "");	

		// If hide ran before the load finished, the loaded ad is dropped and no loaded event is
		// sent, so the native side never hears of an ad it can no longer show.
		if (NativeAdMob.isHidden == false)
		{
			NativeAdMob.contentAd = thisContentAd;
			
			JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onContentAdLoaded", "Notify Event ADS_LOADED");	
			AdMob.NotifyEvent(2, 0, 0, NativeAdMob.sdkLocation);
		}
		else
			JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onContentAdLoaded", "onContentAdLoaded(AdMob) native: Load success but no ad to show, hide was called before");
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		JavaUtils.AdsManagerLogError("NativeAdMobListener.java", "onAdFailedToLoad", String.format("Ad failed to load with error code %d.", errorCode));
		AdMob.ReportInternalError(2, errorCode);

		// The native ad state is destroyed before the error event goes out.
		NativeAdMob.DistroyNative();

		JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onAdFailedToLoad", "Notify Event ADS_ERROR");	
		AdMob.NotifyEvent(2, 2, errorCode, NativeAdMob.sdkLocation);
	}

	@Override
	public void onAdOpened()
	{
		JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onAdOpened ", "");
		JavaUtils.AdsManagerLogInfo("NativeAdMobListener.jav ", "onAdOpened", " Nofity Event ADS_CLICKED");
		// An opened ad is reported to native code as a click.
		AdMob.NotifyEvent(2, 3, 0, NativeAdMob.sdkLocation);
	}

	@Override
	public void onAdClosed()
	{
		JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onAdClosed", "");
	}

	@Override
	public void onAdLeftApplication()
	{
		JavaUtils.AdsManagerLogInfo("NativeAdMobListener.java", "onAdLeftApplication", "");
	}
}
