/*
 * Handles two kinds of broadcast: on boot it either fires one alarm named in the extras or reloads
 * all stored alarms, and otherwise it turns an alarm's content bundle into a notification. For a
 * shown alarm it sets custom icon, image and sound fields on SimplifiedAndroidUtils before
 * building the launch intent and notification, then cancels the alarm, deletes its database record
 * and re-broadcasts the alarm's string fields as JSON.
 */
package com.solsatra.android.library.PushNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solsatra.android.library.R;

import java.util.Iterator;

import org.json.JSONObject;

public class LocalPushReceiver extends BroadcastReceiver
{
	@Override public void onReceive(Context context, Intent intent)
	{
		try
		{
			if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
			{
				// Tells the catch whether TriggerAlarm was already reached; a failure there
				// returns instead of also reloading every alarm, while a failure while reading the
				// extras falls through to LoadAlarmInfo.
				boolean exceptionFlag = false;
				try
				{
					Bundle mBundle = intent.getExtras();
					if (mBundle != null && mBundle.containsKey("pn_ddms_flag") && mBundle.getString("pn_ddms_flag").equals("1"))
					{
						exceptionFlag = true;
						LocalPushManager.TriggerAlarm(context, mBundle.getString("pn_alarm_id"));
						return;
					}
				}
				catch (Exception ex)
				{
					if (exceptionFlag)
					{
						return;
					}
				}
				LocalPushManager.LoadAlarmInfo(context);
			}
			else
			{
				Bundle extras = intent.getExtras();
				JSONObject jExtraData = new JSONObject();
				if (extras != null)
				{
					// Alarm fields live in a nested bundle keyed by the package name plus
					// ".alarm_content"; without it nothing happens.
					Bundle alarmBundle = extras.getBundle(context.getPackageName() + ".alarm_content");
					if (alarmBundle != null)
					{
						String local_title = null;
						String local_bodyText = null;
						String local_PushType = null;
						String pushUrlLink = null;
						String alarm_id = null;
						Iterator<String> keyset = alarmBundle.keySet().iterator();
						while (keyset.hasNext())
						{
							String key = keyset.next();
							if (key.equals("body"))
								local_bodyText = alarmBundle.getString("body");
							else if (key.equals("subject"))
								local_title = alarmBundle.getString("subject");
							else if (key.equals("type"))
								local_PushType = alarmBundle.getString("type");
							else if (key.equals("url"))
								pushUrlLink = alarmBundle.getString("url");
							else if (key.equals("lID"))
								alarm_id = alarmBundle.getString("lID");
							// Every key with a string value is copied into the JSON, known or not,
							// so the broadcast carries extra fields too.
							try
							{
								if (alarmBundle.getString(key) != null)
									jExtraData.put(key, alarmBundle.getString(key));
							}
							catch (Exception e)
							{
							}
						}
						// Type and body are both required and the type must not be blocked;
						// otherwise no notification, record removal or broadcast occurs.
						if (local_PushType != null && local_bodyText != null && SimplifiedAndroidUtils.isTypeBlock(local_PushType) == false)
						{
							if (local_title == null || local_title.length() == 0)
								local_title = context.getString(R.string.atlas_app_name);
							// These static fields are read by the later calls, so each is reset
							// when its key is missing to keep the previous alarm's values from
							// carrying over.
							if (alarmBundle.containsKey("customIcon"))
							{
								SimplifiedAndroidUtils.useCustomIcon = true;
								SimplifiedAndroidUtils.CustomIconName = alarmBundle.getString("customIcon");
							}
							else
							{
								SimplifiedAndroidUtils.useCustomIcon = false;
								SimplifiedAndroidUtils.CustomIconName = null;
							}
							if (alarmBundle.containsKey("image"))
							{
								SimplifiedAndroidUtils.useCustomImage = true;
								SimplifiedAndroidUtils.CustomImageName = alarmBundle.getString("image");
							}
							else
							{
								SimplifiedAndroidUtils.useCustomImage = false;
								SimplifiedAndroidUtils.CustomImageName = null;
							}
							if (alarmBundle.containsKey("sound"))
							{
								SimplifiedAndroidUtils.useCustomSound = true;
								SimplifiedAndroidUtils.CustomSoundName = alarmBundle.getString("sound");
							}
							else
							{
								SimplifiedAndroidUtils.useCustomSound = false;
								SimplifiedAndroidUtils.CustomSoundName = null;
							}
							Intent launchintent = SimplifiedAndroidUtils.getLaunchIntent(context, local_bodyText, local_PushType, pushUrlLink, alarmBundle);
							SimplifiedAndroidUtils.generateNotification(context, local_bodyText, local_title, local_PushType, launchintent, alarmBundle);
							// Removes the alarm and its stored record by id once shown; the
							// database handler is opened lazily and shared through a static field.
							if (alarm_id != null && alarm_id.length() > 0)
							{
								LocalPushManager.CancelAlarm(context, alarm_id);
								if (SimplifiedAndroidUtils.mPushDBHandler == null)
								{
									SimplifiedAndroidUtils.mPushDBHandler = new PushDBHandler(context);
									SimplifiedAndroidUtils.mPushDBHandler.open();   
								}
								 SimplifiedAndroidUtils.mPushDBHandler.deletePNRecord("pn_alarm_id", alarm_id);
								SimplifiedAndroidUtils.BackupDatabase();
							}
							if (jExtraData != null)
							{
								Intent broadcastIntent = new Intent("com.solsatra.android.library_pushbroadcast");
								if (broadcastIntent != null)
								{
									broadcastIntent.putExtra("get_broadcast_push", jExtraData.toString());
									context.sendBroadcast(broadcastIntent);
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
