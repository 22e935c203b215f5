/*
 * ActivateImmersiveMode attaches a listener to the activity's decor view and then applies the
 * immersive flags. The listener reapplies the same flags whenever a visibility change reports the
 * full-screen bit cleared.
 */
package com.solsatra.android.library.GLUtils;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the activity in immersive full screen: when the system bars come back, they are hidden
 * again.
 */
public class LowProfileListener implements View.OnSystemUiVisibilityChangeListener
{
	private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		| View.SYSTEM_UI_FLAG_FULLSCREEN
		| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	private final View decorView;

	private LowProfileListener(View decorView)
	{
		this.decorView = decorView;
	}

	public static void ActivateImmersiveMode(Activity activity)
	{
		View decorView = activity.getWindow().getDecorView();
		// The listener is set before the flags are applied, so the changes those flags cause
		// already reach it.
		decorView.setOnSystemUiVisibilityChangeListener(new LowProfileListener(decorView));
		decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
	}

	public void onSystemUiVisibilityChange(int visibility)
	{
		// Only the full-screen bit is tested. A change that leaves it set gets no reaction.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
		{
			decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
		}
	}
}
