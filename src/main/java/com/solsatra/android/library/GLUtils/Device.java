/*
 * Fetches the advertising id on a background thread at each call and publishes it through two
 * volatile statics that other threads poll; the status moves from unknown to ready or to failed.
 */
package com.solsatra.android.library.GLUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Keeps the device's advertising id with the status of its last fetch.
 */
public class Device
{
	static final int GOOGLE_AD_ID_UNKNOWN = 0;
	static final int GOOGLE_AD_ID_READY = 1;
	static final int GOOGLE_AD_ID_FAILED = 2;

	/**
	 * The id is written before the status, and both are volatile. A reader that sees READY
	 * therefore also sees the id from that fetch.
	 */
	static volatile String googleAdId = null;
	static volatile int googleAdIdStatus = GOOGLE_AD_ID_UNKNOWN;

	public static void resetGoogleAdIdStatus()
	{
		// Only the status goes back to unknown. The old id stays until the next fetch overwrites
		// it.
		googleAdIdStatus = GOOGLE_AD_ID_UNKNOWN;
	}

	/**
	 * The advertising id client blocks and refuses the main thread, so the id is fetched on a
	 * thread of its own.
	 */
	public static void initGoogleAdId()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					googleAdId = AdvertisingIdClient.getAdvertisingIdInfo(SUtils.getApplicationContext()).getId();
					googleAdIdStatus = GOOGLE_AD_ID_READY;
				}
				catch (Exception e)
				{
					// Any failure clears the id, so a FAILED status never comes with an id from an
					// earlier fetch.
					googleAdId = null;
					googleAdIdStatus = GOOGLE_AD_ID_FAILED;
				}
			}
		}).start();
	}
}
