/*
 * Looks up the device advertising ID and logs it. The lookup runs on its own thread because
 * AdvertisingIdClient blocks and must not be called on the main thread. Each failure path logs one
 * error or warning and ends the thread without rethrowing.
 */
package com.solsatra.adsmanager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class LogAdvertisingIdThread extends Thread
{
	@Override
	public void run()
	{
		AdvertisingIdClient.Info adInfo = null;
		String advertId = null;
		
		try
		{
			// This call blocks until Google Play services answers, and AdsManager.activity must
			// already be set when the thread starts.
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdsManager.activity.getApplicationContext());
		}
		catch (GooglePlayServicesNotAvailableException e)
		{
			// Google Play services is not available entirely.
			JavaUtils.AdsManagerLogError("JavaUtils.java", "LogAdvertisingId", "Google Play services are not available");
			
			return;
		}
		catch (GooglePlayServicesRepairableException e)
		{
			// The connection status code is logged so that a repairable failure can be told apart
			// from the other two.
			JavaUtils.AdsManagerLogError("JavaUtils.java", "LogAdvertisingId", "Google Play services error " + e.getConnectionStatusCode());
		
			return;
		}
		catch (IOException e)
		{
			JavaUtils.AdsManagerLogError("JavaUtils.java", "LogAdvertisingId", "Unrecoverable error connecting to Google Play services.");
		
			return;
		}
					
		try
		{
			// A null result is logged as a warning and ends the run before getId is called.
			if (adInfo != null)
				advertId = adInfo.getId();
			else
			{
				JavaUtils.AdsManagerLogWarning("JavaUtils.java", "LogAdvertisingI ", "The AdvertisingIdClient is null");
				
				return;
			}
		}
		catch (NullPointerException e)
		{
			JavaUtils.AdsManagerLogError("JavaUtils.java", "LogAdvertisingId", "Error on getId");
			
			return;
		}
		
		JavaUtils.AdsManagerLog("JavaUtils.java", "LogAdvertisingId", "Advertising id is " + advertId);
	}
}
