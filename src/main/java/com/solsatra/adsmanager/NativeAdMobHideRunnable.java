/*
 * Tears down the AdMob native ad while a load is active and reports how it ended. If a show was
 * requested it sends a finished event; otherwise it sends an error with code 100 for hiding before
 * load. Both flags are cleared on every run.
 */
package com.solsatra.adsmanager;

final class NativeAdMobHideRunnable implements Runnable
{
	@Override
	public void run()
	{
		if (NativeAdMob.isLoading)
		{
			NativeAdMob.DistroyNative();
            
			if (NativeAdMob.isShowRequested)
			{
				JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "HideNative", "Event FINISHED");
                
				AdMob.NotifyEvent(2, 4, 0, NativeAdMob.sdkLocation);
			}
			else
			{
				JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "HideNative", " Event Error Hide before Loaded");
				AdMob.NotifyEvent(2, 2,  100, NativeAdMob.sdkLocation);
			}
		}

		NativeAdMob.isLoading = false;
        NativeAdMob.isShowRequested = false;
	}
}
