/*
 * Converts between three purchase fields and the JSON payload string keyed "R", "M" and "S". One
 * constructor takes the fields directly, the other parses a payload string, and toString produces
 * the string form. Null or empty fields are stored as "".
 */
package com.solsatra.android.library.iab;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeveloperPayload
{
	private String replacedSku;
	private String managed;
	private String subscription;
	private String payload;

	public DeveloperPayload(String replacedSkuList, String managedList, String subList)
	{
		this.replacedSku = nullToEmpty(replacedSkuList);
		this.managed = nullToEmpty(managedList);
		this.subscription = nullToEmpty(subList);
	}

	/**
	 * When the text parses as JSON, the exact input is kept and toString returns it unchanged.
	 * When it does not parse, the text goes under "I" and the three fields are left empty, because
	 * optString returns "" for missing keys.
	 */
	public DeveloperPayload(String parsePayload)
	{
		JSONObject json = null;
		try
		{
			json = new JSONObject(parsePayload);
			this.payload = parsePayload;
		}
		catch (JSONException e)
		{
			// Not JSON: keep the raw payload under key "I"
			this.payload = null;
			try
			{
				json = new JSONObject();
				json.put("I", parsePayload);
			}
			catch (JSONException e1) {}
		}
		this.replacedSku = nullToEmpty(json.optString("R"));
		this.managed = nullToEmpty(json.optString("M"));
		this.subscription = nullToEmpty(json.optString("S"));
	}

	private String nullToEmpty(String str) {
		return TextUtils.isEmpty(str) ? "" : str;
	}

	public String getReplacedSku() {
		return this.replacedSku;
	}

	public String getManaged() {
		return this.managed;
	}

	public String getSubscription() {
		return this.subscription;
	}

	public String toString()
	{
		String value = "";
		// A payload that was not parsed from JSON is rebuilt from the three fields alone. For
		// example, fields "a", "", "" give {"R":"a","M":"","S":""}.
		if (!TextUtils.isEmpty(this.payload))
		{
			value = this.payload;
		}
		else
		{
			JSONObject parse;
			try {
				parse = new JSONObject();

				parse.put("R", this.replacedSku);
				parse.put("M", this.managed);
				parse.put("S", this.subscription);
				value = parse.toString();
			}
			catch (JSONException e)
			{
			}
		}

		return value;
	}
}
