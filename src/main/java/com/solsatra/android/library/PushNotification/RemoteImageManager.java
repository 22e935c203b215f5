/*
 * Loads the bitmap from the raw resource named by SimplifiedAndroidUtils.CustomImageName into one
 * shared static field that GetAsset returns. Each GetLocalAsset call replaces the earlier bitmap.
 */
package com.solsatra.android.library.PushNotification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class RemoteImageManager {

	private static Bitmap localAsset = null;

	public static Bitmap GetAsset()
	{
		return localAsset;
	}

	public static boolean GetLocalAsset(Context context)
	{
		localAsset = null;
		int resourceId = 0;

		try {
			resourceId = context.getResources().getIdentifier(SimplifiedAndroidUtils.CustomImageName, "raw", context.getPackageName());
			localAsset = BitmapFactory.decodeResource(context.getResources(), resourceId);
		}
		catch (Exception e)
		{
			localAsset = null;
		}

		// getIdentifier gives 0 for an unknown name, so success needs both a found resource and a
		// decoded bitmap.
		return (localAsset != null && resourceId > 0);
	}
}
