/*
 * LoadPlugins builds the list by reflection, which needs an accessible no-argument constructor,
 * and then starts every plug-in it loaded. The result, pause and resume calls that follow walk the
 * same list in load order.
 */
package com.solsatra.android.library.PackageUtils.PluginSystem;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Starts the plug-ins named in PluginListInternal, then PluginListExternal, and passes the
 * activity's events on to them in that order. A name whose class is not in the build is skipped.
 */
public class PluginEventDispatcher
{
	/**
	 * LoadPlugins adds to this list without clearing it, so it is meant to be called once per
	 * dispatcher.
	 */
	private ArrayList<IPluginEventReceiver> plugins = new ArrayList<IPluginEventReceiver>();

	public void LoadPlugins(Activity activity, ViewGroup viewGroup)
	{
		loadList(PluginListInternal.list);
		loadList(PluginListExternal.list);
		for (IPluginEventReceiver plugin : plugins)
		{
			plugin.onPluginStart(activity, viewGroup);
			Log.i("PluginEventDispatcher", "started " + plugin.getClass().getName());
		}
	}

	private void loadList(String[] names)
	{
		for (String name : names)
		{
			try
			{
				// A class that does not implement IPluginEventReceiver fails this cast with
				// ClassCastException. The general catch below logs that failure and skips the
				// class.
				plugins.add((IPluginEventReceiver)Class.forName(name).getDeclaredConstructor().newInstance());
			}
			catch (ClassNotFoundException e)
			{
				// A missing class is logged at debug level only, and any other failure as an
				// error. Either way, loading goes on with the next name.
				Log.d("PluginEventDispatcher", "not in this build: " + name);
			}
			catch (Exception e)
			{
				Log.e("PluginEventDispatcher", "cannot create " + name, e);
			}
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		boolean handled = false;
		for (IPluginEventReceiver plugin : plugins)
		{
			// Every plug-in gets the result even after one has handled it, because |= does not
			// short-circuit. The answer is true if any plug-in returned true.
			handled |= plugin.onActivityResult(requestCode, resultCode, data);
		}
		return handled;
	}

	public void onPreNativePause()
	{
		for (IPluginEventReceiver plugin : plugins)
		{
			plugin.onPreNativePause();
		}
	}

	public void onPostNativePause()
	{
		for (IPluginEventReceiver plugin : plugins)
		{
			plugin.onPostNativePause();
		}
	}

	public void onPreNativeResume()
	{
		for (IPluginEventReceiver plugin : plugins)
		{
			plugin.onPreNativeResume();
		}
	}

	public void onPostNativeResume()
	{
		for (IPluginEventReceiver plugin : plugins)
		{
			plugin.onPostNativeResume();
		}
	}
}
