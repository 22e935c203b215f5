/*
 * Static lifecycle hooks for the activity: onPause and onResume forward to the native side through
 * JNIBridge, and the pre and post hooks have empty bodies. SetActivityRef only stores the
 * activity.
 */
package com.solsatra.android.library.PackageUtils;

import android.app.Activity;

/**
 * The native side pauses between onPreNativePause and onPostNativePause, and resumes between
 * onPreNativeResume and onPostNativeResume.
 */
public class AndroidUtils
{
	private static Activity activity = null;

	public static void SetActivityRef(Activity value)
	{
		activity = value;
	}

	public static void onPreNativePause()
	{
	}

	public static void onPause()
	{
		// The native library must already be loaded, or the call fails with UnsatisfiedLinkError.
		JNIBridge.NativeOnPause();
	}

	public static void onPostNativePause()
	{
	}

	public static void onPreNativeResume()
	{
	}

	public static void onResume()
	{
		JNIBridge.NativeOnResume();
	}

	public static void onPostNativeResume()
	{
	}
}
