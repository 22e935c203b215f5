/*
 * A plug-in whose lifecycle callbacks do nothing and which never claims an activity result. Its
 * only work is the static location check, which reads the app's grants through the application
 * context.
 */
package com.solsatra.android.library.PackageUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.solsatra.android.library.GLUtils.SUtils;
import com.solsatra.android.library.PackageUtils.PluginSystem.IPluginEventReceiver;

public class PermissionPlugin implements IPluginEventReceiver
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

    }

    public void onPostNativeResume()
    {

    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Returning false leaves the result to other plug-ins. The dispatcher ORs the answers, so
        // this false never hides another plug-in's true.
        return false;
    }

    /**
     * True when the app holds either location permission, fine or coarse.
     */
    public static boolean isLocationPermissionEnabled()
    {
        Context context = SUtils.getApplicationContext();
        // Grants are read fresh at each call, so a permission granted or revoked in settings shows
        // up at the next check. The coarse check runs only when fine is not granted, and coarse
        // alone is enough for true.
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
