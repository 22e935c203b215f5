/*
 * Each setting is read fresh from one private SharedPreferences file. Blocked types use one
 * boolean key per type, named by the prefix followed by the type, and only the do-not-disturb flag
 * has a setter here.
 */
package com.solsatra.android.library.PushNotification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's push settings: pushes on or off (on by default), the do-not-disturb flag and the
 * blocked push types.
 */
public class Prefs
{
	static final String NAME = "PushNotificationPrefs";
	static final String ENABLED = "pn_enabled";
	static final String DONT_DISTURB = "pn_dont_disturb";
	static final String BLOCKED_TYPE = "pn_block_";

	private static SharedPreferences get(Context context)
	{
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean isEnabled(Context context)
	{
		return get(context).getBoolean(ENABLED, true);
	}

	static boolean isDontDisturbEnable(Context context)
	{
		return get(context).getBoolean(DONT_DISTURB, false);
	}

	/**
	 * apply writes to disk in the background, but a read in this process that follows it already
	 * sees the new value.
	 */
	static void setDontDisturbEnable(Context context, boolean flag)
	{
		get(context).edit().putBoolean(DONT_DISTURB, flag).apply();
	}

	static boolean isTypeBlock(Context context, String type)
	{
		// Example: type "event" reads key "pn_block_event", and an unset key means the type is not
		// blocked.
		return get(context).getBoolean(BLOCKED_TYPE + type, false);
	}
}
