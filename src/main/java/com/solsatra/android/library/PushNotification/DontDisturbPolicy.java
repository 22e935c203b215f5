/*
 * Wraps the stored don't-disturb preference and decides whether the current local time falls in
 * the quiet window; when disabled it always answers false.
 */
package com.solsatra.android.library.PushNotification;

import android.content.Context;

import java.util.Calendar;

public class DontDisturbPolicy
{
	static void setDontDisturbEnable(Context context, boolean flag)
	{
		Prefs.setDontDisturbEnable(context, flag);
	}

	static boolean isDontDisturbEnable(Context context)
	{
		return Prefs.isDontDisturbEnable(context);
	}

	public static boolean isDontDisturbeTime(Context context)
	{
		boolean flag = false;
		if (Prefs.isDontDisturbEnable(context))
		{
			Calendar calendar = Calendar.getInstance();
			int hour = calendar.get(Calendar.HOUR_OF_DAY); 
			int minutes = calendar.get(Calendar.MINUTE);
			int time = minutes + hour * 60;
			// Minutes since midnight: 08:00 gives 480 and 23:00 gives 1380, both quiet because the
			// bounds are exclusive, while 12:30 gives 750 and is allowed.
			if (time > 480 && time < 1380)
				flag = false;
			else
				flag = true;
		}
		return flag;
	}
}
