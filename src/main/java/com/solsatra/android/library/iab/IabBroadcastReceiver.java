/*
 * A receiver that passes every broadcast it gets to one listener, without reading the intent.
 */
package com.solsatra.android.library.iab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the store's broadcast that the player's purchases were updated outside the game.
 */
public class IabBroadcastReceiver extends BroadcastReceiver
{
	public interface IabBroadcastListener
	{
		void receivedBroadcast();
	}

	/**
	 * onReceive does not check the action. The IntentFilter the receiver is registered with
	 * decides what arrives.
	 */
	public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

	private final IabBroadcastListener listener;

	public IabBroadcastReceiver(IabBroadcastListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// A null listener is allowed, and the broadcast is then ignored.
		if (listener != null)
		{
			listener.receivedBroadcast();
		}
	}
}
