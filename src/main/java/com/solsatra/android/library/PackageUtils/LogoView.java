/*
 * Logo image view that centre-crops its image, with minimum and maximum size both set to the given
 * width and height.
 */
package com.solsatra.android.library.PackageUtils;

import android.app.Activity;
import android.widget.ImageView;

class LogoView extends ImageView
{
	public LogoView(Activity a, int resID, int width, int height)
	{
		super(a);
		setImageResource(resID);
		setScaleType(ScaleType.CENTER_CROP);
		SetScreenSize(width, height);
	}
	
	public void SetScreenSize(int width, int height)
	{
		setMinimumWidth(width);
		setMinimumHeight(height);
		setMaxWidth(width);
		setMaxHeight(height);
	}
}
