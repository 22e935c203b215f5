/*
 * Applies size, position, layout name and font location through JavaUtils.SetNativeSettings, then
 * shows the Facebook native ad. On failure nothing is shown, and an error event with code 101 goes
 * to native code.
 */
package com.solsatra.adsmanager;

final class ShowNativeFANRunnable implements Runnable
{
	final int width;
	final int height;
	final int posX;
	final int posY;
	final String layoutName;
	final String customFontLocation;
	
	ShowNativeFANRunnable(int width, int height, int posX, int posY, String layoutName, String customFontLocation)
	{
		this.width = width;
		this.height = height;
		this.posX = posX;
		this.posY = posY;
		this.layoutName = layoutName;
		this.customFontLocation = customFontLocation;
	}

	@Override
	public void run()
	{
		if (JavaUtils.SetNativeSettings(width, height, posX, posY, layoutName, customFontLocation))
		{
			NativeFAN.ShowNative();
			// Marks the ad as shown. NativeFANHideRunnable reports a finished event only while
			// this flag is true, and it clears the flag afterwards.
			NativeFAN.isHidden = true;
		}
		else
		{	
			JavaUtils.AdsManagerLogError("NativeFAN.java", "ShowNative", "SetNativeSettings failed");
			
			JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "Notify Event ADS_ERROR");
			FAN.NotifyEvent(2, 2, 101, NativeFAN.sdkLocation);
		}
	}
}
