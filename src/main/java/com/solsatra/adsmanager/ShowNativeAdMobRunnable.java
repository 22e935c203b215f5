/*
 * Applies the requested size, position and layout name through JavaUtils.SetNativeSettings, then
 * shows the loaded AdMob content ad. If the settings fail, nothing is shown and an error event
 * with code 101 is sent instead.
 */
package com.solsatra.adsmanager;

final class ShowNativeAdMobRunnable implements Runnable
{
	final int width;
	final int height;
	final int posX;
	final int posY;
	final String layoutName;
	
	ShowNativeAdMobRunnable(int width, int height, int posX, int posY, String layoutName)
	{
		this.width = width;
		this.height = height;
		this.posX = posX;
		this.posY = posY;
		this.layoutName = layoutName;
	}

	@Override
	public void run()
	{
		if (JavaUtils.SetNativeSettings(width, height, posX, posY, layoutName, ""))
			NativeAdMob.ShowContentAdView();
		else
		{
			JavaUtils.AdsManagerLogError("NativeAdMob.java", "ShowNative", "SetNativeSettings failed");

			JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "Notify Event ADS_ERROR");
			AdMob.NotifyEvent(2, 2, 101, NativeAdMob.sdkLocation);
		}
	}
}
