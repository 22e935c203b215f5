/*
 * Stand-in for Audience Network's ad server: the rule every stand-in load follows. Answers come
 * later on the main looper; a non-empty placement id fills, an empty or null one fails.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class Network {
    /** The error code of a load whose placement id is empty or null. */
    static final int EMPTY_PLACEMENT = 1001;

    private Network() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static boolean fills(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    static AdError emptyPlacement() {
        return new AdError(EMPTY_PLACEMENT, "Placement id is empty");
    }
}
