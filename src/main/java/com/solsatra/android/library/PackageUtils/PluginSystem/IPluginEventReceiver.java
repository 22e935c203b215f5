/*
 * Callback contract a plugin implements: start with an activity and container view, an
 * activity-result hook returning a boolean, and hooks before and after native pause and resume.
 */
package com.solsatra.android.library.PackageUtils.PluginSystem;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

public interface IPluginEventReceiver
{
	public boolean onActivityResult(int requestCode, int resultCode, Intent data);
	public void onPluginStart(final Activity activity, final ViewGroup frameLayout);
	public void onPreNativePause();
	public void onPostNativePause();
	public void onPreNativeResume();
	public void onPostNativeResume();
}
