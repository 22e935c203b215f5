package com.solsatra.android.library.iab;

import android.text.TextUtils;

import com.solsatra.android.library.iab.common.Base64;
import com.solsatra.android.library.iab.common.Base64DecoderException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;

/**
 * Yields a PurchaseInfo only for data whose signature verifies against the app key.
 */
class PurchaseVerifier {

	
	public static PurchaseInfo createVerifiedPurchase(String purchaseData , String signature){
		PurchaseInfo purchase = null;
		
		// Returns null when the data is null, the signature is null or empty, verification fails,
		// or the JSON cannot be parsed.
		if(purchaseData != null) {
			if( !TextUtils.isEmpty(signature) ) {
				// The key is rebuilt in native code from InAppBilling.gk() on every call.
				PublicKey key = gk(InAppBilling.gk());
				
				if(verifySignature(key, purchaseData, signature)){
					try {
						purchase = new PurchaseInfo(purchaseData, signature);
					} catch (JSONException e) {
						// Malformed purchase data yields no purchase
					}
				}
			}
		}
		
		return purchase;
	}
	
	
	
	  /*
	   * Builds a public key from the given key spec
	   */
	  public static PublicKey generatePublicKey(KeyFactory keyFactory, X509EncodedKeySpec keySpec){
		  
			try{
				return keyFactory.generatePublic(keySpec);
			}catch (InvalidKeySpecException e) {
				// Rethrown unchecked, so callers need not declare InvalidKeySpecException.
				throw new  IllegalArgumentException(e);
			}
	  }
	  
	  
	  /**
	   * Verifies that the data was signed with the given signature.
	   * @param key the public key to use for verifying.
	   * @param signedData the signed JSON string (signed, not encrypted)
	   * @param signature the base64-encoded signature for the data
	   * @return true if the signature is valid
	   */
	  public static boolean verifySignature(PublicKey key, String signedData, String signature) {
		  
	      Signature sig;
	      Boolean result = false;
	      try {
	          // SHA1withRSA over the platform-default byte encoding of the data; the signature is
	          // base64-decoded before checking.
	          sig = Signature.getInstance("SHA1withRSA");
	          sig.initVerify(key);
	          sig.update(signedData.getBytes());
	          
	          if (!sig.verify(Base64.decode(signature))) {
	              result = false;
	          }
	          else {
	        	  result = true;
	          }
	      } catch (NoSuchAlgorithmException e) {
	  
	      } catch (InvalidKeyException | NullPointerException e) {
	  
	      } catch (SignatureException e) {
	    	  
	      } catch (Base64DecoderException e) {
	    	  
	      }
	      
	      // Any algorithm, key, signature or base64 error leaves this false, so failures read as
	      // an invalid signature.
	      return result;
	  }
	
	
	public static native long gn();
	
	public static native void rn(long handle);
	
	public static native boolean in(long handle);
	
	/**
	 * Builds in native code the public key used to verify purchases
	 * @return the public key
	 */
	public native static PublicKey gk(String encodedPublicKey);
	
}
