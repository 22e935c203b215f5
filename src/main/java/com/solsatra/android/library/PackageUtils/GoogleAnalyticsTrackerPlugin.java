/*
 * Drives the analytics tracker from the plugin lifecycle: onPluginStart keeps the activity and
 * initialises the tracker with the application context, then the post-pause and post-resume
 * callbacks report stop and start for that activity.
 */
package com.solsatra.android.library.PackageUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;
import com.solsatra.android.library.utils.GoogleAnalyticsTracker;

public class GoogleAnalyticsTrackerPlugin implements IPluginEventReceiver
{
    /**
     * Stays null until onPluginStart runs, so stop or start calls arriving earlier pass null to
     * the tracker.
     */
    private Activity activity=null;

    @Override
    public void onPluginStart(Activity activity, ViewGroup viewGroup)
    {
        this.activity=activity;
        GoogleAnalyticsTracker.Init(activity.getApplicationContext());
    }

    @Override
    public void onPreNativePause()
    {
        
    }

    @Override
    public void onPostNativePause()
    {
        GoogleAnalyticsTracker.activityStop(activity);
    }

    @Override
    public void onPreNativeResume()
    {
        
    }

    @Override
    public void onPostNativeResume()
    {
        GoogleAnalyticsTracker.activityStart(activity);
    }

    
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        return false;
    }
}
