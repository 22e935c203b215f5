/*
 * When the dispatcher starts this plug-in, it stores the activity for GMPHelper's purchase query
 * and registers a receiver for the purchase-update action, with a VoucherListener as its listener.
 * Its other callbacks do nothing.
 */
package com.solsatra.android.library.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.ViewGroup;

import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

/**
 * Starts the billing helpers with the game: purchases updated by the store are queried again.
 */
public class InAppBillingPlugin implements IPluginEventReceiver
{
	/**
	 * This is static and set only in onPluginStart: null before the plug-in starts, and the last
	 * started activity after that.
	 */
	private static Activity activity = null;

	public static Activity getActivityContext()
	{
		return activity;
	}

	public void onPluginStart(Activity activity, ViewGroup viewGroup)
	{
		InAppBillingPlugin.activity = activity;
		IabBroadcastReceiver receiver = new IabBroadcastReceiver(new VoucherListener());
		// The filter holds only the purchase-update action, so the receiver hears nothing else.
		IntentFilter filter = new IntentFilter(IabBroadcastReceiver.ACTION);
		// The store is another app, so its broadcast must be allowed in.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			activity.registerReceiver(receiver, filter);
	}

	public void onPreNativePause()
	{
	}

	public void onPostNativePause()
	{
	}

	public void onPreNativeResume()
	{
	}

	public void onPostNativeResume()
	{
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Returning false leaves activity results to the other plug-ins.
		return false;
	}
}
