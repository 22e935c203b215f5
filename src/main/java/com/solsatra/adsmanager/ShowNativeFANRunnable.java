package com.solsatra.adsmanager;

final class ShowNativeFANRunnable implements Runnable
{
	final int posX;
	final int posY;
	final int width;
	final int height;
	final String location;
	final String extra;
	
	ShowNativeFANRunnable(int posX, int posY, int width, int height, String location, String extra)
	{
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
		this.location = location;
		this.extra = extra;
	}

	@Override
	public void run()
	{
		// On success isHidden is set to true. NativeFANHideRunnable reads true as shown and sends
		// finished, and reads false as hide-before-load. Failure sends error 101.
		if (JavaUtils.SetNativeSettings(posX, posY, width, height, location, extra))
		{
			NativeFAN.ShowNative();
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
