package com.solsatra.adsmanager;

final class ChangeNativeAdMobPositionRunnable implements Runnable
{
	final int posX;
	final int posY;
	
	ChangeNativeAdMobPositionRunnable(int posX, int posY)
	{
		this.posX = posX;
		this.posY = posY;
	}

	@Override
	public void run()
	{
		// Skipped while no layout exists. This updates JavaUtils.nativeLayoutParams, so it must
		// run before they are applied.
		if (NativeAdMob.adLayout != null)
		{
			JavaUtils.ChangeNativePosition(posX, posY);

			NativeAdMob.adLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
		}
	}
}
