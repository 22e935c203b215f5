package com.solsatra.adsmanager;

final class ShowNativeAdMobRunnable implements Runnable
{
	final int posX;
	final int posY;
	final int width;
	final int height;
	final String location;
	
	ShowNativeAdMobRunnable(int posX, int posY, int width, int height, String location)
	{
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
		this.location = location;
	}

	@Override
	public void run()
	{
		// The ad is shown only after the layout settings succeed. Otherwise error 101 is sent for
		// type 2.
		if (JavaUtils.SetNativeSettings(posX, posY, width, height, location, ""))
			NativeAdMob.ShowContentAdView();
		else
		{
			JavaUtils.AdsManagerLogError("NativeAdMob.java", "ShowNative", "SetNativeSettings failed");

			JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "Notify Event ADS_ERROR");
			AdMob.NotifyEvent(2, 2, 101, NativeAdMob.sdkLocation);
		}
	}
}
