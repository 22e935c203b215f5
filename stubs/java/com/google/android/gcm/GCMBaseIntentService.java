/*
 * Stand-in for the push service's client (GCM): the service that the push service starts with a
 * registration or a message intent. It hands each intent to the app's callbacks. Written from the
 * project's calls; the push server is not rebuilt (a run sends the message intent as it would).
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService
{
	private final String[] senderIds;

	protected GCMBaseIntentService(String... senderIds)
	{
		super("GCMIntentService");
		this.senderIds = senderIds;
	}

	/** The sender ids the app registers under. */
	public String[] getSenderIds()
	{
		return senderIds;
	}

	@Override protected void onHandleIntent(Intent intent)
	{
		// Unlike the GCM library, which calls onUnregistered for an unregistration answer and
		// retries when the service is unavailable, a registration answer here only reaches onError
		// or onRegistered.
		if (GCMRegistrar.ACTION_REGISTRATION.equals(intent.getAction()))
		{
			String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
			if (error != null)
				onError(this, error);
			else
				onRegistered(this, intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID));
		}
		else if (GCMRegistrar.ACTION_MESSAGE.equals(intent.getAction()))
		{
			if ("deleted_messages".equals(intent.getStringExtra("message_type")))
				onDeletedMessages(this, Integer.parseInt(intent.getStringExtra("total_deleted")));
			else
				onMessage(this, intent);
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected void onDeletedMessages(Context context, int total)
	{
	}

	protected abstract void onError(Context context, String errorId);

	protected boolean onRecoverableError(Context context, String errorId)
	{
		return true;
	}
}
