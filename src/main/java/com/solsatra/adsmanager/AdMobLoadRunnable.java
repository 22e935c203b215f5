/*
 * Builds an AdMob content-ad loader for the given ad unit on the shared activity and starts one
 * load. The result of that load arrives on NativeAdMob.adListener.
 */
package com.solsatra.adsmanager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

final class AdMobLoadRunnable implements Runnable
{
	final String adUnitId;

	AdMobLoadRunnable(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	@Override
	public void run()
	{
		// The same NativeAdMob.adListener object acts as both the content-ad listener and the ad
		// listener.
		AdLoader adLoader = new AdLoader.Builder(AdsManager.activity, adUnitId)
			.forContentAd(NativeAdMob.adListener)
			.withAdListener(NativeAdMob.adListener)
			.build();
		
		// Each request carries the consent extras from AdMob.GetConsentBoundle, passed as network
		// extras for the AdMob adapter.
		AdRequest request = new AdRequest.Builder()
			.addNetworkExtrasBundle(AdMobAdapter.class, AdMob.GetConsentBoundle())
			.build();
		adLoader.loadAd(request);
	}
}
