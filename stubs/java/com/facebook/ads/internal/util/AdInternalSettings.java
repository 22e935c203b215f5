/* Stand-in for Audience Network's internal settings: whether test ads are asked for. */
package com.facebook.ads.internal.util;

public final class AdInternalSettings {
    private static boolean testMode;

    private AdInternalSettings() {
    }

    public static void setTestMode(boolean testMode) {
        // Stored only; no load here reads it.
        AdInternalSettings.testMode = testMode;
    }
}
