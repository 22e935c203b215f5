/*
 * Holds one store purchase as its parsed JSON data and the signature string over that data.
 */
package com.solsatra.android.library.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store gives it: its JSON data and the signature over that data.
 */
class PurchaseInfo
{
	final JSONObject data;
	final String signature;

	PurchaseInfo(String purchaseData, String signature) throws JSONException
	{
		// Parsing happens here, so malformed purchase text throws JSONException and no object is
		// built.
		this.data = new JSONObject(purchaseData);
		this.signature = signature;
	}
}
