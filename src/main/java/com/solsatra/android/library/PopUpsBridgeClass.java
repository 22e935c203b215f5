/*
 * Static entry points that forward each request to the PopUpsManager singleton, plus On* relays
 * that pass events from Java into the declared native methods. InitBridgeLibrary must run first:
 * it hands the activity and layout to the manager and stores the activity here. DestroyPopUps and
 * ShowPopUpsView dereference that activity to post work onto the UI thread, while the other
 * forwarders call the manager on whatever thread invokes them.
 */
package com.solsatra.android.library;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PopUpsBridgeClass {
	// JAVA called from C++-------------------------------------------------
	static Activity activity = null;

	
	public static void InitBridgeLibrary( Activity parentAvtivity, RelativeLayout parentLayout) {
		PopUpsManager.GetInstance().SetParent( parentAvtivity, parentLayout );
		// Stored even when SetParent has rejected a null argument, so this field and the manager's
		// parent activity are not guaranteed to match.
		activity = parentAvtivity;
	}
	
	public static void onScreenSizeChanged() {
		PopUpsManager.GetInstance().onScreenSizeChanged();
	}
	
	public static void DestroyPopUps() {
		// Teardown is posted to the UI thread, and this throws a NullPointerException if
		// InitBridgeLibrary has not run yet.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				PopUpsManager.GetInstance().OnDestroy();
	        }
	    });		
	}
	
	public static boolean InitPopUps() {
		return PopUpsManager.GetInstance().initPopUpsView();
	}

	public static void CallJavascript( String pMethod ) {
		PopUpsManager.GetInstance().CallJavascript( pMethod );
	}

	public static void EvaluateJavascript( String pValue, long nCookie ) {
		PopUpsManager.GetInstance().EvaluateJavascript( pValue, nCookie );
	}

	public static void SetBackgroundColor( int pAlpha, int pRed, int pGreen, int pBlue ) {
		PopUpsManager.GetInstance().SetBackgroundColor( pAlpha, pRed, pGreen, pBlue );
	}

	public static void OpenBrowser( String pLink ) {
		PopUpsManager.GetInstance().OpenBrowser( pLink );
	}


	public static int ShowPopUpsView( final String pUrl ) {
		PopUpsManager.PopUpsError nRes = PopUpsManager.PopUpsError.E_UNDEFINED;
		try {
	    	// Wrapping the call in a FutureTask lets the calling thread block on get() until the
	    	// UI thread has run ShowComponent and produced its result; when called from the UI
	    	// thread itself, runOnUiThread runs the task at once, so get() returns without
	    	// waiting.
	    	FutureTask<PopUpsManager.PopUpsError> future = new FutureTask<PopUpsManager.PopUpsError>(new Callable<PopUpsManager.PopUpsError>() {
	    		public PopUpsManager.PopUpsError call() {
					return PopUpsManager.GetInstance().ShowComponent(true, pUrl );
				}
			});
			activity.runOnUiThread(future);
			nRes = future.get();
		}
		catch (Exception e) {}
		return nRes.getValue();
	}

	public static void HidePopUpsView() {
		// Unlike DestroyPopUps, this does nothing until InitBridgeLibrary has set the activity.
		if(activity!=null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					PopUpsManager.GetInstance().HideComponent();
		        }
		    });
	    }
	}

	public static int PopUpsViewState() {// will return a state 
		// Yields a ViewState value, or -1 when no view component exists.
		return PopUpsManager.GetInstance().getPopUpsViewState();
	}

	public static  void SetPopUpsViewSize( int pX, int pY, int pWidth, int pHeight ) {
		PopUpsManager.GetInstance().setPopUpsViewPositionSettings( pX, pY, pWidth, pHeight);
	}
	
	public static  void OnControllerEvent( int pCotroller_Key,double state ) {
		PopUpsManager.GetInstance().OnControllerEvent( pCotroller_Key, state ); 
	}
	
	/**
	 * Each relay calls its native counterpart directly on the calling thread, with no switch to
	 * the UI thread.
	 */
	public static void OnErrorMessage(int pErrorType) {nativeOnErrorMessage(pErrorType);}
	public static void OnViewState( int pState ) {nativeOnViewState(pState);}
	public static void OnDownloadState( int pProgress ) {nativeOnDownloadState(pProgress);}
	public static void OnAssetTracking( String pID ) {nativeOnAssetTracking(pID);}
	public static void Log( int pType, String pTag, String pFilter,int pLine_Number ) { nativeLog( pType, pTag, pFilter,pLine_Number);}
	public static void OnJavaScriptEvaluation( String pMessage, long pCookie ) { nativeOnJavaScriptEvaluation( pMessage, pCookie ); }

	
	
	// C++ called from JAVA --------------------------------------------------
	public static native void nativeOnErrorMessage( int msg );
	public static native void nativeOnViewState( int pState );
	public static native void nativeOnScreenSizeChanged(int orientation);
	public static native void nativeOnDownloadState( int pState );
	public static native void nativeOnAssetTracking( String pID );
	public static native void nativeLog( int pType, String pTag, String pFilter,int pLine_Number );
	public static native void nativeOnJavaScriptEvaluation( String pMessage, long pCookie );
}
