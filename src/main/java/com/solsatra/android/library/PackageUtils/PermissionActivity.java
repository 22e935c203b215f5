package com.solsatra.android.library.PackageUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback 
{
	/**
	 * Only these states drive onResume; results reported to the caller are 1 for granted and 2 for
	 * every failure path.
	 */
	private final int stateRequesting  = 1;
	private final int stateResumed     = 2;
	private final int stateFinished    = 3;
	
	private int state = stateRequesting;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			// The request code must stay 701 to match the case handled in
			// onRequestPermissionsResult.
			ActivityCompat.requestPermissions(this, new String[]{extras.getString("permissionType")}, 701);
			state = stateRequesting;
		}
		else
		{
			//fail
			setResult(2);
			finish();	
		}
	}
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
	{
		// Set before any result so a later onResume cannot overwrite it with a failure.
		state = stateFinished;
		
	    // An empty grant array is treated as a refusal.
	    if(grantResults.length<1)
	    {
	        setResult(2);
	        finish();
	    }
	    else
	    {
	    	switch (requestCode)
	    	{
            	case 701:
                	if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
                	{	
                		//ok
                		setResult(1);
                	}
                	else
                	{
                		//fail
                		setResult(2);
                	}
                	finish();
                	return;
            }
	    }
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			//user canceled the request
			setResult(2);
			finish();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	protected void onResume()
	{
		super.onResume();
		
		//always finish on resume if no result is given:
		//when no callback has been delivered since the request and the activity resumes again, report failure
		if(state == stateRequesting)
		{
			//first post request resume
			state = stateResumed;
		}
		else if(state == stateResumed)
		{
			//second resume without a callback result -> fail
			setResult(2);
			finish();
		}
	}
}
