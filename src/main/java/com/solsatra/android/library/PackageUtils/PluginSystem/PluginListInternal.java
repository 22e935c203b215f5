/*
 * Second static array of fully qualified plugin class names, kept apart from the external list;
 * entries are plain strings, so a misspelled or removed class is not caught here.
 */
package com.solsatra.android.library.PackageUtils.PluginSystem;

public class PluginListInternal
{
	/**
	 * Public, static and non-final, so other code may replace the reference or overwrite entries
	 * at runtime.
	 */
	public static String[] list =
		{
			"com.solsatra.android.library.PushNotification.PushNotificationPlugin",
			"com.solsatra.android.library.PackageUtils.VirtualKeyboardPlugin",
			"com.solsatra.android.library.PackageUtils.VideoPlayerPlugin",
			"com.solsatra.android.library.GLUtils.controller.HidControllerPlugin",
			"com.solsatra.android.library.PackageUtils.GoogleAnalyticsTrackerPlugin",
			"com.solsatra.android.library.PackageUtils.LocationPlugin",
			"com.solsatra.android.library.PackageUtils.LogoViewPlugin",
			"com.solsatra.android.library.PackageUtils.AppDetectionPlugin",
			"com.solsatra.android.library.PackageUtils.PermissionPlugin",
			"com.solsatra.android.library.PackageUtils.ClipboardPlugin",
			"com.solsatra.android.library.PackageUtils.AudioListenerPlugin",
			"com.solsatra.android.library.PackageUtils.QALogsPlugin",
			"com.solsatra.android.library.PackageUtils.GoogleAdIdPlugin",
			"com.solsatra.android.library.PackageUtils.AdBlockerPlugin",
			"com.solsatra.android.library.PackageUtils.WifiInfoPlugin"
		};
}
