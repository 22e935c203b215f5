/*
 * Hosts a Unity player as the whole content view and runs an AndroidLibrary instance beside it.
 * onCreate first finishes a duplicate launcher start, then builds the player, then creates the
 * library against the player's view when that view is a ViewGroup. Pause and resume reach both
 * objects, activity results go only to the library, and key, touch and generic motion events are
 * injected into the player.
 */
package com.quaratra.android.ANMP.GloftBOHM;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solsatra.android.library.AndroidLibrary;
import com.unity3d.player.UnityPlayer;

public class UnityMainActivity extends Activity {

    private AndroidLibrary m_library;
    /**
     * Stays null when onCreate returns early, which is why later callbacks test it before use.
     */
    protected UnityPlayer mUnityPlayer;

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d("UnityMainActivity", "onCreate called!");
		// A launcher intent on a non-root task means the game is already running
		if (!isTaskRoot()) {
			// getAction can return null, so it is checked before equals is called on it.
			final String intentAction = getIntent().getAction();
			if (null != intentAction && intentAction.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}
		mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        m_library = new AndroidLibrary();
        View playerView = mUnityPlayer.getView();

        // The library is created only when there is a ViewGroup to attach to; otherwise Create is
        // skipped and the view's actual type is logged.
        if (ViewGroup.class.isInstance(playerView))
        {
			AndroidLibrary.CreationSettings settings = new AndroidLibrary.CreationSettings();
			settings.setActivity(this).setViewGroup((ViewGroup)playerView)
			.setUseCrashlytics(false)
			.setUseInstaller(false);
			m_library.Create(savedInstanceState , settings);
        } else {
            Log.e("UnityMainActivity", "Unity Player View is not a viewGroup, it's a " + playerView.toString());
        }
    }

    @Override protected void onPause()
    {
        super.onPause();
        m_library.Pause();
        if (mUnityPlayer != null) mUnityPlayer.pause();
    }

    @Override	protected void onResume()
    {
        super.onResume();
        m_library.Resume();
		if (mUnityPlayer != null) mUnityPlayer.resume();
    }

   	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	m_library.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (mUnityPlayer != null) mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override protected void onDestroy() {
		// The player is shut down before the superclass tears the activity down.
		if (mUnityPlayer != null) mUnityPlayer.quit();
		super.onDestroy();
	}

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no player, as after an early finish, events fall back to the default Activity
		// handling.
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyDown(keyCode, event); }
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyUp(keyCode, event); }
	@Override public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onTouchEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onGenericMotionEvent(event); }

	/**
	 * The empty body drops Back presses, so the default behaviour of finishing the activity does
	 * not run.
	 */
	@Override public void onBackPressed() {
	}
}
