/*
 * Launches UnityMainActivity under Robolectric and checks what the launch does, through Android
 * logs captured by ShadowLog and through the Atlas log file. The launch starts the plugins named
 * in the internal and external lists, calls the native side, forwards lifecycle, results and input
 * to the plugins and the player, and finishes a second launcher copy. The last test drives
 * AndroidLibrary directly with the installer turned on, to show that the engine waits for the
 * installer's result. Both logs are emptied before each test, so the assertions see only that
 * test's calls.
 */
package com.quaratra.android.ANMP.GloftBOHM;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import atlas.AtlasLog;

import com.solsatra.android.library.AndroidLibrary;
import com.solsatra.android.library.PackageUtils.PluginSystem.PluginListExternal;
import com.solsatra.android.library.PackageUtils.PluginSystem.PluginListInternal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityMainActivityTest {
    /**
     * Main action with the launcher category, so the activity is started as a launcher entry.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Before
    public void clearLogs() throws Exception {
        AtlasLog.clear();
        ShadowLog.clear();
    }

    /**
     * True if any message under tag begins with text. Matching on a prefix lets a check ignore the
     * rest of a log line, such as an event's fields.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchStartsEveryHeldPluginAndTheNativeSide() throws Exception {
        Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER).setup();

        // Plugins are listed by class name, and only those whose class loads on this classpath are
        // expected to log a start.
        List<String> names = new ArrayList<String>(Arrays.asList(PluginListInternal.list));
        names.addAll(Arrays.asList(PluginListExternal.list));
        int held = 0;
        for (String name : names) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            held++;
            assertTrue(name, logged("PluginEventDispatcher", "started " + name));
        }
        // Fails the test if no listed plugin class is on the classpath, since the loop would
        // otherwise check nothing.
        assertTrue(held > 0);
        List<String> atlas = AtlasLog.lines();
        // NativeSetDisplayInfo must be the first logged native call, and NativeInit must appear as
        // well.
        assertTrue(atlas.get(0).startsWith("NativeSetDisplayInfo("));
        assertTrue(atlas.contains("NativeInit()"));
    }

    @Test
    public void secondLauncherCopyOnNonRootTaskFinishes() throws Exception {
        ActivityController<UnityMainActivity> copy = Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER);
        // The activity is marked as not the task root before create, so it must finish during
        // create without reaching NativeInit.
        shadowOf(copy.get()).setIsTaskRoot(false);
        copy.create();
        assertTrue(copy.get().isFinishing());
        assertFalse(AtlasLog.lines().contains("NativeInit()"));
        copy.destroy();
    }

    /** Records its hooks in the Atlas log, so their order against the native calls shows. */
    public static class RecordingPlugin implements com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver {
        private static void record(String hook) {
            try {
                // Appends straight to the ATLAS_LOG file, so hook lines interleave with the native
                // call lines in one order; a failed write fails the test.
                java.nio.file.Files.write(java.nio.file.Paths.get(System.getenv("ATLAS_LOG")), (hook + "\n").getBytes(),
                        java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        /**
         * Returns true to mark the result as handled, and logs the request and result codes so the
         * test can match them.
         */
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) { record("result " + requestCode + " " + resultCode); return true; }
        public void onPluginStart(Activity activity, ViewGroup frameLayout) { record("start"); }
        public void onPreNativePause() { record("prePause"); }
        public void onPostNativePause() { record("postPause"); }
        public void onPreNativeResume() { record("preResume"); }
        public void onPostNativeResume() { record("postResume"); }
    }

    @Test
    public void lifecycleAndInputReachPluginsAndPlayer() throws Exception {
        // PluginListExternal.list is static and shared by all tests. It is swapped only around
        // setup, where plugins are loaded, and restored in finally so other tests see the real
        // list even if setup throws.
        String[] saved = PluginListExternal.list;
        PluginListExternal.list = new String[] {RecordingPlugin.class.getName()};
        ActivityController<UnityMainActivity> game;
        try {
            game = Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER).setup();
        } finally {
            PluginListExternal.list = saved;
        }
        game.pause().resume();
        List<String> atlas = AtlasLog.lines();
        // Takes the log from the last plugin start onward, which drops earlier launch lines. The
        // expected order has NativeInit after start, and each native pause or resume wrapped by
        // the plugin's pre and post hooks.
        List<String> cycle = atlas.subList(atlas.lastIndexOf("start"), atlas.size());
        assertEquals(Arrays.asList("start", "NativeInit()", "preResume", "NativeOnResume()", "postResume",
                "prePause", "NativeOnPause()", "postPause", "preResume", "NativeOnResume()", "postResume"),
                cycle);
        assertTrue(logged("UnityPlayer", "pause"));

        UnityMainActivity activity = game.get();
        Intent asked = new Intent("some.ACTION");
        // Result code 5 for request 42 must reach the plugin, which logs it as result 42 5.
        activity.startActivityForResult(asked, 42);
        shadowOf(activity).receiveResult(asked, 5, null);
        assertTrue(AtlasLog.lines().contains("result 42 5"));

        // Key, touch and generic motion events must each be consumed (true) and passed to the
        // player, which logs an injectEvent line per event type and action.
        long now = SystemClock.uptimeMillis();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, 2, 0)));
        assertTrue(logged("UnityPlayer", "injectEvent KeyEvent"));
        assertTrue(logged("UnityPlayer", "injectEvent MotionEvent { action=ACTION_DOWN"));
        assertTrue(logged("UnityPlayer", "injectEvent MotionEvent { action=ACTION_MOVE"));

        // A back press must not finish the activity; only destroy makes the player log quit.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        game.destroy();
        assertTrue(logged("UnityPlayer", "quit"));
    }

    @Test
    public void installerStartsTheEngineOnlyAfterResultOne() throws Exception {
        // A plain Activity hosts the library, so none of UnityMainActivity's own start-up runs and
        // any NativeInit must come from the library.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidLibrary library = new AndroidLibrary();
        library.Create(null, new AndroidLibrary.CreationSettings().setActivity(host).setViewGroup(null).setUseInstaller(true));
        assertFalse(AtlasLog.lines().contains("NativeInit()"));

        // Resume, not Create, starts the installer activity for result with request code 100.
        library.Resume();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        assertEquals("com.solsatra.android.library.installer.GameInstaller", request.intent.getComponent().getClassName());

        // Result 0 for request 100 and result 1 for request 7 both leave the engine unstarted;
        // only result 1 for request 100 starts it.
        library.onActivityResult(100, 0, null);
        library.onActivityResult(7, 1, null);
        assertFalse(AtlasLog.lines().contains("NativeInit()"));
        library.onActivityResult(100, 1, null);
        assertTrue(AtlasLog.lines().contains("NativeInit()"));
        // Once the installer has succeeded, a later Resume starts no further activity.
        library.Resume();
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
