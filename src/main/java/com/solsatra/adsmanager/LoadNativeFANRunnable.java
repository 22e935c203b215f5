/*
 * Creates a new Facebook native ad for the ad unit and stores it in NativeFAN.nativeAd, where the
 * hide path looks for it. It then attaches a fresh NativeFanListener and starts loading. Each run
 * replaces the previously stored ad.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.NativeAd;

final class LoadNativeFANRunnable implements Runnable
{
	final String adUnitId;
	
	LoadNativeFANRunnable(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	@Override
	public void run()
	{
		NativeFAN.nativeAd = new NativeAd(AdsManager.activity, adUnitId);

		NativeFanListener nativeListener = new NativeFanListener();

		NativeFAN.nativeAd.setAdListener(nativeListener);

		NativeFAN.nativeAd.loadAd();
	}
}
