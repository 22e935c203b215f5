/*
 * Holds a pair of AES ciphers keyed by PBKDF2 with HMAC-SHA1 over a password string. The
 * derivation uses 1000 iterations, a 256-bit output and a 32-byte salt that ensureSalt makes once
 * and keeps Base64-encoded in preferences. encrypt and decrypt return Base64 ciphertext and plain
 * text, and both move a shared position counter over a ten-slot history. getValue builds a digit
 * string from position and the keyDigits table. The static getString Base64-decodes a string
 * resource and falls back to the shared instance's decrypt cipher, giving an empty string if both
 * fail.
 */
package com.solsatra.android.library.iab.common;

import android.content.Context;
import android.text.TextUtils;

import com.solsatra.android.library.R;
import com.solsatra.android.library.iab.utils.SUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class StringEncrypter
{
	// Internal variables
	private final String algorithm = "AES";
	Cipher encryptCipher, decryptCipher;
	SecretKeySpec secretKey;
	String password;
	byte[] salt = null;
	final int iterations = 1000;
	final int saltSize = 32;
	final int keySize = 256;
	int[] keyDigits = new int[10];
	int position;

	String keyCode;
	String[] history = new String[10];

	public StringEncrypter(String base64EncodedPublicKey, String sKeyKode)
	{
		password = base64EncodedPublicKey;
		keyCode = sKeyKode;
		// keyCode needs at least eight characters, each a decimal digit; a non-digit throws
		// NumberFormatException out of the constructor.
		keyDigits[0] = Integer.parseInt("" + keyCode.charAt(2));
		keyDigits[1] = Integer.parseInt("" + keyCode.charAt(3));
		keyDigits[2] = Integer.parseInt("" + keyCode.charAt(4));
		keyDigits[3] = Integer.parseInt("" + keyCode.charAt(5));
		keyDigits[4] = Integer.parseInt("" + keyCode.charAt(6));
		keyDigits[5] = Integer.parseInt("" + keyCode.charAt(7));

		try
		{
			// Any exception here is swallowed, leaving the ciphers unset so encrypt and decrypt
			// end in their catch blocks.
			secretKey = new SecretKeySpec(deriveKey(password.toCharArray()), algorithm);
			// Initialize the encryption cipher using the previously created
			// private key
			encryptCipher = Cipher.getInstance(algorithm);
			encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

			// Initialize the decryption cipher using the previously created
			// private key
			decryptCipher = Cipher.getInstance(algorithm);
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
		}
		catch (Exception e)
		{
		}

		keyDigits[6] = Integer.parseInt("" + keyCode.charAt(0));
		keyDigits[7] = Integer.parseInt("" + keyCode.charAt(1));
		// These two slots hold two-digit numbers, e.g. keyCode "01234567" gives 25 and 37.
		keyDigits[8] = Integer.parseInt("" + keyCode.charAt(2) + keyCode.charAt(5));
		keyDigits[9] = Integer.parseInt("" + keyCode.charAt(3) + keyCode.charAt(7));
	}

	public StringEncrypter()
	{
		secretKey = null;
		encryptCipher = null;
		decryptCipher = null;
	}

	public StringEncrypter(String base64EncodedPublicKey)
	{
		password = base64EncodedPublicKey;
		// Without a keyCode every slot is -1, so getValue then starts with "-1".
		keyDigits[0] = -1;
		keyDigits[1] = -1;
		keyDigits[2] = -1;
		keyDigits[3] = -1;
		keyDigits[4] = -1;
		keyDigits[5] = -1;
		try 
		{
			secretKey = new SecretKeySpec(deriveKey(password.toCharArray()), algorithm);
			// Initialize the encryption cipher using the previously created
			// private key
			encryptCipher = Cipher.getInstance(algorithm);
			encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

			// Initialize the decryption cipher using the previously created
			// private key
			decryptCipher = Cipher.getInstance(algorithm);
			decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
		}
		catch (Exception e) 
		{
		}
		keyDigits[6] = -1;
		keyDigits[7] = -1;
		keyDigits[8] = -1;
		keyDigits[9] = -1;
	}

	void ensureSalt()
	{
		try
		{
			SecureRandom r = new SecureRandom();

			// The preference key and name come from the static getString, so this step goes
			// through resource decoding and may create the shared instance.
			String saltString = SUtils.getPreferenceString(getString(R.string.IAB_C), getString(R.string.IAB_B));
			// A stored salt is reused so the same password derives the same key across runs; only
			// when none is stored is a random salt made and saved.
			if (TextUtils.isEmpty(saltString))
			{	
				salt = new byte[saltSize];
				r.nextBytes(salt);
				saltString = Base64.encode(salt);
				SUtils.setPreference(getString(R.string.IAB_C), saltString, getString(R.string.IAB_B));
			}
			else
			{ // The salt was already generated, just decode it
				salt = Base64.decode(saltString);
			}
		}
		catch (Exception e)
		{
		}
	}

	private byte[] deriveKey(char[] pass) throws NoSuchAlgorithmException, InvalidKeySpecException
	{
		// The salt is loaded lazily, once per object.
		if (salt == null)
		{
			ensureSalt();
		}

		PBEKeySpec spec = new PBEKeySpec(pass, salt, iterations, keySize);

		SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		return f.generateSecret(spec).getEncoded();
	}

	public String getValue()
	{
		// Worked case: position 8 and keyCode "01234567" give modulo 2 and keyDigits[2] = 4, then
		// indices 3 and 4 are appended, giving "434".
		int modulo = position % 6;

		String result0 = "" + keyDigits[modulo];
		int modulo2 = (modulo + 1) % keyDigits.length;
		result0 += modulo2;
		int modulo3 = (modulo2 + 1) % (keyDigits.length - 2);
		result0 += modulo3;
		return result0;
	}

	/**
	 * Encrypt and Encode
	 */
	public String encrypt(String strClearText)
	{
		String strEncrypted = "";

		try
		{
			// position runs from 1 to 10; stepping past 10 wraps to 1, and it moves even when
			// encryption then fails.
			position++;

			if (position > history.length)
				position = 1;

			byte[] utf8 = strClearText.getBytes();

			// Encrypt
			byte[] enc = encryptCipher.doFinal(utf8);

			// Encode bytes to base64 to get a string
			strEncrypted = Base64.encode(enc);

			// The slot is written only after encryption succeeds.
			history[position - 1] = strClearText;
		}
		catch (Exception e)
		{
			strEncrypted = "";
		}
		return strEncrypted;
	}

	/**
	 * Decode and Decrypt
	 */
	public String decrypt(String strEncrypted)
	{
		String strDecrypted = null;
		try
		{
			// Stepping back wraps 0 to 10, so an encrypt followed by a decrypt returns position to
			// where it started, e.g. 10 to 1 and back to 10.
			position--;

			if (position <= 0)
				position = history.length;

			// Decode base64 to get bytes
			byte[] dec = Base64.decode(strEncrypted);

			// Decrypt
			byte[] utf8 = decryptCipher.doFinal(dec);

			strDecrypted = new String(utf8);

			history[position - 1] = strDecrypted;

		}
		catch (Exception e)
		{
			strDecrypted = null;
		}
		return strDecrypted;
	}
	static StringEncrypter instance;
	
	
	static String decryptBase64(int key)
	{
		Context context = SUtils.getContext();
		String base64EncodedPublicKey = context.getString(key); 
		String result = "";
		
        // The resource is first read as Base64; only if decoding throws are its raw bytes passed
        // to the shared instance's decrypt cipher.
        try
        {
        	result = new String(Base64.decode(base64EncodedPublicKey.getBytes()));
        }
        catch (Exception e)
        {
			try 
			{
				byte[] enc = context.getString(key).getBytes();				
				// Decrypt
				byte[] utf8 = instance.decryptCipher.doFinal(enc);			
				result = new String(utf8);
			}
			catch (Exception e1) 
			{
				result = "";
			}        	
        }

		return result;
	}
	
	static public String getString(int key)
	{
		// The shared instance must exist before decryptBase64 reads its cipher.
		if (instance == null)
		{
			instance = new StringEncrypter();
		}
		return decryptBase64(key);
	}
}
