/*
 * Stand-in for the ironSource SDK's static entry point. Answers come later on the main looper.
 * init with a non-empty app key makes a rewarded video available; an interstitial or banner loads
 * when the SDK was started with a non-empty app key; an empty or null placement is capped. A show
 * plays what the user sees (opened, for rewarded videos started, ended and rewarded, closed).
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    /** The error code of a load before init with an app key, or of a show with nothing to show. */
    static final int NO_AD = 1;

    private static String appKey;
    private static String userId;
    private static String dynamicUserId;
    private static boolean consent;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static LogListener logListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private IronSource() {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static boolean filled(String text) {
        return text != null && !text.isEmpty();
    }

    private static void log(String message) {
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, message, 1);
        }
    }

    private static IronSourceError noAd(String what) {
        return new IronSourceError(NO_AD, "No " + what + " to show or load");
    }

    public static void setConsent(boolean consent) {
        // Stored here and only written to the log at init.
        IronSource.consent = consent;
    }

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static void setDynamicUserId(String dynamicUserId) {
        IronSource.dynamicUserId = dynamicUserId;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void init(Activity activity, final String appKey) {
        IronSource.appKey = appKey;
        log("init appKey=" + appKey + " userId=" + userId + " consent=" + consent);
        post(new Runnable() {
            @Override
            public void run() {
                // Availability depends only on the app key here; the SDK reports it as its ad
                // networks load videos, and may change it again later.
                rewardedVideoAvailable = filled(appKey);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                }
            }
        });
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                // Depends only on the app key stored by init; the SDK requests an interstitial
                // from its mediated networks.
                interstitialReady = filled(appKey);
                if (interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(noAd("interstitial"));
                }
            }
        });
    }

    public static void showInterstitial(final String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!interstitialReady || !filled(placementName)) {
                    interstitialListener.onInterstitialAdShowFailed(noAd("interstitial"));
                    return;
                }
                interstitialReady = false;
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        // Capping here depends only on the name being empty or null; the SDK decides it from the
        // placement's capping and pacing settings.
        return !filled(placementName);
    }

    public static void showRewardedVideo(final String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!rewardedVideoAvailable || !filled(placementName)) {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(noAd("rewarded video"));
                    return;
                }
                // The dynamic user id is only logged here; the SDK passes it on with its
                // server-to-server reward callback.
                log("rewarded video for " + dynamicUserId);
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdStarted();
                rewardedVideoListener.onRewardedVideoAdEnded();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
                rewardedVideoListener.onRewardedVideoAdClosed();
            }
        });
    }

    public static boolean isBannerPlacementCapped(String placementName) {
        return !filled(placementName);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, EBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, final String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                if (banner.bannerListener == null) {
                    return;
                }
                if (filled(appKey) && filled(placementName)) {
                    banner.bannerListener.onBannerAdLoaded();
                } else {
                    banner.bannerListener.onBannerAdLoadFailed(noAd("banner"));
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.bannerListener = null;
    }
}
