/*
 * Connects the plugin system's lifecycle callbacks to AdsManager: start initializes it with the
 * activity and its view, the post-pause and pre-resume hooks forward to Pause and Resume, and the
 * remaining hooks do nothing.
 */
package com.solsatra.adsmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

public class AdsManagerPlugin implements IPluginEventReceiver
{
    @Override
    public void onPluginStart(Activity activity, ViewGroup activityView)
    {
        AdsManager.Init(activity, activityView);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Activity results are never consumed here.
        return false;
    }

    @Override
    public void onPreNativePause()
    {

    }

    @Override
    public void onPostNativePause()
    {
        AdsManager.Pause();
    }

    @Override
    public void onPreNativeResume()
    {
        AdsManager.Resume();
    }

    @Override
    public void onPostNativeResume()
    {

    }

}
