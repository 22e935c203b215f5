/*
 * Stand-in for the Vungle SDK's entry point. Answers come later on the main looper. init succeeds
 * for a non-empty app id; a placement loads when init succeeded and named it (empty ones never
 * load); playing a loaded placement plays what the user sees: start, then a full view ends it.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {
    /**
     * Fixed text, not the real SDK version.
     */
    public static final String VERSION = "stand-in";

    private static final VunglePub INSTANCE = new VunglePub();

    private final List<String> placements = new ArrayList<String>();
    private final Set<String> playable = new HashSet<String>();
    private final List<VungleAdEventListener> listeners = new ArrayList<VungleAdEventListener>();
    private final AdConfig globalAdConfig = new AdConfig();
    private boolean initialized;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * The context is ignored and nothing is fetched from a network, unlike the real SDK.
     */
    public void init(Context context, final String appId, final String[] placementIds, final VungleInitListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                initialized = appId != null && !appId.isEmpty();
                placements.clear();
                playable.clear();
                if (initialized) {
                    placements.addAll(Arrays.asList(placementIds));
                    placements.removeAll(Collections.singleton(""));
                    listener.onSuccess();
                } else {
                    listener.onFailure(new IllegalArgumentException("Vungle app id is empty"));
                }
            }
        });
    }

    public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void loadAd(final String placementId) {
        post(new Runnable() {
            @Override
            public void run() {
                boolean available = initialized && placements.contains(placementId);
                if (available) {
                    playable.add(placementId);
                }
                for (VungleAdEventListener listener : listeners) {
                    listener.onAdAvailabilityUpdate(placementId, available);
                }
            }
        });
    }

    public boolean isAdPlayable(String placementId) {
        return playable.contains(placementId);
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    /**
     * The config is ignored, so an incentivized user id set on it or on getGlobalAdConfig()
     * reaches no server.
     */
    public void playAd(final String placementId, AdConfig config) {
        post(new Runnable() {
            @Override
            public void run() {
                boolean played = playable.remove(placementId);
                for (VungleAdEventListener listener : listeners) {
                    if (played) {
                        listener.onAdStart(placementId);
                        listener.onAdEnd(placementId, true, false);
                    } else {
                        listener.onUnableToPlayAd(placementId, "No ad loaded for this placement");
                    }
                }
            }
        });
    }
}
