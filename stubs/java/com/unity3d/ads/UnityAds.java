/*
 * Stand-in for the Unity Ads SDK's entry point. A game initialized with a non-empty game id has
 * every non-empty placement ready; an empty game id fails to initialize. A show answers on the
 * main looper with what the user sees: start, then finish as completed.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED, SHOW_ERROR
    }

    /** No placement state changes are reported by the stand-in. */
    public enum PlacementState {
    }

    private static String gameId;
    private static boolean debugMode;
    private static boolean testMode;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static boolean filled(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Fixed text, not the real SDK version.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public static void setDebugMode(boolean debugMode) {
        UnityAds.debugMode = debugMode;
    }

    /**
     * Never calls onUnityAdsReady, which the real SDK sends once a placement is ready.
     */
    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        UnityAds.testMode = testMode;
        if (!filled(gameId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Game id is empty");
                }
            });
        }
    }

    /**
     * True right after initialize, unlike the real SDK, which waits for an ad to load.
     */
    public static boolean isReady(String placementId) {
        return filled(gameId) && filled(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final boolean ready = isReady(placementId);
        post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    listener.onUnityAdsStart(placementId);
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                } else {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                }
            }
        });
    }
}
