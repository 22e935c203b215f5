/*
 * Close-button handler for the Facebook native ad view: it logs the click and then hides the ad
 * through NativeFAN.HideNative.
 */
package com.solsatra.adsmanager;

import android.view.View;

final class NativeFANCloseListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "Click closeAdButton(FAN) native");

        NativeFAN.HideNative();
    }
}
