/*
 * Wraps android.util.Base64. Encoding yields one unbroken line. Decoding first checks the text
 * against the alphabet, then turns the platform's IllegalArgumentException into
 * Base64DecoderException, so callers handle a single checked type.
 */
package com.solsatra.android.library.iab.common;

/**
 * Base64 of the store's keys, signatures and stored values.
 */
public class Base64
{
	public static String encode(byte[] data)
	{
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] text) throws Base64DecoderException
	{
		// The bytes become a String in the platform default charset, which reads the ASCII
		// alphabet the same in any common charset.
		return decode(new String(text));
	}

	/**
	 * Line breaks and spaces are skipped; any other character outside the alphabet is refused.
	 */
	public static byte[] decode(String text) throws Base64DecoderException
	{
		// android.util.Base64 skips characters outside its alphabet, so they are refused here first.
		if (!text.matches("[A-Za-z0-9+/=\\s]*"))
		{
			throw new Base64DecoderException("not base64: " + text);
		}
		try
		{
			return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
		}
		catch (IllegalArgumentException e)
		{
			throw new Base64DecoderException(e.getMessage());
		}
	}
}
