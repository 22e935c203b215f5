/*
 * Static helpers for code that has no activity at hand. The context comes from AndroidLibrary, and
 * runOnUiThread compares loopers to choose between a direct call and a post.
 */
package com.solsatra.android.library.GLUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solsatra.android.library.AndroidLibrary;

public class SUtils
{
	public static Context getApplicationContext()
	{
		return AndroidLibrary.getApplicationContext();
	}

	/**
	 * Runs at once on the main thread, else is posted to it.
	 */
	public static void runOnUiThread(Runnable runnable)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			runnable.run();
		}
		else
		{
			// Posted work runs after this method has returned, so callers cannot rely on it having
			// run.
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}
}
