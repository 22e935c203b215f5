/*
 * Pairs a numeric response code with a message whose text GMPUtils describes.
 */
package com.solsatra.android.library.iab;

public class GMPResult
{
	int response;
	String message;

	public GMPResult(int response, String message)
	{
		this.response = response;
		// A blank message becomes just the code's description. A message "x" with code 0 becomes
		// "x (response: " + description + ")".
		if ((message == null) || (message.trim().length() == 0))
			this.message = GMPUtils.getInstance().getResponseDesc(response);
		else {
			this.message = (message + " (response: " + GMPUtils.getInstance().getResponseDesc(response) + ")");
		}
	}

	public int getResponse()
	{
		return this.response;
	}

	public String getMessage()
	{
		return this.message;
	}

	/**
	 * Only code 0 counts as success, and every other code is a failure.
	 */
	public boolean isSuccess()
	{
		return this.response == 0;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	public boolean isOwned()
	{
		// True only for response code 7.
		return this.response == 7;
	}

	public String toString()
	{
		return "GMPResult: " + getMessage();
	}
}
