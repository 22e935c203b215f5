/*
 * Opens the app from a push notification by passing it to SimplifiedAndroidUtils with a fixed
 * package name and activity class name, logging each call first.
 */
package com.solsatra.android.library;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solsatra.android.library.PushNotification.SimplifiedAndroidUtils;

public class PushNotificationLauncher
{
    public static void LaunchAppFromPN(Context context, Intent intent)
    {
        Log.d("PushNotification", "[LaunchAppFromPN]");
        SimplifiedAndroidUtils.LaunchAppFromPN(context, intent, "com.quaratra.android.ANMP.GloftBOHM", "UnityMainActivity");
    }
}
