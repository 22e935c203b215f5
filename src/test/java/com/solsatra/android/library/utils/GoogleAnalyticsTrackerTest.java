/*
 * Launches the game's launcher activity under Robolectric and pauses it. It then checks that the
 * GoogleAnalytics tag logged exactly an activity start, one screen-view hit and an activity stop,
 * in that order.
 */
package com.solsatra.android.library.utils;

import android.content.Intent;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsTrackerTest {
    /**
     * The fully qualified class name, as it appears at the end of each expected line.
     */
    private static final String GAME = UnityMainActivity.class.getName();

    private static List<String> analytics() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            // Only activity and hit lines are kept, so other GoogleAnalytics output does not break
            // the exact list comparison.
            if (item.msg.startsWith("activity") || item.msg.startsWith("hit")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void activityStartAndStopReachTheAnalyticsService() {
        // Clears earlier output so that only this launch is compared.
        ShadowLog.clear();
        ActivityController<UnityMainActivity> game = Robolectric.buildActivity(UnityMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        game.pause();
        List<String> expected = new ArrayList<String>();
        expected.add("activity start " + GAME);
        // the tracker configured in res/xml/analytics.xml tracks activities as screens
        expected.add("hit screenview UA-00000000-1 " + GAME);
        expected.add("activity stop " + GAME);
        assertEquals(expected, analytics());
    }
}
