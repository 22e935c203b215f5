/*
 * Periodic job that refreshes the scanner state on each tick. It then reports a failure, starts a
 * system scan, or reports only the connected network. When location permission is granted, the
 * results arrive later through the scan broadcast and ReportTask, not from this run.
 */
package com.solsatra.android.library.PackageUtils;

import android.net.wifi.WifiInfo;

import org.json.JSONObject;

final class ScanTask implements Runnable {
    public void run() {
        // The tick is skipped while the scanner is disabled or native code is paused.
        if (!WifiInfoPlugin.scannerEnabled || WifiInfoPlugin.nativePaused)
            return;

        // Runs on every tick, so the status follows changes in Wi-Fi state and permission between
        // ticks.
        WifiInfoPlugin.InitializeWifiScanner();

        if (WifiInfoPlugin.WIFI_SCANNER_SERVICE_DISABLED == WifiInfoPlugin.scannerStatus
                || WifiInfoPlugin.WIFI_SCANNER_ERROR == WifiInfoPlugin.scannerStatus)
            JNIBridge.SetWifiScannerResult(WifiInfoPlugin.scannerStatus ,"{}");
        else if (PermissionPlugin.isLocationPermissionEnabled())
            WifiInfoPlugin.wifiManager.startScan();
        else {
            // Without location permission no scan is requested, and only the connected network is
            // reported, under the ENABLED_NO_PERM status.
            WifiInfo connectionInfo = WifiInfoPlugin.wifiManager.getConnectionInfo();
            JSONObject dataObj = new JSONObject();
            if (null != dataObj) {
                WifiInfoPlugin.AppendCurrentWifiInfo(dataObj, connectionInfo);
                JNIBridge.SetWifiScannerResult(WifiInfoPlugin.scannerStatus ,dataObj.toString());
            }
            else {
                WifiInfoPlugin.scannerStatus = WifiInfoPlugin.WIFI_SCANNER_ERROR;
                JNIBridge.SetWifiScannerResult(WifiInfoPlugin.scannerStatus, "{}");
            }
        }
    }
}
