/*
 * Sets up an activity to host a native engine. Create stores the settings statically, lays a
 * full-screen RelativeLayout over the activity's content, loads the native library and hands the
 * display size and density to native code. Without the installer it starts the engine at once: a
 * SignalDispatcher bound to the activity and root layout, then native init, then immersive mode.
 * With the installer, Resume launches an installer activity with request code 100, and
 * onActivityResult starts the engine only when it returns result code 1. Pause, Resume and
 * activity results reach the dispatcher only after initialization, and Create must run before any
 * other call.
 */
package com.solsatra.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solsatra.android.library.GLUtils.LowProfileListener;
import com.solsatra.android.library.GLUtils.TopLayer;
import com.solsatra.android.library.PackageUtils.Dispatchers.SignalDispatcher;
import com.solsatra.android.library.PackageUtils.JNIBridge;

import java.lang.ref.WeakReference;

public class AndroidLibrary
{
	/**
	 * Options passed to Create; each setter returns this so calls can be chained.
	 */
	public static class CreationSettings
	{
		/**
		 * Held weakly so the settings do not keep the activity alive; get() returns null once it
		 * is collected, and the callers below assume it is still reachable.
		 */
		private WeakReference<Activity> activity = null;
		private ViewGroup viewGroup = null;
		private boolean useCrashlytics = false;
		private boolean useInstaller = false;
		
		public CreationSettings setActivity(Activity value)
		{
			activity = new WeakReference<Activity>(value);
			return this;
		}
		
		public CreationSettings setViewGroup(ViewGroup value)
		{
			viewGroup = value;
			return this;
		}
		
		public CreationSettings setUseInstaller(boolean value)
		{
			useInstaller = value;
			return this;
		}

		public CreationSettings setUseCrashlytics(boolean value)
		{
			useCrashlytics = value;
			return this;
		}
	}
	
	/**
	 * Static, so shared by every instance and replaced on each Create.
	 */
	private static RelativeLayout rootLayout = null;
	private static CreationSettings settings = null;
		
	private SignalDispatcher dispatcher = null;
	
	/**
	 * Set once the engine has started, either in Create or after a successful installer result;
	 * gates forwarding to the dispatcher.
	 */
	private boolean initialized = false;

	private void startDispatcher()
	{
		dispatcher = new SignalDispatcher();
		dispatcher.StartDispatcher(settings.activity.get(), rootLayout);
	}
	
	private void initNative()
	{
		JNIBridge.NativeInit();
	}
	
	private void startEngine()
	{
		startDispatcher();
		initNative();
		LowProfileListener.ActivateImmersiveMode(settings.activity.get());
	}
	
	public void Create(Bundle savedInstanceState, CreationSettings settings)
	{
		AndroidLibrary.settings = settings;
		if(AndroidLibrary.settings.useCrashlytics)
		{
		}
		
		
		// The layout fills its parent and is added over the existing content view, and TopLayer
		// uses it as its container.
		rootLayout = new RelativeLayout(settings.activity.get());
		settings.activity.get().addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootLayout.invalidate();
		
		TopLayer.SetContainer(rootLayout);
		
		// Loaded before the NativeSetDisplayInfo call, since JNI native methods can only be called
		// after their library is loaded.
		System.loadLibrary("Atlas");
		
		DisplayMetrics dm = new DisplayMetrics();
		getActivityContext().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The metrics size can exclude system decorations, so the real size below replaces it
		// where available.
		int wPX = dm.widthPixels, hPX = dm.heightPixels, rw = dm.widthPixels, rh = dm.heightPixels;
		
		// getRealSize exists from API 17; on older devices or on any exception the metrics size is
		// kept.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			try 
			{
				Point p = new Point();
				getActivityContext().getWindowManager().getDefaultDisplay().getRealSize(p);
				
				rw = p.x;
				rh = p.y;
			} catch (Exception e) 
			{ ; }
		}
		
		JNIBridge.NativeSetDisplayInfo(rw, rh, dm.xdpi, dm.ydpi);
		
		// With the installer enabled, the engine stays off until onActivityResult.
		if(!settings.useInstaller)
		{
			startEngine();
			initialized = true;
		}
	}
	
	public void Pause()
	{
		if(initialized)
		{
			dispatcher.OnPause();
		}
	}
	
	public void Resume()
	{
		if(initialized)
		{
			dispatcher.OnResume();
		}
		else if(settings.useInstaller)
		{
			try
			{
				Intent i = new Intent();
				
				Activity activity = settings.activity.get();
				
				i.setClassName(activity.getPackageName(), "com.solsatra.android.library.installer.GameInstaller");
				i.putExtras(activity.getIntent());
	            activity.startActivityForResult(i,100);
			}
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
		}
	}
	
	public void Destroy()
	{
		
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(initialized)
		{
			dispatcher.OnActivityResult(requestCode, resultCode, data);
		}
		else if(settings.useInstaller)
		{
			// Any other request or result code leaves the engine off, so the next Resume launches
			// the installer again.
			if(requestCode == 100)
			{
				if(resultCode == 1)
				{
					startEngine();
					initialized = true;
				}
			}
		}
	}
		
	/**
	 * Both return null before Create.
	 */
	public static Activity getActivityContext() { return settings == null ? null : settings.activity.get(); }
	public static Context getApplicationContext() { return settings == null ? null : settings.activity.get().getApplicationContext(); }
}
