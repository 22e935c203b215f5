/*
 * Moves the Facebook native ad layout by recomputing JavaUtils.nativeLayoutParams for the new
 * position and applying them. It does nothing while no layout exists.
 */
package com.solsatra.adsmanager;

final class ChangeNativeFANPositionRunnable implements Runnable
{
	final int posX;
	final int posY;
	
	ChangeNativeFANPositionRunnable(int posX, int posY)
	{
		this.posX = posX;
		this.posY = posY;
	}

	@Override
	public void run()
	{
		if (NativeFAN.nativeLayout != null)
		{
			JavaUtils.ChangeNativePosition(posX, posY);

			NativeFAN.nativeLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
		}
	}
}
