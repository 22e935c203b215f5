/*
 * Collects one shop item's id, type, string attributes and billing options, and answers lookups by
 * attribute name and by billing type. The preferred type string picks the default billing through
 * that same lookup by type, so it only works once a billing with that type has been added.
 */
package com.solsatra.android.library.iab;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A shop item: its id, type, attributes and the billing methods it can be bought with; the
 * preferred type names the default billing.
 */
class cItem
{
	/**
	 * Fields start as empty strings, so the getters return null only if a setter was given null.
	 */
	private String id = "";
	private String type = "";
	private String type_pref = "";
	private Hashtable<String, String> attributes = new Hashtable<String, String>();
	private ArrayList<cBilling> billings = new ArrayList<cBilling>();

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType_pref() {
		return this.type_pref;
	}

	public void setType_pref(String type_pref) {
		this.type_pref = type_pref;
	}

	public void addAttribute(String attrName, String value)
	{
		// Hashtable refuses null keys and values, so nulls are dropped here instead of throwing; a
		// repeated name replaces the earlier value.
		if ((attrName != null) && (value != null)) {
			this.attributes.put(attrName, value);
		}
	}

	/**
	 * @return the attribute value, or an empty string if there's no such attribute
	 */
	public String getAttributeByName(String attrName)
	{
		String value = this.attributes.get(attrName);
		return value == null ? "" : value;
	}

	public void addBilling(cBilling billing)
	{
		this.billings.add(billing);
	}

	public cBilling getBillingByType(String billingType)
	{
		// The first billing added with a matching type wins. The result is null when none matches,
		// which also covers a type_pref that names no added billing.
		for (cBilling billing : this.billings) {
			if (billing.getBillingType().equals(billingType)) {
				return billing;
			}
		}
		return null;
	}

	public cBilling getDefaultBilling()
	{
		return getBillingByType(this.type_pref);
	}
}
