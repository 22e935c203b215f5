/*
 * Orders scan results by SSID, then by BSSID when SSIDs are equal, so the access points of one
 * network sit together.
 */
package com.solsatra.android.library.PackageUtils;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class ScanResultComparator implements Comparator<ScanResult> {
    @Override
    public int compare(ScanResult first, ScanResult second) {
        int result = first.SSID.compareTo(second.SSID);
        if (0 == result)
            result = first.BSSID.compareTo(second.BSSID);
        return result;
    }
}
