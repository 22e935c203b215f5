/*
 * Handles GCM callbacks and turns incoming pushes into system notifications. A successful
 * registration marks the token ready, sends the ID to native code and stores it. Each message goes
 * through onReceiveOnlinePush, which drops it unless it carries an "id" and pushes are enabled in
 * Prefs, copies every extra into a JSON object and fills in a default subject and type. Unless the
 * type is blocked, it sets the static icon, image and sound fields on SimplifiedAndroidUtils,
 * builds the notification, then broadcasts the JSON within the app's package.
 */
package com.solsatra.android.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solsatra.android.library.PushNotification.Prefs;
import com.solsatra.android.library.PushNotification.SimplifiedAndroidUtils;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.Iterator;

import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService
{

	public GCMIntentService()
	{
		// Sender ID for the GCM service.
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId)
	{
		// This method will be invoked when the registration is successfully done
		if(registrationId != null && registrationId.length() > 0)
		{
			SimplifiedAndroidUtils.setTokenReady();	

			//send ID to native code
			SimplifiedAndroidUtils.nativeSendRegistrationData(registrationId);
			
			//store the token
			SimplifiedAndroidUtils.AddEndpointRecordToDB(registrationId);
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId)
	{
		// This method will be invoked when the device is unregistered
		// from GCM service.

		if( GCMRegistrar.isRegisteredOnServer(context)) { }
	}

	@Override
	protected void onMessage(Context context, Intent intent)
	{
		onReceiveOnlinePush(context, intent);
	}

	@Override
	protected void onDeletedMessages(Context context, int total) { }

	@Override
	public void onError(Context context, String errorId) { }

	@Override
	protected boolean onRecoverableError(Context context, String errorId)
	{ return super.onRecoverableError(context, errorId); }

	/**
	 * Public and static so it can be called outside the service with any context and intent.
	 */
	public static void onReceiveOnlinePush(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		
		if(extras != null)
		{
			//do nothing if the push id has not been received
			String id = extras.getString("id");
			if(id == null)
				return;
			//do nothing if the app should not receive pushes
			if(!Prefs.isEnabled(context))
				return;
			
			// Each value the JSON object rejects is skipped on its own by the empty catch, so one
			// bad value does not drop the rest.
			Iterator<String> iterator = extras.keySet().iterator();
			JSONObject obj = new JSONObject();
			while (iterator.hasNext())
			{
				String key = iterator.next();
				try
				{
					obj.put(key, extras.get(key));
				}
				catch(Exception e) { }
			}
				
			
			if(extras!= null && !extras.isEmpty())
			{
				String subject = extras.getString("subject");
				String replyTo = extras.getString("reply_to");
				String title = extras.getString("title");
				String type = extras.getString("type");
				String message = extras.getString("body");
				String url = extras.getString("url");
	
				// Subject falls back to the title, then to the app name; for example, no subject
				// and title "Hi" gives "Hi".
				if(subject == null || subject.length() == 0)
				{
					if(title != null && title.length() > 0)
						subject = title;
					else
						subject = context.getString(R.string.atlas_app_name);
				}
				// A missing or empty type becomes "info".
				if(type == null|| type.length() == 0)
					type = "info";
				
				// A push with no "body" gets no notification and no broadcast.
				if(type != null && message != null && !SimplifiedAndroidUtils.isTypeBlock(type))
				{
	
					// For "play" pushes the sender is copied into "friend_id", so the extras
					// passed to getLaunchIntent and generateNotification carry it.
					if(type.equals("play") && replyTo != null)
						extras.putString("friend_id", replyTo);
					
					// Each of these static pairs is set or cleared on every message that gets
					// here, so a value from an earlier push does not carry over.
					if(extras.containsKey("customIcon"))
					{
						SimplifiedAndroidUtils.useCustomIcon = true;
						SimplifiedAndroidUtils.CustomIconName = extras.getString("customIcon");
					}
					else
					{
						SimplifiedAndroidUtils.useCustomIcon = false;
						SimplifiedAndroidUtils.CustomIconName = null;
					}
						
					if(extras.containsKey("image"))
					{
						SimplifiedAndroidUtils.useCustomImage = true;
						SimplifiedAndroidUtils.CustomImageName = extras.getString("image");
					}
					else
					{
						SimplifiedAndroidUtils.useCustomImage = false;
						SimplifiedAndroidUtils.CustomImageName = null;
					}
					
					if(extras.containsKey("sound"))
					{
						SimplifiedAndroidUtils.useCustomSound = true;
						SimplifiedAndroidUtils.CustomSoundName = extras.getString("sound");
					}
					else
					{
						SimplifiedAndroidUtils.useCustomSound = false;
						SimplifiedAndroidUtils.CustomSoundName = null;
					}	

					SimplifiedAndroidUtils.generateNotification(context, message, subject, type,
							SimplifiedAndroidUtils.getLaunchIntent(context, message, type, url, extras), extras);
					
					if(obj != null)
					{
						try
						{
							// setPackage limits delivery to receivers in this app; the payload is
							// the full extras JSON under "get_broadcast_push", and any exception
							// is swallowed after the notification is already shown.
							final Intent broadcastIntent = new Intent("com.solsatra.android.library_pushbroadcast");
							if (broadcastIntent != null)
							{
								broadcastIntent.setPackage(context.getPackageName());
								broadcastIntent.putExtra("get_broadcast_push", obj.toString());
								context.sendBroadcast(broadcastIntent);
							}
						}
						catch(Exception e)
						{
							
						}
					}
				}
			}
		}
		
	}
	
	
}
