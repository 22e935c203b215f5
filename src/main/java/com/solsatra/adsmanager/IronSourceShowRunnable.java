/*
 * Wraps a single IronSource.showInterstitial call for a fixed placement, so the call can be queued
 * as a Runnable and run later.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.IronSource;

final class IronSourceShowRunnable implements Runnable
{
	final String placement;

	IronSourceShowRunnable(String placement)
	{
		this.placement = placement;
	}

	@Override
	public void run()
	{
		IronSource.showInterstitial(placement);
	}
}
