package com.solsatra.android.library.iab;

import android.text.Html;

import java.util.Hashtable;

class cBilling
{
	private String billingType = "";

	// Attribute values of this billing, keyed by attribute name
	private Hashtable<String, String> attributes = null;

	public cBilling() {
		this.attributes = new Hashtable<String, String>();
	}

	/**
	 * Adds an attribute attrName with value value in the billing item billing
	 * 
	 * @param attrName
	 * @param value
	 *            , if it's null it will not be added
	 */
	public void addAttribute(String attrName, String value)
	{
		if((attrName != null) && (value != null)) {
			
			// Only the values of attributes named by one of these three strings go through HTML
			// decoding; any other value is stored as given.
			if(attrName.equals(InAppBilling.a(0,72)) || attrName.equals(InAppBilling.a(0,49)) || attrName.equals(InAppBilling.a(0,48))) {
				value = Html.fromHtml(value).toString();
			}
			// Hashtable rejects null keys and values, so both checks above are needed; a repeated
			// name overwrites the earlier value.
			this.attributes.put(attrName, value);
	
		}
	}

	/**
	 * Returns the attribute attrName from billing
	 * 
	 * @param attrName
	 * @return the attribute attrName value, or an empty string if there's no
	 *         such attribute
	 */
	public String getAttributeByName(String attrName){
		// Stored values are never null, so a missing name gives "" rather than null.
		if (!this.attributes.isEmpty())
		{
			if (this.attributes.containsKey(attrName))
			{
				return this.attributes.get(attrName);
			}
	
		}
		
		return "";
	}

	/**
	 * @return the billing type
	 */
	public String getBillingType() {
		return this.billingType;
	}

	/**
	 * @param billingType
	 *            the billing type to set
	 */
	public void setBillingType(String billingType) {
		this.billingType = billingType;
	}

	@Override
	public String toString() {
		return null;
	}

}
