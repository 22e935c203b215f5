/*
 * Runs after a scan-results broadcast. It reads the current connection and the latest scan results
 * from the shared WifiManager, packs both into one JSON object and passes that object, with the
 * current scanner status, to the native bridge.
 */
package com.solsatra.android.library.PackageUtils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

import org.json.JSONObject;

class ReportTask implements Runnable {
    final WifiInfoPlugin.WifiReceiver receiver;
    ReportTask(WifiInfoPlugin.WifiReceiver r) { receiver = r; }
    public void run() {
        WifiInfo wifiInfo = WifiInfoPlugin.wifiManager.getConnectionInfo();
        List<ScanResult> scanResults = WifiInfoPlugin.wifiManager.getScanResults();

        final JSONObject dataObj = new JSONObject();
        if (null != dataObj) {
            WifiInfoPlugin.AppendCurrentWifiInfo(dataObj, wifiInfo);
            WifiInfoPlugin.AppendScannedWifiInfo(dataObj, scanResults);
            // If neither helper adds a key, toString yields {}, so native code gets the same empty
            // payload as on the error path.
            JNIBridge.SetWifiScannerResult(WifiInfoPlugin.scannerStatus ,dataObj.toString());
        }
        else {
            WifiInfoPlugin.scannerStatus = WifiInfoPlugin.WIFI_SCANNER_ERROR;
            JNIBridge.SetWifiScannerResult(WifiInfoPlugin.scannerStatus, "{}");
        }
    }
}
