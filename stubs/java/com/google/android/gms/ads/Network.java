/*
 * Stand-in for Google Mobile Ads' ad server: the rule every stand-in load follows. Answers come
 * later on the main looper; a non-empty ad unit id fills, an empty or null one fails.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class Network {
    private Network() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }
}
