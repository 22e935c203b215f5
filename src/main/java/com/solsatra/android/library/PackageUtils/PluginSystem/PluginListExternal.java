/*
 * Static, mutable array of fully qualified plugin class names; they are plain strings, so nothing
 * here checks that the classes exist.
 */
package com.solsatra.android.library.PackageUtils.PluginSystem;

public class PluginListExternal
{
	public static String[] list =
		{
			"com.solsatra.GLSocialLib.SocialPlugin",
			"com.solsatra.android.library.iab.InAppBillingPlugin",
			"com.solsatra.android.library.PopupslibPlugin",
			"com.solsatra.glads.GLAdsV2Plugin",
			"com.solsatra.adsmanager.AdsManagerPlugin",
			"com.solsatra.igp.InGamePromotionPlugin"
		};
}
