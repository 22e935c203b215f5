/*
 * Forwards the host activity's lifecycle events to AndroidUtils and to a plugin event dispatcher.
 * It interleaves the two so plugins get pre- and post-native hooks around the utility layer's own
 * pause and resume. StartDispatcher has to be called first, since it stores the activity and loads
 * the plugins that the later calls reach.
 */
package com.solsatra.android.library.PackageUtils.Dispatchers;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.solsatra.android.library.PackageUtils.AndroidUtils;
import com.solsatra.android.library.PackageUtils.PluginSystem.PluginEventDispatcher;

public class SignalDispatcher
{
    private PluginEventDispatcher dispatcher = new PluginEventDispatcher();

    public void StartDispatcher(Activity mainActivity, ViewGroup mainViewGroup)
    {
        AndroidUtils.SetActivityRef(mainActivity);
        dispatcher.LoadPlugins(mainActivity, mainViewGroup);
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent data)
    {
        dispatcher.onActivityResult(requestCode, resultCode, data);
    }

    public void OnPause()
    {
        // The plugins' pre-pause hooks run before AndroidUtils.onPause and their post-pause hooks
        // run after it, so a plugin can stop its work before the pause happens.
        AndroidUtils.onPreNativePause();
        dispatcher.onPreNativePause();
        AndroidUtils.onPause();
        dispatcher.onPostNativePause();
        AndroidUtils.onPostNativePause();
    }

    public void OnResume()
    {
        // Resume follows the same order as pause, so the plugins' post-resume hooks run only after
        // AndroidUtils.onResume.
        AndroidUtils.onPreNativeResume();
        dispatcher.onPreNativeResume();
        AndroidUtils.onResume();
        dispatcher.onPostNativeResume();
        AndroidUtils.onPostNativeResume();
    }
}
