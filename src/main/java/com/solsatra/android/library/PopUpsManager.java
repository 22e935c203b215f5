/*
 * Keeps one lazily created manager that owns the parent activity and layout, a single popup view
 * component and a progress dialog, and reports status as the integer codes of ViewState and
 * PopUpsError. SetParent supplies the activity and layout, and initPopUpsView creates the
 * component. The show, hide, JavaScript and controller calls then delegate to that component, and
 * OnDestroy releases all three so the cycle can start again. Status goes back out to native code
 * through PopUpsBridgeClass.
 */
package com.solsatra.android.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

public class PopUpsManager {
	
	public enum ViewState {
		E_VS_UNDEFINED(-1),
		E_VS_NOT_DOWNLOAD(0),
		E_VS_INVISIBLE(1),
		E_VS_VISIBLE(2);

		private final int value;
		private ViewState(int value) { this.value = value;}
		public int getValue() { return value;}
	}
	
	public enum PopUpsError {
		E_UNDEFINED(-1),
		E_SUCCESSFUL(0),
		E_FILE_NOT_VALID(1),
		E_FILE_DOWNLONDING(2),
		E_FILE_DOWNLOND_FAILED(3),
		E_BRIDGE_CLASS_NEVER_INIT(4),
		E_UNZIP_FAILED(5),
		E_FAILED_TO_CREATE_WEBVIEW(6);

		private final int value;
		private PopUpsError(int value) {this.value = value;}
		public int getValue() {return value;}
	}

	private static PopUpsManager instance;
	private RelativeLayout parentLayout; // the layout that will handle our view
	private int width = 0;// width of the current component
	private int height = 0;// height of the current component 
	private PopUpsViewComponent popUpsView = null; // our popups view.
	Activity parentActivity; // the activity that our view will be handle by
	ProgressDialog progressDialog; // progress message shown to the user
	
	// -------------------------------------------------
	private PopUpsManager()
	{}
	
	/**
	 * Creates the instance on the first call, and every later call returns that same object.
	 */
	public static PopUpsManager GetInstance()
	{
		if(instance == null)
			instance = new PopUpsManager();
		return instance;
	}

	/**
	 * Replaces any existing component; if the constructor throws, the exception propagates instead
	 * of false being returned.
	 */
	public boolean initPopUpsView()
	{
		popUpsView = new PopUpsViewComponent(this);
		return popUpsView!=null;
	}
	public void onScreenSizeChanged(){
		// Passes the Configuration orientation integer to native code; SetParent must have run
		// first because parentActivity is dereferenced here.
		PopUpsBridgeClass.nativeOnScreenSizeChanged(parentActivity.getResources().getConfiguration().orientation);
	}
	
	public void setPopUpsViewPositionSettings(int x, int y, int width, int height)
	{
		if(popUpsView!=null) {
			getPopUpsView().setPositionSettings(x, y, width, height);
		}
	}

	/**
	 * Static hook for back presses: returns false when there is no manager or no view, and
	 * otherwise returns the result of the view's onBackPressed.
	 */
	public static boolean handleBackKey()
	{
		if (instance != null) {
			return instance.handleBackPress();
		}
	    return false;
	}
	
	public void CallJavascript( final String pMethod ) {
		if( popUpsView != null ) {
			popUpsView.CallJavascript( pMethod );
		}
	}
	
	public void EvaluateJavascript( final String pValue, final long pCookie ) {
		if( popUpsView != null ) {
			popUpsView.EvaluateJavascript( pValue, pCookie );
		}
	}
	
	public void SetBackgroundColor( int pAlpha, int pRed, int pGreen, int pBlue ) {
		popUpsView.SetBackgroundColor( pAlpha, pRed, pGreen, pBlue );
	}
	
	 private boolean handleBackPress() {
		 if(popUpsView!=null) 
			 return popUpsView.onBackPressed();
		 return false;
	}
	
	 public static boolean IsPopupShow() {
		// True only when the component reports E_VS_VISIBLE, whose value is 2; with no manager or
		// no view the result is false.
		return instance != null && instance.getPopUpsViewState() == ViewState.E_VS_VISIBLE.getValue();
	}
	 
