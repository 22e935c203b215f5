/*
 * IntentService that looks up a launcher class by name through reflection and calls its static
 * LaunchAppFromPN(Context, Intent) with itself and the received intent.
 */
package com.solsatra.android.library.PushNotification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

public class LaunchPushService extends IntentService
{
	public LaunchPushService()
	{
		super("hello");
	}

	/*
		* (non-Javadoc)
		* @see android.app.IntentService#onHandleIntent(android.content.Intent)
		*/
	@Override protected void onHandleIntent(Intent intent)
	{
		// If the class or method is absent or the call throws, the exception is swallowed and the
		// intent is dropped.
		try
		{
			Class c_PNlauncher = Class.forName("com.solsatra.android.library.PushNotificationLauncher");
			Method m_LaunchAppFromPN = c_PNlauncher.getDeclaredMethod("LaunchAppFromPN", Context.class, Intent.class);
			m_LaunchAppFromPN.invoke(null, this, intent);
		}
		catch (Exception e)
		{
		}
	}
}
