/*
 * Feeds push-notification launch data to native tracking during the host activity's lifecycle. On
 * start it initialises SimplifiedAndroidUtils with the activity. Before a native resume it resets
 * tracking once whenever the shared flag is set. After a native resume it reads the shared mData
 * map, derives a subject and a launched-from-push value, and passes both to native tracking.
 */
package com.solsatra.android.library.PushNotification;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

import java.util.Iterator;

public class PushNotificationPlugin implements IPluginEventReceiver {

	@Override
	public void onPluginStart(Activity a_activity, ViewGroup a_adViewLayout) {
		SimplifiedAndroidUtils.Init(a_activity);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public void onPreNativePause() {

	}

	@Override
	public void onPostNativePause() {

	}

	@Override
	public void onPreNativeResume() {
		if(SimplifiedAndroidUtils.shouldResetPNTracking)
		{
			SimplifiedAndroidUtils.nativeResetPNDataTracking();

			// Clearing the flag keeps later resumes from resetting the tracking again until
			// something sets it once more.
			SimplifiedAndroidUtils.shouldResetPNTracking = false;
		}
	}

	@Override
	public void onPostNativeResume() {

		String lSubject = "";
		int lLaunchGame = -1;
		boolean lFbnotif = false;
		boolean lPnNotif = false;

		if(SimplifiedAndroidUtils.mData != null)
		{

			try{


				// Keys can come in any order, so the values are collected here and the outcome is
				// decided only after the whole map has been read.
				Iterator<String> itr = SimplifiedAndroidUtils.mData.keySet().iterator();

				while(itr.hasNext())
				{
					String key = itr.next();
					// As the notification shows it: the subject, or the title when the subject is
					// missing or empty.
					if(key.equals("subject") ? SimplifiedAndroidUtils.mData.get(key).toString().length() > 0 : key.equals("title") && lSubject.length() == 0)
						lSubject = SimplifiedAndroidUtils.mData.get(key).toString();
					// A non-numeric value makes parseInt throw; the catch below then swallows it,
					// and no tracking call is made for this resume.
					if(key.equals("pn_launch_game"))
						lLaunchGame = Integer.parseInt(SimplifiedAndroidUtils.mData.get(key).toString());

					if(key.equals("id"))
						lFbnotif = true;

					if(key.equals("pn_group_ID"))
						lPnNotif = true;
				}

				// 1 only when the game was launched with an "id" key and no "pn_group_ID" key
				int launchedFromPush;
				// A missing pn_launch_game leaves -1, and a negative value gives 0 even if "id" is
				// present.
				if(lLaunchGame >= 0)
				{
					if(lFbnotif){
						if(lPnNotif)
							launchedFromPush = 0;
						else
							launchedFromPush = 1;
					} else {
						launchedFromPush = 0;
					}

				} else {
					launchedFromPush = 0;
				}
				SimplifiedAndroidUtils.nativeSendPNDataToTracking(launchedFromPush, lSubject);

			} catch (Exception e) {

			}

		}

	}

}
