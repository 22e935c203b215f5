/*
 * Destroys the Facebook native ad and reports the outcome. It does nothing when no ad exists.
 */
package com.solsatra.adsmanager;

final class NativeFANHideRunnable implements Runnable
{
	@Override
	public void run()
	{
		if (NativeFAN.nativeAd != null)
		{
			NativeFAN.DistroyNative();
			
			// ShowNativeFANRunnable sets isHidden to true only after a successful show. So true
			// sends a finished event, and false sends an error with code 100 for hiding before
			// load.
			if (NativeFAN.isHidden == true)
			{
				JavaUtils.AdsManagerLogInfo("NativeFAN.java", "HideNative", "Notify Event ADS_FINISHED");
				FAN.NotifyEvent(2, 4, NativeFAN.sdkLocation);
			}
			else
			{
				JavaUtils.AdsManagerLogError("NativeFAN.java", "HideNative", "Hide before load");
				
				JavaUtils.AdsManagerLogInfo("NativeFAN.java", "HideNative", "Notify Event ADS_ERROR");
				FAN.NotifyEvent(2, 2,  100, NativeFAN.sdkLocation);	
			}
			
			NativeFAN.isHidden = false;
		}
	}
}