	public PopUpsError ShowComponent( boolean pWithErrors, String pContent )
	{
		PopUpsError nRes = PopUpsError.E_UNDEFINED;
		// Without a component, error code 6 is both sent to native code and returned, so
		// ShowPopUpsView passes it back as well.
		if(getPopUpsView() == null)  {
			nRes = PopUpsError.E_FAILED_TO_CREATE_WEBVIEW;
			OnErrorMessage( nRes.getValue() );
			return nRes;
		}
			
		nRes = getPopUpsView().ShowComponent(pWithErrors,pContent);
		return nRes;
	}

	public void HideComponent()
	{
		getPopUpsView().HideComponent();
	}

	//---------------------------------
	public int getPopUpsViewState()
	{
		// Falls back to E_VS_UNDEFINED, which is -1, when no component exists.
		return getPopUpsView() != null ? getPopUpsView().getPopUpsViewState() : ViewState.E_VS_UNDEFINED.getValue();
	}

	public void OnDestroy()
	{
		// Acts only when both the view and the parent activity are set, so a second call does
		// nothing.
		if(popUpsView != null && parentActivity != null ) {
			popUpsView.OnDestroy();
			// The dialog must be hidden before parentActivity is cleared, because
			// ShowProgressDialogue calls runOnUiThread on that activity.
			ShowProgressDialogue("", false);
			popUpsView = null;
			parentLayout = null;
			parentActivity = null;
		}
	}

	public void OnPause() {popUpsView.OnPause();}
	public void OnResume() {popUpsView.OnResume();}
	
	public void OpenBrowser( final String pAdress ) {
		// Null or empty addresses are ignored, and any exception from parsing the URI or starting
		// the activity is swallowed.
		if( pAdress == null || pAdress.isEmpty() ) {return;}
		try {
			Intent browserIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( pAdress ) );
			parentActivity.startActivity(browserIntent);
		}catch(Exception e) {/*failed to start intent*/}
	}
	
	public void ShowProgressDialogue( final String pMessage, final boolean pShow) {
		parentActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Showing dismisses the current dialog first, so the field never holds more than
				// one; hiding when no dialog exists does nothing.
				if(pShow==true)
	            {
	            	if(progressDialog!=null)
	            		progressDialog.dismiss();// hide any previous as we will show new message
	            	progressDialog = new ProgressDialog( parentActivity );
	            	// The dialog is not cancelable, so it goes away only through a later call to
	            	// this method.
	            	progressDialog.setCancelable( false );
	            	progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
	            	progressDialog.setMessage( pMessage );
	            	progressDialog.show();
	            }
	            else if(progressDialog!=null)
	            {
		    		  progressDialog.hide();
		    		  progressDialog=null;
	            }
	        }
		});
	  }
	
	public void OnControllerEvent( int pController, double state )
	{
		popUpsView.OnControllerEvent(pController,state);
	}

	/**
	 * Stores the size that the two getters below return; it does not change the view's position
	 * settings.
	 */
	public void SetComponentSize( int pWidth, int pHeight )
	{
		width = pWidth;
		height = pHeight;
	}

	
	// getters------------------------------------------------------------		
	public int GetPopUpsViewWidth()
	{
		return width;
	}

	public int GetPopUpsViewHeight()
	{
		return height;
	}
	
	public PopUpsViewComponent getPopUpsView()
	{
		return popUpsView;
	}

	
	// Callbacks to C++ ----------------------------------------------------------
	public void OnErrorMessage( int msg) {
		PopUpsBridgeClass.OnErrorMessage(msg);
	}

	public void OnViewState( int msg ) {
		PopUpsBridgeClass.OnViewState(msg);
	}
	
	public void OnDownloadState( int msg ) {
		PopUpsBridgeClass.OnDownloadState(msg);
	}
	
	// setters -----------------------------------------------------
	public void SetParent( Activity pParentActivity, RelativeLayout pParentLayout )
	{
		// If either argument is null, -1 is reported to native code and the previous parent is
		// kept unchanged.
		if( pParentActivity == null || pParentLayout == null )  {
			OnErrorMessage( PopUpsError.E_UNDEFINED.getValue() );
			return;
		}
		parentActivity = pParentActivity;
		parentLayout = pParentLayout;
	}

	public RelativeLayout GetParentLayout()
	{
		return parentLayout;
	}

	public Activity GetParentActivity()
	{
		return parentActivity;
	}

}
