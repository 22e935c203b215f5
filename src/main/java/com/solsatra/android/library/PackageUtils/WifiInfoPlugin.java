/*
 * Drives periodic Wi-Fi scanning and reports the results as JSON to native code through JNIBridge.
 * EnableWifiScanner schedules ScanTask on one background thread. Each tick calls
 * InitializeWifiScanner, which resolves the WifiManager, checks Wi-Fi state and location
 * permission, registers WifiReceiver and sets scannerStatus. The scan broadcast then queues
 * ReportTask on the same executor, and ReportTask fills the JSON through the two Append methods.
 * All state is static and shared with those tasks, and onPluginStart must supply the activity
 * before the first scan.
 */
package com.solsatra.android.library.PackageUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.ViewGroup;

import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class WifiInfoPlugin implements IPluginEventReceiver
{
    /**
     * Set by onPluginStart. If a tick runs while it is null, InitializeWifiScanner hits an
     * exception, catches it and sets ERROR.
     */
    private static Activity activity                = null;
    /**
     * Resolved lazily on the first enabled tick and kept afterwards, and read directly by ScanTask
     * and ReportTask.
     */
    static WifiManager wifiManager                  = null;
    private static WifiReceiver wifiReceiver        = null;

    /**
     * A single thread runs both the periodic ticks and each ReportTask, so a report never overlaps
     * a tick.
     */
    private static ScheduledExecutorService                 scannerExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Non-null while a schedule is active, so repeated EnableWifiScanner calls do not stack
     * schedules.
     */
    private static ScheduledFuture scanFuture               = null;
    private static final Runnable scanRunnable              = new ScanTask();
    private static long scanIntervalSeconds                 = 60L;
    static int scannerStatus                                = WifiInfoPlugin.WIFI_SCANNER_UNINITIALIZED;

    static volatile boolean scannerEnabled                  = false;
    /**
     * Starts as true, so ticks are skipped until the first onPostNativeResume.
     */
    static volatile boolean nativePaused                    = true;
    private static volatile boolean receiverRegistered      = false;

    /**
     * The status codes are sent with every result; the order of checks in InitializeWifiScanner
     * decides which code wins.
     */
    public final static int WIFI_SCANNER_ENABLED                = 0;
    public final static int WIFI_SCANNER_ENABLED_NO_PERM        = 1;
    public final static int WIFI_SCANNER_SERVICE_DISABLED       = 2;
    public final static int WIFI_SCANNER_ERROR                  = 3;
    public final static int WIFI_SCANNER_UNINITIALIZED          = -1;

    public void onPluginStart(Activity act, ViewGroup parent) {
        activity = act;
    }
    public void onPreNativePause(){
        // Set in the pre-pause hook so ticks stop before the native pause, and cleared only in the
        // post-resume hook.
        nativePaused = true;
    }
    public void onPostNativePause(){

    }
    public void onPreNativeResume(){

    }
    public void onPostNativeResume(){
        nativePaused = false;
    }
    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        return false;
    }

    public static void EnableWifiScanner() {
        scannerEnabled = true;
        // The first tick runs immediately with a delay of 0, then every 60 seconds by default; if
        // a schedule already exists, only the flag is set.
        if (null == scanFuture)
            scanFuture = scannerExecutor.scheduleAtFixedRate(scanRunnable, 0, scanIntervalSeconds, TimeUnit.SECONDS);
    }

    public static void DisableWifiScanner() {
        if (null != scanFuture) {
            // Passing true may interrupt a tick that is running on the executor thread.
            scanFuture.cancel(true);
            scanFuture = null;
        }
        UnregisterScannerReceiver();
        nativePaused = false;
        scannerStatus = WIFI_SCANNER_UNINITIALIZED;
        // Native code is told the status is UNINITIALIZED, with an empty {} payload.
        JNIBridge.SetWifiScannerResult(scannerStatus, "{}");
    }

    public static int GetWifiScannerStatus() { return scannerStatus; }

    static void InitializeWifiScanner()
    {
        // The first check that fails sets the status and returns; for example, with Wi-Fi switched
        // off the result is SERVICE_DISABLED even when permission is also missing.
        if (!scannerEnabled) {
            scannerStatus = WIFI_SCANNER_UNINITIALIZED;
            return;
        }

        try {
            // Get default adapter
            if (null == wifiManager)
                wifiManager = (WifiManager)activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null == wifiManager) {
                scannerStatus = WIFI_SCANNER_ERROR;
                return;
            }

            if (WifiManager.WIFI_STATE_ENABLED != wifiManager.getWifiState()) {
                scannerStatus = WIFI_SCANNER_SERVICE_DISABLED;
                return;
            }

            if (!PermissionPlugin.isLocationPermissionEnabled()) {
                scannerStatus = WIFI_SCANNER_ENABLED_NO_PERM;
                return;
            }

            // The receiver is created and registered once; later ticks reuse it and still reach
            // ENABLED.
            if (!receiverRegistered) {
                wifiReceiver = new WifiReceiver();
                RegisterScannerReceiver();
            }

            scannerStatus = WIFI_SCANNER_ENABLED;
        } catch (Exception e) {
            scannerStatus = WIFI_SCANNER_ERROR;
            return;
        }
    }

    private static void RegisterScannerReceiver() {
        // This does nothing unless the scanner is enabled and both the manager and the receiver
        // already exist.
        if (scannerEnabled && null != wifiManager && null != wifiReceiver && !receiverRegistered) {
            activity.registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            receiverRegistered = true;
        }
    }

    private static void UnregisterScannerReceiver() {
        if (scannerEnabled && receiverRegistered && null != wifiManager && null != wifiReceiver && receiverRegistered) {
            activity.unregisterReceiver(wifiReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Adds connected_wifi only while the Wi-Fi network reports as connected; SSID and BSSID are
     * each added if non-empty, so a connected network with both empty still adds an empty object.
     * Any exception leaves dataObj without the key, and the caller sends what remains.
     */
    public static void AppendCurrentWifiInfo(JSONObject dataObj, WifiInfo wifiInfo) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            JSONObject item = new JSONObject();
            boolean itemHasData = info.isConnected();

            if (!wifiInfo.getSSID().isEmpty() && itemHasData) {
                item.put("SSID", wifiInfo.getSSID());
                itemHasData = true;
            }

            if (!wifiInfo.getBSSID().isEmpty() && itemHasData) {
                item.put("BSSID", wifiInfo.getBSSID());
                itemHasData = true;
            }

            if (itemHasData)
                dataObj.put("connected_wifi", item);
        } catch (Exception e) {
        }
    }

    public static void AppendScannedWifiInfo(JSONObject dataObj, List<ScanResult> scanResults) {
        try {
            // Sorts the list passed in, in place; if sorting fails, the results keep their
            // received order.
            Collections.sort(scanResults, new ScanResultComparator());
        } catch (Exception e) {
        }

        try {
            JSONArray availableWifis = new JSONArray();
            boolean availableWifisHasContent = false;
            for (ScanResult each : scanResults) {
                JSONObject item = new JSONObject();
                boolean itemHasData = false;
                // An item is kept only if at least one of SSID, BSSID or venue is non-empty.
                if (!each.SSID.isEmpty()) {
                    item.put("SSID", each.SSID);
                    itemHasData = true;
                }
                if (!each.BSSID.isEmpty()) {
                    item.put("BSSID", each.BSSID);
                    itemHasData = true;
                }
                // Venue name is only read on API 23 and later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String venueName = each.venueName.toString();
                    if (!venueName.isEmpty()) {
                        item.put("Venue", venueName);
                        itemHasData = true;
                    }
                }
                if (itemHasData) {
                    availableWifis.put(item);
                    availableWifisHasContent = true;
                }
            }

            // If the key is absent, accumulate stores the array as it is; the key is left out when
            // no result has data.
            if (availableWifisHasContent)
                dataObj.accumulate("available_wifis", availableWifis);
        } catch (Exception e) {
        }
    }

    static class WifiReceiver extends BroadcastReceiver {
        /**
         * One ReportTask per receiver, reused for every broadcast.
         */
        final Runnable sendData = new ReportTask(this);
        public void onReceive(Context c, Intent intent) {
            // The report is handed to the scanner executor, so it runs after any tick in progress
            // rather than on the broadcast thread.
            scannerExecutor.submit(sendData);
        }
    }
}
