/*
 * Declares, without implementing, the queries a shop server source must answer: whether profile
 * info updated, lookups of item and billing attributes by item id, choosing a billing method, and
 * string getters for the selected item's price, language, billing URLs, ids, short codes and
 * billing type. All state, formats and index ranges are left to subclasses; nothing here fixes an
 * order of calls. Callers hold this abstract type, so a subclass can be swapped without changing
 * them.
 */
package com.solsatra.android.library.iab.common;

/**
 * What the shop knows of its items and of the item and billing chosen for a purchase.
 */
public abstract class AServerInfo
{
	public abstract boolean getUpdateProfileInfo();
	public abstract boolean searchForDefaultBillingMethod(String itemId);
	public abstract String getItemAttribute(String itemId, String attrib);
	public abstract String getBillingAttribute(String itemId, String attrib);
	public abstract boolean setBillingMethod(String billingType);
	public abstract String getSelectedItem();
	public abstract String getGamePrice();
	public abstract String getItemPriceFmt();
	public abstract String getLanguage();
	public abstract String getTNCString();
	public abstract String getPlatformId();
	public abstract String getStringCurrencyValue();
	public abstract String getURLbilling();
	public abstract String getMoneyBilling();
	public abstract String getIs3GOnly();
	public abstract String getAlias();
	public abstract String getServerNumber();
	public abstract String getShortCode(int index);
	public abstract String getUMPTIdURL();
	public abstract String getUMPBillingURL();
	public abstract String getProfileId();
	public abstract String getPSMSType();
	public abstract String getAIDBilling();
	public abstract String getPIDBilling();
	public abstract String getIIDBilling();
	public abstract String getItemUID();
	public abstract String getItemServiceID();
	public abstract String getItemPriceWithTaxes();
	public abstract String getBillingType();
	public abstract boolean isProfileSelected();
}
