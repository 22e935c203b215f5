/*
 * IntentService that hands each received intent, with itself as context, to
 * SimplifiedAndroidUtils.LaunchPNClearStack on the service's worker thread.
 */
package com.solsatra.android.library.PushNotification;

import android.app.IntentService;
import android.content.Intent;

public class DeletePushService extends IntentService
{
	public DeletePushService()
	{
		super("hello"); 
	}

	/* (non-Javadoc)   
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)   
	 */
	@Override protected void onHandleIntent(Intent intent)
	{
		SimplifiedAndroidUtils.LaunchPNClearStack(this, intent);   
	}
}
