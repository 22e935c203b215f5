/*
 * Maps FAN native ad callbacks onto FAN.NotifyEvent with first argument 2, passing
 * NativeFAN.sdkLocation so each event carries that location. An error tears the native ad down
 * before reporting, and an impression only logs.
 */
package com.solsatra.adsmanager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class NativeFanListener implements AdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
        if (adError != null) {
            JavaUtils.AdsManagerLogError("NativeFANListener.java", "onError",
                    "Ad failed to load with error code " + adError.getErrorCode() + " and message " + adError.getErrorMessage());

            FAN.ReportInternalError(2, adError.getErrorCode());
        }

        // The destroy runs even when adError is null, and always before the error event.
        NativeFAN.DistroyNative();

        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onError", "Notify Event ADS_ERROR");
        // Sends error code 0; the SDK's own code reaches only ReportInternalError.
        FAN.NotifyEvent(2, 2, 0, NativeFAN.sdkLocation);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onAdLoaded", "Notify Event ADS_LOADED");
        FAN.NotifyEvent(2, 0, NativeFAN.sdkLocation);
    }

    @Override
    public void onAdClicked(Ad ad) {
        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onAdClicked", " Nofity Event ADS_CLICKED");
        FAN.NotifyEvent(2, 3, NativeFAN.sdkLocation);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "onLoggingImpression", "");
    }
}
