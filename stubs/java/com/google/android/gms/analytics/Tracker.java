/* Stand-in for Google Analytics' tracker: the configuration GoogleAnalytics read for it. */
package com.google.android.gms.analytics;

public class Tracker {
    final String trackingId;
    final boolean autoActivityTracking;

    Tracker(String trackingId, boolean autoActivityTracking) {
        this.trackingId = trackingId;
        this.autoActivityTracking = autoActivityTracking;
    }
}
