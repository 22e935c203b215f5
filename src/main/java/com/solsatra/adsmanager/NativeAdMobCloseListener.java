/*
 * Close-button handler for the AdMob native ad view: it logs the click and then hides the ad
 * through NativeAdMob.HideNative.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class NativeAdMobCloseListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowContentAdView", "Click closeAdButton(AdMob) native");
        NativeAdMob.HideNative();
    }
}
