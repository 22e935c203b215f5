package com.solsatra.android.library.iab.common;

/**
 * Base64 of the store's keys, signatures and stored values.
 */
public class Base64
{
	public static String encode(byte[] data)
	{
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(byte[] text) throws Base64DecoderException
	{
		return decode(new String(text));
	}

	/**
	 * Line breaks and spaces are skipped; any other character outside the alphabet is refused.
	 */
	public static byte[] decode(String text) throws Base64DecoderException
	{
		try
		{
			return java.util.Base64.getDecoder().decode(text.replaceAll("\\s", ""));
		}
		catch (IllegalArgumentException e)
		{
			throw new Base64DecoderException(e.getMessage());
		}
	}
}
