/*
 * Plugin entry point that hands the host activity and its parent layout to PopUpsBridgeClass when
 * the plugin starts. The other lifecycle hooks do nothing.
 */
package com.solsatra.android.library;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

public class PopupslibPlugin implements IPluginEventReceiver
{    
    public PopupslibPlugin()
    {
    }
    
    @Override
    public void onPluginStart(Activity activity, ViewGroup parentLayout)
    {
        // The cast needs parentLayout to be a RelativeLayout; any other ViewGroup throws
        // ClassCastException.
        PopUpsBridgeClass.InitBridgeLibrary(activity, (RelativeLayout)parentLayout);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Returning false means this plugin never claims an activity result.
        return false;
    }

    @Override
    public void onPreNativePause()
    {
    }
    
    @Override
    public void onPostNativePause()
    {
    }
    
    @Override
    public void onPreNativeResume()
    {
    }
    
    @Override
    public void onPostNativeResume()
    {
    }
}
