/*
 * Checks the reports WifiInfoPlugin sends to the native side, logged to AtlasLog as
 * SetWifiScannerResult(status, json). setUp gives the wifi shadow a connection to "home", marks
 * wifi as connected and resets the plugin's static fields. Each test enables the scanner and reads
 * the first report while the main looper delivers broadcasts. Status 0 carries the connected
 * network and the available ones sorted by SSID. Status 1, without location permission, carries
 * only the connected network. Status 2, with wifi off, carries an empty object, and -1 follows
 * disabling. No report appears before the game has resumed once.
 */
package com.solsatra.android.library.PackageUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import atlas.AtlasLog;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoPluginTest {
    /**
     * The connected network as the start of a report's JSON. The object is left open so each test
     * appends either a closing brace or an "available_wifis" array. The SSID keeps the surrounding
     * quotes WifiInfo puts on it, while scan results carry none.
     */
    private static final String HOME = "{\"connected_wifi\":{\"SSID\":\"\\\"home\\\"\",\"BSSID\":\"02:00:00:00:00:01\"}";
    private WifiManager wifi;

    @Before
    public void setUp() throws Exception {
        AtlasLog.clear();
        // static state, as a fresh process has it: the manager of this test's application, not yet resumed
        WifiInfoPlugin.wifiManager = null;
        WifiInfoPlugin.nativePaused = true;
        Context app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The connection info is set on the same WifiManager instance the test later uses to turn
        // wifi off.
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setSsid("home".getBytes()).setBssid("02:00:00:00:00:01").build());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void disable() {
        // The scanner's state is static and outlives the test, so every test ends with it
        // disabled.
        WifiInfoPlugin.DisableWifiScanner();
    }

    private static ActivityController<UnityMainActivity> game() {
        // Returns the controller without driving the lifecycle, so each test chooses how far the
        // game gets before the scanner is enabled.
        return Robolectric.buildActivity(UnityMainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** A scan result as the wifi service hands it over: its parcel gives an empty venue, not null. */
    private static ScanResult scanned(String ssid, String bssid) {
        // The level -50 and frequency 2412 never show in the expected JSON; only SSID and BSSID
        // are reported.
        ScanResult result = ShadowScanResult.newInstance(ssid, bssid, "", -50, 2412);
        result.venueName = "";
        return result;
    }

    /** The first report the scanner thread gives, while the main looper delivers broadcasts. */
    private static String report() throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds. Each round first idles the main looper so
        // pending broadcasts reach the plugin, then returns the first report line found in the
        // log.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : AtlasLog.lines()) {
                if (line.startsWith("SetWifiScannerResult(")) {
                    return line;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no report");
    }

    @Test
    public void scanReportsNetworksSortedBySsidAndDisableReportsUninitialized() throws Exception {
        game().setup();
        // The permission is granted after launch but before enabling, so the first scan already
        // has it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The results are given as zeta before alpha, so the alpha-first report shows the plugin
        // sorts by SSID.
        shadowOf(wifi).setScanResults(Arrays.asList(
                scanned("zeta", "02:00:00:00:00:03"), scanned("alpha", "02:00:00:00:00:02")));
        WifiInfoPlugin.EnableWifiScanner();
        assertEquals("SetWifiScannerResult(0, \"" + HOME + ",\"available_wifis\":[{\"SSID\":\"alpha\",\"BSSID\":\"02:00:00:00:00:02\"},"
                + "{\"SSID\":\"zeta\",\"BSSID\":\"02:00:00:00:00:03\"}]}\")", report());
        assertEquals(0, WifiInfoPlugin.GetWifiScannerStatus());

        // Clearing the log makes report() return the line written by disabling rather than the
        // earlier scan.
        AtlasLog.clear();
        WifiInfoPlugin.DisableWifiScanner();
        assertEquals("SetWifiScannerResult(-1, \"{}\")", report());
        assertEquals(-1, WifiInfoPlugin.GetWifiScannerStatus());
    }

    @Test
    public void noPermissionGivesOneAndTheConnectedNetworkWifiOffGivesTwo() throws Exception {
        game().setup();
        // No permission is granted in this test, so the report has status 1 and HOME is closed
        // with a single brace.
        WifiInfoPlugin.EnableWifiScanner();
        assertEquals("SetWifiScannerResult(1, \"" + HOME + "}\")", report());

        WifiInfoPlugin.DisableWifiScanner();
        AtlasLog.clear();
        // With wifi off, the report is 2 with an empty object and no connected network, even
        // though the connectivity shadow still reports wifi as connected.
        wifi.setWifiEnabled(false);
        WifiInfoPlugin.EnableWifiScanner();
        assertEquals("SetWifiScannerResult(2, \"{}\")", report());
    }

    @Test
    public void noScanRunsUntilTheGameHasResumedOnce() throws Exception {
        // Created and started but not resumed, so the plugin must not report yet.
        ActivityController<UnityMainActivity> game = game().create().start();
        wifi.setWifiEnabled(false);
        WifiInfoPlugin.EnableWifiScanner();
        // the periodic step, run here as the scanner thread runs it
        new ScanTask().run();
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the whole log text, not just line starts, to show no report of any status was
        // written.
        assertFalse(AtlasLog.lines().toString().contains("SetWifiScannerResult"));
        game.resume();
        // After the resume, the same step reports at once; the status is 2 because wifi was turned
        // off above.
        new ScanTask().run();
        assertTrue(AtlasLog.lines().contains("SetWifiScannerResult(2, \"{}\")"));
    }
}
