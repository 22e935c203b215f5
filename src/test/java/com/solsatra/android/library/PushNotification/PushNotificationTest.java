/*
 * Checks the push notification flow end to end: registration at launch, and remote pushes
 * delivered to GCMIntentService. It also checks local pushes stored as alarms in the PushDBHandler
 * database and rescheduled at boot, and notifications that launch the game or are dismissed
 * through their pending intents. The remaining checks cover tracking calls logged to AtlasLog and
 * the AsyncTask helper. Services are started as Android would start them, and their worker looper
 * is drained before asserting. setUp clears SimplifiedAndroidUtils' static handler and context so
 * each test opens the database of its own application.
 */
package com.solsatra.android.library.PushNotification;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import atlas.AtlasLog;

import com.google.android.gcm.GCMRegistrar;
import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;
import com.solsatra.android.library.GCMIntentService;
import com.solsatra.android.library.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    /**
     * The action every shown push is broadcast under, with its JSON in the "get_broadcast_push"
     * extra.
     */
    private static final String BROADCAST = "com.solsatra.android.library_pushbroadcast";

    private Application app;

    @Before
    public void setUp() throws Exception {
        AtlasLog.clear();
        ShadowLog.clear();
        SimplifiedAndroidUtils.mPushDBHandler = null;
        SimplifiedAndroidUtils.mContext = null;
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the service as Android does and waits until its worker has handled the intent. */
    private static void run(Class<? extends IntentService> type, Intent intent) {
        // IntentService handles intents on its own worker thread, so the private mServiceLooper is
        // read and idled to run the handler synchronously. Idling the main looper then delivers
        // anything the handler posted back. destroy ends the service so no worker stays behind.
        ServiceController<? extends IntentService> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
        shadowOf(worker).idle();
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
    }

    /** Runs the next service started that the manifest resolves to the given class. */
    private void runStarted(Class<? extends IntentService> type) {
        // Drains the queue of started services and consumes intents that resolve to other classes
        // along the way; fails if none matches.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(started, 0);
            if (info != null && info.serviceInfo.name.equals(type.getName())) {
                run(type, started);
                return;
            }
        }
        fail("not started: " + type.getName());
    }

    /** Sends the message intent to the app as the push server would. */
    private void deliver(String... extras) {
        // Setting the package makes resolution go through the manifest. The assertion checks the
        // message action is routed to GCMIntentService before running it.
        Intent push = new Intent(GCMRegistrar.ACTION_MESSAGE).setPackage(app.getPackageName());
        // Extras are given as alternating key and value; an odd count would index past the end of
        // the array.
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        assertEquals(GCMIntentService.class.getName(), app.getPackageManager().resolveService(push, 0).serviceInfo.name);
        run(GCMIntentService.class, push);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into "null" instead of throwing, so a failed
        // assertion shows a readable value.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    private List<JSONObject> pushBroadcasts() throws Exception {
        List<JSONObject> sent = new ArrayList<JSONObject>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (BROADCAST.equals(intent.getAction())) {
                sent.add(new JSONObject(intent.getStringExtra("get_broadcast_push")));
            }
        }
        return sent;
    }

    private SQLiteDatabase database() {
        // Called for its side effect: the library's handler creates the database file before it is
        // opened directly.
        SimplifiedAndroidUtils.getPushDBHandler(app);
        return SQLiteDatabase.openDatabase(app.getDatabasePath(PushDBHandler.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private List<String> column(String table, String column) {
        List<String> values = new ArrayList<String>();
        SQLiteDatabase database = database();
        // Ordered by the column itself, so comparisons do not depend on insertion order.
        Cursor cursor = database.query(table, new String[] {column}, null, null, null, null, column);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        database.close();
        return values;
    }

    /** An alarm as the game saves it. */
    private void saveAlarm(String id, long time, String json) {
        ContentValues values = new ContentValues();
        values.put(PushDBHandler.ALARM_ID, id);
        values.put(PushDBHandler.ALARM_TIME, time);
        values.put(PushDBHandler.ALARM_CONTENT, json);
        SQLiteDatabase database = database();
        database.insert(PushDBHandler.TABLE_ALARMS, null, values);
        database.close();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private void setPref(String key, boolean value) {
        app.getSharedPreferences(Prefs.NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    @Test
    public void launchRegistersAndStoresTheToken() throws Exception {
        Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER).setup();
        // The launch starts GCMIntentService for registration; running it stores the token and
        // sends it to the native side.
        runStarted(GCMIntentService.class);

        List<String> tokens = column(PushDBHandler.TABLE_ENDPOINTS, PushDBHandler.TOKEN);
        // Exactly one endpoint row, holding a non-empty token that matches the one sent to native.
        assertEquals(1, tokens.size());
        assertTrue(tokens.get(0).length() > 0);
        assertTrue(AtlasLog.lines().contains("nativeSendRegistrationData(\"" + tokens.get(0) + "\")"));
    }

    @Test
    public void remotePushPostsNotificationAndBroadcastUnlessDropped() throws Exception {
        // A push with id, title and body gives one notification, using the status icon, and one
        // broadcast of its data.
        deliver("id", "p1", "title", "Hello", "body", "Come back");
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("Hello", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Come back", text(shown, Notification.EXTRA_TEXT));
        assertEquals(R.drawable.pn_status_icon, shown.getSmallIcon().getResId());
        List<JSONObject> sent = pushBroadcasts();
        assertEquals(1, sent.size());
        assertEquals("p1", sent.get(0).getString("id"));
        assertEquals("Come back", sent.get(0).getString("body"));

        // A push missing its id, one missing its body, and any push after ENABLED is turned off
        // are all dropped. Neither the notification count nor the broadcast count grows.
        deliver("title", "No id", "body", "dropped");
        deliver("id", "p2", "title", "No body");
        setPref(Prefs.ENABLED, false);
        deliver("id", "p3", "title", "Off", "body", "dropped");
        assertEquals(1, notifications().size());
        assertEquals(1, pushBroadcasts().size());
    }

    @Test
    public void localPushShowsItsAlarmAndDeletesItsRecordAndBootSetsSavedAlarmsAgain() throws Exception {
        saveAlarm("a1", 1000L, "{\"lID\":\"a1\",\"type\":\"info\",\"subject\":\"Daily\",\"body\":\"Your gift is ready\"}");
        saveAlarm("a2", 2000L, "{\"lID\":\"a2\",\"type\":\"info\",\"body\":\"Come back\"}");

        // The boot broadcast makes the library schedule every saved alarm at its stored time;
        // idling delivers the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // The order of scheduled alarms is not relied on; the one due at 1000 is picked by its
        // time.
        ShadowAlarmManager.ScheduledAlarm first = scheduled.get(0).triggerAtTime == 1000L ? scheduled.get(0) : scheduled.get(1);
        assertEquals(1000L, first.triggerAtTime);

        // Firing a1 shows its subject and body, broadcasts its lID and deletes its row. That
        // leaves only a2 in the table and still scheduled at 2000.
        alarms().fireAlarm(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());
        assertEquals("Daily", text(notifications().get(0), Notification.EXTRA_TITLE));
        assertEquals("Your gift is ready", text(notifications().get(0), Notification.EXTRA_TEXT));
        assertEquals("a1", pushBroadcasts().get(0).getString("lID"));
        assertEquals(Arrays.asList("a2"), column(PushDBHandler.TABLE_ALARMS, PushDBHandler.ALARM_ID));
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(2000L, alarms().getScheduledAlarms().get(0).triggerAtTime);
        // Handling the alarm also leaves a ".bak" copy beside the database file.
        assertTrue(new File(app.getDatabasePath(PushDBHandler.DATABASE_NAME).getPath() + ".bak").exists());
    }

    @Test
    public void openingNotificationLaunchesGameWithPushDataAndDismissingClears() throws Exception {
        deliver("id", "p9", "title", "Event", "body", "Starts now");
        Notification shown = notifications().get(0);
        // The content intent starts LaunchPushService, which starts the game carrying the push's
        // extras.
        shown.contentIntent.send();
        runStarted(LaunchPushService.class);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityMainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("p9", launch.getStringExtra("id"));
        assertEquals("Starts now", launch.getStringExtra("body"));

        AtlasLog.clear();
        Robolectric.buildActivity(UnityMainActivity.class, launch).setup();
        List<String> atlas = AtlasLog.lines();
        int reset = atlas.indexOf("nativeResetPNDataTracking()");
        assertTrue(reset >= 0);
        // reset + 2 means exactly one other PN line sits between the reset and the tracking call
        // with type 1 and the title.
        assertEquals(reset + 2, atlas.indexOf("nativeSendPNDataToTracking(1, \"Event\")"));

        // The delete intent starts DeletePushService, which clears the shown notification.
        shown.deleteIntent.send();
        runStarted(DeletePushService.class);
        assertEquals(0, notifications().size());
    }

    private static void awaitMainLooper(Object[] until) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. The main looper is idled each round
        // because onPostExecute is posted there. The wait stops once the result slot is set.
        for (int i = 0; i < 500 && until[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void asyncTaskDeliversItsResultOnTheMainThread() throws Exception {
        // One-element arrays act as mutable holders, since the anonymous class can only capture
        // effectively final locals.
        final Object[] result = new Object[1];
        final Thread[] background = new Thread[1];
        AsyncTask task = new AsyncTask() {
            @Override protected Integer doInBackground(Bundle bundle) {
                background[0] = Thread.currentThread();
                return bundle.getInt("n") * 2;
            }
            @Override protected void onPostExecute(Integer integer) {
                // Stores a marker string when run off the main thread, so the equality check below
                // fails in that case.
                result[0] = Thread.currentThread() == Looper.getMainLooper().getThread() ? integer : "off the main thread";
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("n", 21);
        task.execute(bundle);
        awaitMainLooper(result);
        // 21 doubled in doInBackground gives 42, which reaches onPostExecute on the main thread.
        assertEquals(42, result[0]);
        assertNotSame(Looper.getMainLooper().getThread(), background[0]);
    }

    private List<String> launchFromPush(String... extras) throws Exception {
        Intent launch = new Intent().setClassName(app, UnityMainActivity.class.getName());
        for (int i = 0; i < extras.length; i += 2) {
            launch.putExtra(extras[i], extras[i + 1]);
        }
        AtlasLog.clear();
        // setup followed by pause and resume covers both the launch and a later resume in one log.
        Robolectric.buildActivity(UnityMainActivity.class, launch).setup().pause().resume();
        return AtlasLog.lines();
    }

    @Test
    public void trackingGivesZeroForALocalOrGroupedPushResetsOnceAndSkipsAPlainLaunch() throws Exception {
        // A local push, marked by lID, is tracked as type 0 under its subject. Over launch and
        // resume it gives one reset and two identical tracking lines.
        assertEquals(Arrays.asList("nativeResetPNDataTracking()", "nativeSendPNDataToTracking(0, \"Daily\")",
                "nativeSendPNDataToTracking(0, \"Daily\")"), pushLines(launchFromPush("lID", "a1", "subject", "Daily", "pn_launch_game", "1")));
        // A grouped remote push is also type 0 and uses its title when there is no subject; get(1)
        // skips the reset line.
        assertEquals("nativeSendPNDataToTracking(0, \"Hi\")",
                pushLines(launchFromPush("id", "p1", "pn_group_ID", "g", "title", "Hi", "pn_launch_game", "1")).get(1));
        // With both subject and title present, the subject is the name tracked.
        assertEquals("nativeSendPNDataToTracking(0, \"Sale\")",
                pushLines(launchFromPush("id", "p2", "pn_group_ID", "g", "subject", "Sale", "title", "Shop", "pn_launch_game", "1")).get(1));
        AtlasLog.clear();
        // A plain launcher start logs no PN tracking lines at all.
        Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER).setup().pause().resume();
        assertEquals(Arrays.asList(), pushLines(AtlasLog.lines()));
    }

    private static List<String> pushLines(List<String> atlas) {
        List<String> lines = new ArrayList<String>();
        for (String line : atlas) {
            if (line.startsWith("native") && line.contains("PNData")) {
                lines.add(line);
            }
        }
        return lines;
    }

    @Test
    public void remotePushTitleFallsBackBlockedTypesDropAndFriendIdStaysOutOfTheBroadcast() throws Exception {
        Robolectric.buildActivity(UnityMainActivity.class, LAUNCHER).setup();
        // Blocking is a per-type boolean preference keyed by BLOCKED_TYPE plus the type name.
        setPref(Prefs.BLOCKED_TYPE + "gift", true);
        deliver("id", "p1", "subject", "", "body", "No title");
        // An empty subject and no title fall back to the app's name as the notification title.
        assertEquals(app.getString(R.string.atlas_app_name), text(notifications().get(0), Notification.EXTRA_TITLE));
        deliver("id", "p2", "type", "gift", "title", "Gift", "body", "blocked");
        // The blocked "gift" push adds no notification.
        assertEquals(1, notifications().size());

        deliver("id", "p3", "type", "play", "reply_to", "friend7", "title", "Duel", "body", "Your turn");
        assertEquals(2, notifications().size());
        // The order of notifications is not relied on; the duel is picked by its title.
        Notification duel = "Duel".equals(text(notifications().get(0), Notification.EXTRA_TITLE)) ? notifications().get(0) : notifications().get(1);
        // reply_to reaches the launch intent as friend_id, while the broadcast keeps reply_to and
        // has no friend_id.
        assertEquals("friend7", shadowOf(duel.contentIntent).getSavedIntent().getStringExtra("friend_id"));
        JSONObject sent = pushBroadcasts().get(1);
        assertEquals("friend7", sent.getString("reply_to"));
        assertFalse(sent.has("friend_id"));
    }

    @Test
    public void debugBootFiresOneSavedAlarmNowAndALocalPushWithoutBodyShowsNothing() throws Exception {
        saveAlarm("a1", 1000L, "{\"lID\":\"a1\",\"type\":\"info\",\"subject\":\"Empty\"}");
        saveAlarm("a2", 2000L, "{\"lID\":\"a2\",\"type\":\"info\",\"subject\":\"Now\",\"body\":\"Fired\"}");
        for (String id : new String[] {"a1", "a2"}) {
            // With "pn_ddms_flag" set to "1", boot fires only the named alarm at once instead of
            // scheduling the saved ones. a1 has no body, so nothing is shown and its row stays. a2
            // is shown and its row deleted, and nothing is left scheduled.
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).putExtra("pn_ddms_flag", "1").putExtra("pn_alarm_id", id));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, notifications().size());
        assertEquals("Fired", text(notifications().get(0), Notification.EXTRA_TEXT));
        assertEquals(Arrays.asList("a1"), column(PushDBHandler.TABLE_ALARMS, PushDBHandler.ALARM_ID));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void cancelledAsyncTaskCallsOnCancelledInsteadOfOnPostExecute() throws Exception {
        final Object[] result = new Object[1];
        AsyncTask task = new AsyncTask() {
            @Override protected Integer doInBackground(Bundle bundle) {
                // Cancelling inside doInBackground routes the finish to onCancelled, even though a
                // value is still returned.
                cancel(true);
                return 1;
            }
            @Override protected void onPostExecute(Integer integer) {
                result[0] = "posted";
            }
            @Override protected void onCancelled() {
                result[0] = "cancelled";
            }
        };
        task.execute(new Bundle());
        awaitMainLooper(result);
        assertEquals("cancelled", result[0]);
    }
}
