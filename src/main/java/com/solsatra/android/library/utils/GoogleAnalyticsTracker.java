/*
 * Holds one analytics Tracker, built from the analytics XML resource on the first Init. Activity
 * start and stop are forwarded to the GoogleAnalytics singleton.
 */
package com.solsatra.android.library.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.solsatra.android.library.R;

/**
 * The game's analytics tracker, configured from res/xml/analytics.xml. The analytics service
 * reports each activity start and stop.
 */
public class GoogleAnalyticsTracker
{
    /**
     * Stays null until Init runs; after that, later Init calls keep the first tracker.
     */
    private static Tracker tracker = null;

    public static void Init(Context context)
    {
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics);
    }

    public static void activityStart(Activity activity)
    {
        // This doesn't depend on Init, because it asks GoogleAnalytics for the activity's instance
        // directly.
        GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
    }

    public static void activityStop(Activity activity)
    {
        GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
    }
}
