/*
 * Decrypts a Base64 string with AES under a key made from a password string. getPlainDef calls
 * deriveKeyBytes, which calls digestHex. digestHex hashes the UTF-8 password with the digest named
 * by InAppBilling.getString and writes the hash as lowercase hex. Its first 16 characters become
 * the key bytes. Any failure makes getPlainDef return null. getInstance lazily creates one shared
 * instance.
 */
package com.solsatra.android.library.iab.common;

import com.solsatra.android.library.iab.InAppBilling;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DefReader
{
	private static DefReader instance = null;
	private final String algorithm = "AES";

	public DefReader()
	{

	}

	public static DefReader getInstance()
	{
		if (instance == null)
		{
			instance = new DefReader();
		}
		return instance;
	}

	public String getPlainDef(String encrypedText, String key)
	{
		String result = null;

		try
		{
			SecretKeySpec skeySpec = new SecretKeySpec(deriveKeyBytes(key), algorithm);
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] decryptedData = cipher.doFinal(Base64.decode(encrypedText));
			result = new String(decryptedData);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	private byte[] deriveKeyBytes(String password)
	{
		byte[] result = null;
		
		String digest = digestHex(password);
		result = digest.getBytes();
		return result;
	}
	
	private String digestHex(String password)
	{
		StringBuffer buff = new StringBuffer();
		try
		{
			MessageDigest md = MessageDigest.getInstance(InAppBilling.getString(0, 135));
	        md.reset();
	        md.update(password.getBytes("UTF-8"));
	        byte[] hashValue = md.digest();
	        for(int i = 0; i < hashValue.length; i++)
	        {
	           // Adding 256 forces three hex digits, e.g. byte 0x0a gives 266 = "10a", so
	           // substring(1) keeps "0a" with its leading zero.
	           int intval = 256 + ((int) hashValue[i] & 0xff);  

	           String hexval = Integer.toString(intval, 16); //produce hex digest  
	           buff.append(hexval.substring(1)); //drop the leading digit, keeping the last 2 hex digits
	        }
		}
		catch(Exception e)
		{
			
		}
		// Sixteen hex characters give 16 key bytes, the size of an AES-128 key.
		return buff.toString().substring(0, 16);
	}
}
