/*
 * Alarms come from the shared PushDBHandler as rows of id, time and JSON content. LoadAlarmInfo
 * schedules each row with AlarmManager, TriggerAlarm broadcasts a saved alarm at once, and
 * CancelAlarm cancels by id. The JSON content is turned into a Bundle of strings for the receiver.
 */
package com.solsatra.android.library.PushNotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local pushes: the alarms saved in the push database, each delivered to LocalPushReceiver with
 * its content under "<package>.alarm_content".
 */
public class LocalPushManager
{
	private static Intent alarmIntent(Context context, Bundle content)
	{
		return new Intent(context, LocalPushReceiver.class).putExtra(context.getPackageName() + ".alarm_content", content);
	}

	private static PendingIntent alarmOperation(Context context, String alarmId, Bundle content)
	{
		// The request code is the id's hash, so one id always maps to the same PendingIntent, and
		// CancelAlarm depends on this. Two ids with equal hashes would share one alarm.
		return PendingIntent.getBroadcast(context, alarmId.hashCode(), alarmIntent(context, content),
			PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static Bundle content(String json) throws JSONException
	{
		JSONObject object = new JSONObject(json);
		Bundle bundle = new Bundle();
		for (Iterator<String> keys = object.keys(); keys.hasNext(); )
		{
			String key = keys.next();
			// getString turns non-string values into text: {"n":3} gives "n" the string "3", and a
			// nested object becomes its JSON text.
			bundle.putString(key, object.getString(key));
		}
		return bundle;
	}

	/** Delivers the saved alarm of that id now. */
	public static void TriggerAlarm(Context context, String alarmId) throws JSONException
	{
		Cursor alarms = SimplifiedAndroidUtils.getPushDBHandler(context).getAlarms(alarmId);
		while (alarms.moveToNext())
			context.sendBroadcast(alarmIntent(context, content(alarms.getString(2))));
		alarms.close();
	}

	/** Sets again every alarm saved in the database. */
	public static void LoadAlarmInfo(Context context) throws JSONException
	{
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Cursor alarms = SimplifiedAndroidUtils.getPushDBHandler(context).getAlarms(null);
		while (alarms.moveToNext())
			manager.set(AlarmManager.RTC_WAKEUP, alarms.getLong(1), alarmOperation(context, alarms.getString(0), content(alarms.getString(2))));
		alarms.close();
	}

	public static void CancelAlarm(Context context, String alarmId)
	{
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarmOperation(context, alarmId, null));
	}
}
