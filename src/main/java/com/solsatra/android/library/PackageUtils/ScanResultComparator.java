package com.solsatra.android.library.PackageUtils;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Orders by SSID and breaks ties by BSSID, using case-sensitive String order.
 */
final class ScanResultComparator implements Comparator<ScanResult> {
    @Override
    public int compare(ScanResult i1, ScanResult i2) {
        int a = i1.SSID.compareTo(i2.SSID);
        if (0 == a)
            a = i1.BSSID.compareTo(i2.BSSID);
        return a;
    }
}
