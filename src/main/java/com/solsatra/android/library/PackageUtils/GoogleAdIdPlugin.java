/*
 * Hooks into the plugin lifecycle only just before the native side resumes, where it calls Device
 * to reset and then initialise the Google ad ID status again; every other callback does nothing.
 */
package com.solsatra.android.library.PackageUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.solsatra.android.library.GLUtils.Device;
import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

public class GoogleAdIdPlugin implements IPluginEventReceiver
{   
    public void onPluginStart(Activity activity, ViewGroup viewGroup)
    {
        
    }

    public void onPreNativePause()
    {
        
    }

    public void onPostNativePause()
    {
        
    }

    public void onPreNativeResume()
    {
        Device.resetGoogleAdIdStatus();
        Device.initGoogleAdId();
    }

    public void onPostNativeResume()
    {
        
    }

    
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Reports every activity result as not handled.
        return false;
    }
}
