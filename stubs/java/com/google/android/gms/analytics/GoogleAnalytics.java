/*
 * Stand-in for Google Analytics (Play services), called members only. A tracker is configured
 * from an XML resource (ga_trackingId, ga_autoActivityTracking). Activity starts and stops are
 * logged under the tag GoogleAnalytics, and each tracker with automatic activity tracking logs a
 * screen view hit for the activity started. Nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
    private static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Tracker> trackers = new ArrayList<Tracker>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized Tracker newTracker(int configResId) {
        String trackingId = null;
        boolean autoActivityTracking = false;
        XmlResourceParser parser = context.getResources().getXml(configResId);
        try {
            String name = null;
            // Only ga_trackingId and ga_autoActivityTracking are read; other tracker keys the SDK
            // honours, such as ga_sampleFrequency or ga_anonymizeIp, are ignored here.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = parser.getAttributeValue(null, "name");
                } else if (event == XmlPullParser.TEXT && name != null) {
                    String value = parser.getText().trim();
                    if (name.equals("ga_trackingId")) {
                        trackingId = value;
                    } else if (name.equals("ga_autoActivityTracking")) {
                        autoActivityTracking = Boolean.parseBoolean(value);
                    }
                    name = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable analytics configuration", e);
        } finally {
            parser.close();
        }
        Tracker tracker = new Tracker(trackingId, autoActivityTracking);
        trackers.add(tracker);
        Log.i(TAG, "tracker " + trackingId + " autoActivityTracking=" + autoActivityTracking);
        return tracker;
    }

    public synchronized void reportActivityStart(Activity activity) {
        String screen = activity.getClass().getName();
        Log.i(TAG, "activity start " + screen);
        for (Tracker tracker : trackers) {
            if (tracker.autoActivityTracking) {
                Log.i(TAG, "hit screenview " + tracker.trackingId + " " + screen);
            }
        }
    }

    public synchronized void reportActivityStop(Activity activity) {
        Log.i(TAG, "activity stop " + activity.getClass().getName());
    }
}
