/*
 * Stand-in for the push service's client (GCM): registration. It makes a registration id, keeps it
 * in the app's preferences and delivers it to the app's GCMIntentService, found through the
 * manifest's intent filter, as the push service would. Written from the project's calls.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar
{
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_ERROR = "error";
	private static final String PREFS = "gcm_stand_in";

	private GCMRegistrar()
	{
	}

	/** Answers with a registration id, the same one on each call, or with INVALID_SENDER for a missing sender id. */
	public static void register(Context context, String... senderIds)
	{
		Intent answer = new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName());
		if (senderIds == null || senderIds.length == 0 || senderIds[0] == null || senderIds[0].length() == 0)
		{
			answer.putExtra(EXTRA_ERROR, "INVALID_SENDER");
		}
		else
		{
			SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String id = prefs.getString(EXTRA_REGISTRATION_ID, null);
			if (id == null)
			{
				// Made locally; the library gets it from the push service.
				id = UUID.randomUUID().toString();
				prefs.edit().putString(EXTRA_REGISTRATION_ID, id).apply();
			}
			answer.putExtra(EXTRA_REGISTRATION_ID, id);
		}
		context.startService(answer);
	}

	public static boolean isRegisteredOnServer(Context context)
	{
		// The library reads an on-server flag the app sets; here a stored registration id alone
		// counts.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(EXTRA_REGISTRATION_ID);
	}
}
