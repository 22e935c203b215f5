/*
 * Checked exception that carries a GMPResult and uses that result's composed message as its own
 * exception message.
 */
package com.solsatra.android.library.iab;

public class GMPException extends Exception
{
	GMPResult result;

	public GMPException(GMPResult r)
	{
		this(r, null);
	}

	public GMPException(int response, String message)
	{
		this(new GMPResult(response, message));
	}

	/**
	 * The other constructors all end here, building the GMPResult first when given a code and
	 * message.
	 */
	public GMPException(GMPResult r, Exception cause)
	{
		super(r.getMessage(), cause);
		this.result = r;
	}

	public GMPException(int response, String message, Exception cause)
	{
		this(new GMPResult(response, message), cause);
	}

	public GMPResult getResult()
	{
		return this.result;
	}
}
