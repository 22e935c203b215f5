/*
 * Present raises a view within its parent and then raises the shared container within its own
 * parent, so both end on top. Until SetContainer runs, only the view is raised.
 */
package com.solsatra.android.library.GLUtils;

import android.view.View;
import android.view.ViewGroup;

/**
 * The layout that stays above the game's view; views presented in it come to its front.
 */
public class TopLayer
{
	private static ViewGroup container = null;

	public static void SetContainer(ViewGroup value)
	{
		container = value;
	}

	public static void Present(View view)
	{
		view.bringToFront();
		if (container != null)
		{
			container.bringToFront();
		}
	}
}
