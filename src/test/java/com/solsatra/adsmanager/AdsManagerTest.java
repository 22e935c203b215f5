/*
 * Calls each ad network's static entry points the way the engine does, with the game activity
 * launched, and checks three things: the notify lines each network writes to the Atlas log, the
 * views it adds to the game window, and its static fields. Every call that posts work is followed
 * by idle(), so the main looper runs that work before the check. The sent helper filters log lines
 * by prefix and then clears the log, so each assertion sees only the lines written since the
 * previous one. Static fields such as BannerAdMob.adView and AdsManager.parentViewGroup are read,
 * and even reset, directly.
 */
package com.solsatra.adsmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import atlas.AtlasLog;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;
import com.solsatra.android.library.R;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the ads manager's static calls as the engine does, with the game launched. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    private Activity game;

    @Before
    public void launchGame() throws Exception {
        // Clearing after the launch keeps the launch's own native lines out of every assertion.
        game = Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER).setup().get();
        AtlasLog.clear();
    }

    private static void idle() {
        // Runs every task queued on the main looper; the checks that follow ad calls depend on
        // that work having run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Atlas lines so far that start with prefix, in order; the log is cleared. */
    private static List<String> sent(String prefix) throws IOException {
        List<String> lines = new ArrayList<String>();
        for (String line : AtlasLog.lines()) {
            if (line.startsWith(prefix)) {
                lines.add(line);
            }
        }
        // Clearing here keeps one assertion's lines from leaking into the next. Lines with other
        // prefixes are dropped as well, so a later call with another prefix won't see them.
        AtlasLog.clear();
        return lines;
    }

    /** The text of the game window's view with this id, or null when the window holds none. */
    private String shown(int id) {
        // Searches the whole game window, so this finds native ad views that the ads manager
        // added; a view that is absent gives null.
        TextView view = (TextView) game.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void adMobBannerInterstitialAndNative() throws Exception {
        // Configure(true) leaves npa unset in the consent bundle, while Configure(false) sets it
        // to 1.
        AdMob.Configure(true);
        assertNull(AdMob.GetConsentBoundle().getString("npa"));
        AdMob.Configure(false);
        assertEquals("1", AdMob.GetConsentBoundle().getString("npa"));

        // Loading and then showing a banner must send events 5, 0 and 1, all with first argument
        // 0, and leave the view attached and shown under AdsManager.adsLayout.
        AdMob.LoadBanner("unit-a");
        idle();
        AdMob.ShowBanner(10, 20, 3);
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(0, 5, 0, \"\")", "AdMobNotifyEvent(0, 0, 0, \"\")",
                "AdMobNotifyEvent(0, 1, 0, \"\")"), sent("AdMob"));
        AdView banner = BannerAdMob.adView;
        assertSame(AdsManager.adsLayout, banner.getParent());
        assertTrue(banner.isShown());

        // ChangeBanner's first two arguments become the left and top margins; with the last
        // argument 0 the banner is aligned to the parent's top.
        AdMob.ChangeBanner(30, 40, 0);
        idle();
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(30, at.leftMargin);
        assertEquals(40, at.topMargin);
        assertEquals(RelativeLayout.TRUE, at.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);

        // Hiding sends 4 and hides the view. Loading with an empty unit id then sends 5, reports
        // internal error 1 and sends 2 with 1 as its third argument.
        AdMob.HideBanner();
        idle();
        assertFalse(banner.isShown());
        AdMob.LoadBanner("");
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(0, 4, 0, \"\")", "AdMobNotifyEvent(0, 5, 0, \"\")",
                "AdMob.ReportInternalError(0, 1)", "AdMobNotifyEvent(0, 2, 1, \"\")"), sent("AdMob"));

        // Interstitial calls use first argument 1 and must send 5, 0, 1 and 4 in that order across
        // load, show and close.
        AdMob.LoadInterstitial("unit-i");
        idle();
        AdMob.ShowInterstitial();
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(1, 5, 0, \"\")", "AdMobNotifyEvent(1, 0, 0, \"\")",
                "AdMobNotifyEvent(1, 1, 0, \"\")", "AdMobNotifyEvent(1, 4, 0, \"\")"), sent("AdMob"));

        // The native load's event 5 carries no placement, while later events carry menu. The
        // unknown layout name sends 2 with 101, and the valid layout named next still shows and
        // sends 1.
        AdMob.LoadNative("unit-n", "menu");
        idle();
        AdMob.ShowNative(300, 250, 10, 20, "no_such_layout");
        idle();
        AdMob.ShowNative(300, 250, 10, 20, "native_ad_300_admob");
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(2, 5, 0, \"\")", "AdMobNotifyEvent(2, 0, 0, \"menu\")",
                "AdMobNotifyEvent(2, 2, 101, \"menu\")", "AdMobNotifyEvent(2, 1, 0, \"menu\")"), sent("AdMob"));
        // The layout's text views must hold the served ad's title, body, advertiser and call to
        // action, plus a close button.
        assertEquals("Ad unit-n", shown(R.id.native_ad_title));
        assertEquals("Served for ad unit unit-n", shown(R.id.native_ad_body));
        assertEquals("Advertiser of unit-n", shown(R.id.native_ad_social_context));
        assertEquals("Open", shown(R.id.native_ad_call_to_action));
        assertEquals("Close", shown(R.id.close_button));

        // ChangeNative moves the layout to new margins but keeps the 300 width from ShowNative.
        AdMob.ChangeNative(5, 6);
        idle();
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) NativeAdMob.adLayout.getLayoutParams();
        assertEquals(300, place.width);
        assertEquals(5, place.leftMargin);
        assertEquals(6, place.topMargin);

        // Clicking close sends 4 and removes the ad views. It also clears NativeAdMob.adLayout, so
        // a later ChangeNative has nothing to move and the field stays null.
        game.findViewById(R.id.close_button).performClick();
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(2, 4, 0, \"menu\")"), sent("AdMob"));
        assertNull(shown(R.id.native_ad_title));
        AdMob.ChangeNative(7, 8);
        idle();
        assertNull(NativeAdMob.adLayout);
    }

    @Test
    public void audienceNetworkBannerInterstitialNativeAndRewarded() throws Exception {
        // The short prefix F gathers FanNotifyEvent lines, and any other line starting with F
        // would be gathered too. The banner sequence matches AdMob's: 5, 0, 1 and then 4 on hide.
        FAN.Configure(false);
        FAN.LoadBanner("fan-b");
        idle();
        FAN.ShowBanner(0, 0, 3);
        idle();
        assertSame(AdsManager.adsLayout, BannerFAN.adView.getParent());
        FAN.HideBanner();
        idle();
        assertEquals(Arrays.asList("FanNotifyEvent(0, 5, 0, \"\")", "FanNotifyEvent(0, 0, 0, \"\")",
                "FanNotifyEvent(0, 1, 0, \"\")", "FanNotifyEvent(0, 4, 0, \"\")"), sent("F"));

        FAN.LoadInterstitial("fan-i");
        idle();
        FAN.ShowInterstitial();
        idle();
        assertEquals(Arrays.asList("FanNotifyEvent(1, 5, 0, \"\")", "FanNotifyEvent(1, 0, 0, \"\")",
                "FanNotifyEvent(1, 1, 0, \"\")", "FanNotifyEvent(1, 4, 0, \"\")"), sent("F"));
        // Once the shown interstitial has closed, InterstitialFAN.interstitialAd must be null.
        assertNull(InterstitialFAN.interstitialAd);

        FAN.LoadNative("fan-n", "shop");
        idle();
        FAN.ShowNative(300, 250, 10, 20, "native_ad_300_fan", "");
        idle();
        assertEquals(Arrays.asList("FanNotifyEvent(2, 5, 0, \"\")", "FanNotifyEvent(2, 0, 0, \"shop\")",
                "FanNotifyEvent(2, 1, 0, \"shop\")"), sent("F"));
        assertEquals("Ad fan-n", shown(R.id.native_ad_title));
        assertEquals("Served for placement fan-n", shown(R.id.native_ad_body));
        // The media view must have received a background drawable, and the small icon container an
        // AdChoicesView as its first child.
        assertNotNull(((MediaView) game.findViewById(R.id.native_ad_media)).getBackground());
        assertTrue(JavaUtils.nativeSmallIconView.getChildAt(0) instanceof AdChoicesView);
        // The layout is read before hiding, so the test can check afterwards that hiding detached
        // it from its parent.
        RelativeLayout nativeLayout = NativeFAN.nativeLayout;
        FAN.HideNative();
        idle();
        assertNull(nativeLayout.getParent());
        assertEquals(Arrays.asList("FanNotifyEvent(2, 4, 0, \"shop\")"), sent("F"));
        assertNull(shown(R.id.native_ad_title));

        // Rewarded calls use first argument 3. Load and show must send 5, 0, 1, 6 and 4, and the
        // show for a placement never loaded sends 2 at once, without idle, with an empty
        // placement.
        FAN.LoadIncentivized("fan-r", "bonus", "player-1");
        idle();
        FAN.ShowIncentivized("bonus");
        idle();
        FAN.ShowIncentivized("nowhere");
        assertEquals(Arrays.asList("FanNotifyEvent(3, 5, 0, \"\")", "FanNotifyEvent(3, 0, 0, \"bonus\")",
                "FanNotifyEvent(3, 1, 0, \"bonus\")", "FanNotifyEvent(3, 6, 0, \"bonus\")",
                "FanNotifyEvent(3, 4, 0, \"bonus\")", "FanNotifyEvent(3, 2, 0, \"\")"), sent("F"));
    }

    @Test
    public void ironSourceInterstitialRewardedAndBanner() throws Exception {
        IronSourceAds.Configure("app-1", "user-1", true);
        idle();
        IronSourceAds.LoadInterstitial("inter", "m1");
        idle();
        IronSourceAds.ShowInterstitial("inter", "m1");
        idle();
        // The rewarded placement video counts as available right after Configure, without a
        // separate load.
        assertTrue(IronSourceAds.CheckIncentivizedAdAvailable("video"));
        IronSourceAds.ShowIncentivized("video", "m2", "s1");
        idle();
        // The sixth argument is a single space on most events but empty on reward event 6. The
        // lists must match exactly, so that difference is part of the check.
        assertEquals(Arrays.asList("IronSourceNotifyEvent(1, \"inter\", 0, 0, 0, \" \", \"m1\")",
                "IronSourceNotifyEvent(1, \"inter\", 1, 0, 0, \" \", \"m1\")",
                "IronSourceNotifyEvent(1, \"inter\", 4, 0, 0, \" \", \"m1\")",
                "IronSourceNotifyEvent(3, \"video\", 1, 0, 0, \" \", \"m2\")",
                "IronSourceNotifyEvent(3, \"video\", 6, 0, 0, \"\", \"m2\")",
                "IronSourceNotifyEvent(3, \"video\", 4, 0, 0, \" \", \"m2\")"), sent("IronSource"));
        // a video closed before it completes earns no reward
        IronSourceAds.incentivizedListener.onRewardedVideoAdOpened();
        IronSourceAds.incentivizedListener.onRewardedVideoAdClosed();
        // Only 1 and 4 arrive, with the last shown placement video and m2; event 6 is absent.
        assertEquals(Arrays.asList("IronSourceNotifyEvent(3, \"video\", 1, 0, 0, \" \", \"m2\")",
                "IronSourceNotifyEvent(3, \"video\", 4, 0, 0, \" \", \"m2\")"), sent("IronSource"));

        // Banner events carry empty name and placement fields even though ban and x were passed.
        IronSourceAds.LoadBanner("ban", "x");
        idle();
        IronSourceAds.ShowBanner("ban", "x", 0, 0, 3);
        idle();
        assertTrue(BannerIronSource.bannerLayout.isShown());
        IronSourceAds.HideBanner();
        idle();
        // Hiding sets BannerIronSource.bannerLayout to null instead of only hiding the view.
        assertNull(BannerIronSource.bannerLayout);
        assertEquals(Arrays.asList("IronSourceNotifyEvent(0, \"\", 0, 0, 0, \"\", \"\")",
                "IronSourceNotifyEvent(0, \"\", 1, 0, 0, \"\", \"\")",
                "IronSourceNotifyEvent(0, \"\", 4, 0, 0, \" \", \"\")"), sent("IronSource"));

        // An empty name is never available. Showing it reports internal error 11111 and then sends
        // 2, both at once without idle.
        assertFalse(IronSourceAds.CheckIncentivizedAdAvailable(""));
        IronSourceAds.ShowIncentivized("", "m3", "s1");
        assertEquals(Arrays.asList("IronSourceAds.ReportInternalError(3, 11111)",
                "IronSourceNotifyEvent(3, \"\", 2, 0, 0, \"\", \"m3\")"), sent("IronSource"));

        // an interstitial asked for while the ads manager has no view is dropped
        AdsManager.parentViewGroup = null;
        IronSourceAds.ShowInterstitial("inter", "m1");
        idle();
        // Nothing at all is sent, not even an error event.
        assertTrue(sent("IronSource").isEmpty());
    }

    @Test
    public void vungleIncentivizedAndInterstitial() throws Exception {
        // Placements are passed as one space-separated string. The first expected line, with 102
        // and an empty name, comes before any load event.
        VungleAds.Configure("vungle-app", "rew inter", "user-1", false);
        idle();
        VungleAds.LoadIncentivized("rew", "shop");
        idle();
        VungleAds.ShowIncentivized("rew", "shop", "u9");
        idle();
        // ShowIncentivized logs a sid made of the configured user, the placement and the given id,
        // joined by bars.
        assertTrue(AtlasLog.lines().contains("AdsManagerLogInfo(\"VungleAds.java\", \"ShowIncentivized\", \"sid = (user-1|shop|u9)\")"));
        assertEquals(Arrays.asList("VungleNotifyEvent(3, \"\", 102, 0, 0, \" \", \"\")",
                "VungleNotifyEvent(3, \"rew\", 0, 0, 0, \"\", \"shop\")",
                "VungleNotifyEvent(3, \"rew\", 5, 0, 0, \" \", \"shop\")",
                "VungleNotifyEvent(3, \"rew\", 1, 0, 0, \" \", \"shop\")",
                "VungleNotifyEvent(3, \"rew\", 6, 0, 0, \"\", \"shop\")",
                "VungleNotifyEvent(3, \"rew\", 4, 0, 0, \" \", \"shop\")"), sent("Vungle"));

        // The second show of the already closed interstitial sends 5 and then 2. Loading an
        // unknown placement sends 8.
        VungleAds.LoadInterstitial("inter", "menu");
        idle();
        VungleAds.ShowInterstitial("inter", "menu");
        idle();
        VungleAds.ShowInterstitial("inter", "menu");
        VungleAds.LoadInterstitial("unknown", "menu");
        idle();
        assertEquals(Arrays.asList("VungleNotifyEvent(1, \"inter\", 0, 0, 0, \"\", \"menu\")",
                "VungleNotifyEvent(1, \"inter\", 5, 0, 0, \" \", \"menu\")",
                "VungleNotifyEvent(1, \"inter\", 1, 0, 0, \" \", \"menu\")",
                "VungleNotifyEvent(1, \"inter\", 4, 0, 0, \" \", \"menu\")",
                "VungleNotifyEvent(1, \"inter\", 5, 0, 0, \" \", \"menu\")",
                "VungleNotifyEvent(1, \"inter\", 2, 0, 0, \" \", \"menu\")",
                "VungleNotifyEvent(1, \"unknown\", 8, 0, 0, \"\", \"menu\")"), sent("Vungle"));

        // an SDK that fails to start tells the native side it is not configured
        VungleAds.Configure("", "rew", "user-1", false);
        idle();
        // Only the 103 event is expected; nothing further is sent after the failed start.
        assertEquals(Arrays.asList("VungleNotifyEvent(3, \"\", 103, 0, 0, \" \", \"\")"), sent("Vungle"));
    }

    @Test
    public void unityAdsInterstitialAndIncentivized() throws Exception {
        // CheckAdAvailable must be true for video right after this Configure, with no load call.
        UnityAdsManager.Configure("unity-game", "gl", false, true, true);
        assertTrue(UnityAdsManager.CheckAdAvailable("video", 3));
        UnityAdsManager.ShowInterstitial("inter", "menu");
        idle();
        UnityAdsManager.ShowIncentivized("video", "shop", "42");
        idle();
        // Interstitial and rewarded shows use first arguments 1 and 3. Each sends 5, 0 and 1, the
        // rewarded one adds 6, and both end with 4.
        assertEquals(Arrays.asList("UnityAdsNotifyEvent(1, 5, 0, 0, \"\", \"menu\")",
                "UnityAdsNotifyEvent(1, 0, 0, 0, \"\", \"menu\")", "UnityAdsNotifyEvent(1, 1, 0, 0, \"\", \"menu\")",
                "UnityAdsNotifyEvent(1, 4, 0, 0, \"\", \"menu\")", "UnityAdsNotifyEvent(3, 5, 0, 0, \"\", \"shop\")",
                "UnityAdsNotifyEvent(3, 0, 0, 0, \"\", \"shop\")", "UnityAdsNotifyEvent(3, 1, 0, 0, \"\", \"shop\")",
                "UnityAdsNotifyEvent(3, 6, 0, 0, \"\", \"shop\")", "UnityAdsNotifyEvent(3, 4, 0, 0, \"\", \"shop\")"),
                sent("UnityAds"));
        // The rewarded show stores the second Configure argument, the placement and the id, joined
        // by bars, under player.server_id in the unityads-metadata preferences.
        assertEquals("gl|shop|42", game.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE)
                .getString("player.server_id", null));

        // The empty placement is unavailable. Showing it sends 5, then internal error 11111, then
        // 2, all without idle.
        assertFalse(UnityAdsManager.CheckAdAvailable("", 3));
        UnityAdsManager.ShowIncentivized("", "shop", "42");
        assertEquals(Arrays.asList("UnityAdsNotifyEvent(3, 5, 0, 0, \"\", \"shop\")",
                "UnityAdsManager.ReportInternalError(3, 11111)", "UnityAdsNotifyEvent(3, 2, 0, 0, \"\", \"shop\")"),
                sent("UnityAds"));
    }

    @Test
    public void logAdvertisingIdLogsTheDevicesId() throws Exception {
        // The id is logged from outside the main looper, so the test polls the log every 100 ms
        // for up to about ten seconds.
        JavaUtils.LogAdvertisingId();
        String prefix = "AdsManagerLog(\"JavaUtils.java\", \"LogAdvertisingId\", \"Advertising id is ";
        List<String> logged = new ArrayList<String>();
        for (int wait = 0; wait < 100 && logged.isEmpty(); wait++) {
            Thread.sleep(100);
            logged = sent(prefix);
        }
        // The logged id must equal the one stored under adid_key in adid_settings, with the log
        // line matched in full.
        String id = game.getSharedPreferences("adid_settings", Context.MODE_PRIVATE).getString("adid_key", null);
        assertNotNull(id);
        assertEquals(Arrays.asList(prefix + id + "\")"), logged);
    }

    @Test
    public void bannerRefreshOnScreenAndFailureWhileShown() throws Exception {
        AdMob.LoadBanner("unit-a");
        idle();
        AdMob.ShowBanner(0, 0, 3);
        idle();
        AtlasLog.clear();
        // Loading a banner again while it is shown sends 4 and then 1. A later reload with an
        // empty unit id reports error 1, sends 4 and clears BannerAdMob.adView.
        BannerAdMob.adView.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(0, 4, 0, \"\")", "AdMobNotifyEvent(0, 1, 0, \"\")"), sent("AdMob"));
        BannerAdMob.adView.setAdUnitId("");
        BannerAdMob.adView.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(Arrays.asList("AdMob.ReportInternalError(0, 1)", "AdMobNotifyEvent(0, 4, 0, \"\")"), sent("AdMob"));
        assertNull(BannerAdMob.adView);
    }

    @Test
    public void nativeHiddenBeforeShowSendsError100AndDropsTheLateAd() throws Exception {
        // The hide runs before any idle, so it comes before the load's result. It must send 2 with
        // 100 and leave NativeAdMob.contentAd null, so the ad that arrives late is not kept.
        AdMob.LoadNative("unit-n", "menu");
        AdMob.HideNative();
        idle();
        assertEquals(Arrays.asList("AdMobNotifyEvent(2, 5, 0, \"\")", "AdMobNotifyEvent(2, 2, 100, \"menu\")"),
                sent("AdMob"));
        assertNull(NativeAdMob.contentAd);

        // Here the idle between load and hide lets event 0 arrive first, and the hide still sends
        // 2 with 100.
        FAN.LoadNative("fan-n", "shop");
        idle();
        FAN.HideNative();
        idle();
        assertEquals(Arrays.asList("FanNotifyEvent(2, 5, 0, \"\")", "FanNotifyEvent(2, 0, 0, \"shop\")",
                "FanNotifyEvent(2, 2, 100, \"shop\")"), sent("F"));
    }

    @Test
    public void nativeLayoutWithoutATitleViewShowsTheRestOfTheAd() throws Exception {
        FAN.LoadNative("fan-n", "shop");
        idle();
        // A layout with no title view must still show and send 1, and fill in the body.
        FAN.ShowNative(300, 100, 0, 0, "native_ad_no_title", "");
        idle();
        assertTrue(sent("F").contains("FanNotifyEvent(2, 1, 0, \"shop\")"));
        assertEquals("Served for placement fan-n", shown(R.id.native_ad_body));
        // Hides the ad so its layout doesn't stay attached to the game window.
        FAN.HideNative();
        idle();
    }

    @Test
    public void fanRewardedIsCachedForAnHourThenLoadedAgain() throws Exception {
        FAN.Configure(false);
        FAN.LoadIncentivized("fan-r", "bonus", "player-1");
        idle();
        IncentivizedFAN ad = FAN.incentivizedAds.get("bonus");
        com.facebook.ads.RewardedVideoAd cached = ad.rewardedVideoAd;
        AtlasLog.clear();
        // A second load within the hour sends 0 at once, before 5, and keeps the same
        // RewardedVideoAd object after idle.
        FAN.LoadIncentivized("fan-r", "bonus", "player-1");
        assertEquals(Arrays.asList("FanNotifyEvent(3, 0, 0, \"bonus\")", "FanNotifyEvent(3, 5, 0, \"\")"), sent("F"));
        idle();
        assertSame(cached, ad.rewardedVideoAd);

        // Backdating the recorded load time by 61 minutes puts it past the hour. The next load
        // then sends only 5 at once, sends 0 after idle and creates a new ad object.
        ad.placementLoadTimes.put("fan-r", System.currentTimeMillis() - 61 * 60 * 1000L);
        FAN.LoadIncentivized("fan-r", "bonus", "player-1");
        assertEquals(Arrays.asList("FanNotifyEvent(3, 5, 0, \"\")"), sent("F"));
        idle();
        assertEquals(Arrays.asList("FanNotifyEvent(3, 0, 0, \"bonus\")"), sent("F"));
        assertFalse(cached == ad.rewardedVideoAd);
    }

    @Test
    public void sdkCallbacksForUnknownOrSkippedAdsReportErrorsAndPartialRewards() throws Exception {
        VungleAds.Configure("vungle-app", "rew", "user-1", false);
        idle();
        AtlasLog.clear();
        // A start callback for an unknown placement sends 2 with an empty placement field. onAdEnd
        // for rew with false then true sends 6 with fourth argument 1, then 3 and 4.
        VungleAds.instance.onAdStart("stray");
        VungleAds.LoadIncentivized("rew", "shop");
        VungleAds.instance.onAdEnd("rew", false, true);
        assertEquals(Arrays.asList("VungleNotifyEvent(3, \"stray\", 2, 0, 0, \" \", \"\")",
                "VungleNotifyEvent(3, \"rew\", 6, 1, 0, \"\", \"shop\")", "VungleNotifyEvent(3, \"rew\", 3, 0, 0, \" \", \"shop\")",
                "VungleNotifyEvent(3, \"rew\", 4, 0, 0, \" \", \"shop\")"), sent("Vungle"));

        UnityAdsManager.Configure("unity-game", "gl", false, true, true);
        UnityAdsManager.ShowIncentivized("video", "shop", "42");
        // A fresh UnityAdsManager receives the callbacks, yet its events carry the shop placement
        // from the static show, so the state they read is static.
        UnityAdsManager unity = new UnityAdsManager();
        // A show error reports internal error 1 and sends 2 with 1. A skipped finish sends 6 with
        // 1 and then 4. Finish and click for an unknown placement send 2 and 3 with an empty
        // placement.
        unity.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "gone");
        unity.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        unity.onUnityAdsFinish("stray", UnityAds.FinishState.COMPLETED);
        unity.onUnityAdsClick("stray");
        assertEquals(Arrays.asList("UnityAdsNotifyEvent(3, 5, 0, 0, \"\", \"shop\")",
                "UnityAdsNotifyEvent(3, 0, 0, 0, \"\", \"shop\")", "UnityAdsManager.ReportInternalError(3, 1)",
                "UnityAdsNotifyEvent(3, 2, 1, 0, \"\", \"shop\")", "UnityAdsNotifyEvent(3, 6, 1, 0, \"\", \"shop\")",
                "UnityAdsNotifyEvent(3, 4, 0, 0, \"\", \"shop\")", "UnityAdsNotifyEvent(3, 2, 1, 0, \"\", \"\")",
                "UnityAdsNotifyEvent(3, 3, 0, 0, \"\", \"\")"),
                sent("UnityAds"));
    }
}
