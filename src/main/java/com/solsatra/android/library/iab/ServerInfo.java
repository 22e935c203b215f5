/*
 * Keeps a parsed shop profile plus a current choice of item and billing type, and answers
 * attribute queries against that choice. getUpdateProfileInfo replaces the profile by parsing the
 * string from InAppBilling.a(12, 3) with IABJSONParser. searchForDefaultBillingMethod, or
 * setBillingMethod after it, fills in selectedItem and selectedBilling. Most getters then call
 * getCurrentBilling, which looks up that item's billing of that type and reads one named attribute
 * from it. Calls must come in this order: load the profile, then select an item, then select a
 * billing.
 */
package com.solsatra.android.library.iab;

import com.solsatra.android.library.iab.common.AServerInfo;

public class ServerInfo extends AServerInfo
{
	/**
	 * Billing type chosen for selectedItem; it stays null until a search or setBillingMethod
	 * assigns it, and a failed setBillingMethod resets it to null.
	 */
	private String selectedBilling = null;
	/**
	 * Item id used by getCurrentBilling; only searchForDefaultBillingMethod assigns it.
	 */
	private String selectedItem = null;

	private ShopProfile shopProfile = null;

	public ShopProfile getShopProfile()
	{
		return shopProfile;
	}

	public void setShopProfile(ShopProfile shopProfile)
	{
		this.shopProfile = shopProfile;
	}

	@Override
	public boolean getUpdateProfileInfo() {
		// Cleared first, so if the parser throws, the profile is left null instead of keeping the
		// previous one.
		shopProfile = null;
		
		String iapProfile = InAppBilling.a(12, 3);
		
		shopProfile = new IABJSONParser(iapProfile).getShopProfile();

		// Returns true whatever the parser produced, even a null profile.
		return true;
	}

	@Override
	public boolean searchForDefaultBillingMethod(String itemId) {

		if ((shopProfile == null) || (itemId == null))
		{
			return false;
		}

		// Stored before the lookup, so it stays set even when the item is missing and the method
		// returns false.
		selectedItem = itemId;

		cItem item = shopProfile.getItemById(itemId);

		if (item == null)
		{
			return false;
		}

		// Takes the item's preferred type; if it is empty the method returns false, yet
		// selectedBilling still holds "" and isBillingSelected counts it as selected because it is
		// not null.
		selectedBilling = item.getType_pref();

		if (selectedBilling.length() > 0)
		{
			return true;
		}

		return false;
	}

	@Override
	public String getItemAttribute(String itemId, String attrib) {
		if ((shopProfile == null) || (itemId == null))
		{
			return null;
		}

		cItem item = shopProfile.getItemById(itemId);

		if (item != null)
		{
			return item.getAttributeByName(attrib);
		}

		return null;
	}

	@Override
	public String getBillingAttribute(String itemId, String attrib) {
		if ((shopProfile == null) || (itemId == null))
		{
			return null;
		}

		cItem item = shopProfile.getItemById(itemId);

		if (item != null)
		{
			cBilling billing = item.getDefaultBilling();

			if (billing != null)
			{
				return billing.getAttributeByName(attrib);
			}
		}

		return null;
	}

	public String getItemType(String itemId) {

		if ((shopProfile == null) || (itemId == null))
		{
			return null;
		}

		cItem item = shopProfile.getItemById(itemId);

		if (item != null)
		{
			return item.getType();
		}

		return null;
	}

	private boolean hasSelectedItem() {
		// Only true after searchForDefaultBillingMethod has run with a non-null id and a loaded
		// profile.
		return this.selectedItem != null;
	}

	private boolean isBillingSelected() {
		// Every selection-based getter checks this first and returns null when it is false.
		return (selectedBilling != null) && (hasSelectedItem());
	}

	@Override
	public boolean setBillingMethod(String billingType) {
		// Cleared before validating, so a rejected type leaves no billing selected rather than the
		// old one.
		selectedBilling = null;

		// Accepts the type only if the selected item in the current profile actually has a billing
		// of that type.
		if ((hasSelectedItem()) && (billingType != null) && (getBillingByType(selectedItem, billingType) != null))
		{
			selectedBilling = billingType;
			return true;
		}

		return false;
	}

	@Override
	public String getSelectedItem() {
		return selectedItem;
	}

	public String getSelectedBilling() {
		return selectedBilling;
	}

	@Override
	public String getGamePrice() {

		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				// Each getter of this form uses the result of InAppBilling.a(0, n) as the
				// attribute name. cBilling returns "" for a name it lacks, so callers get "" for a
				// missing attribute but null when nothing is selected or no billing matches.
				return billingItem.getAttributeByName(InAppBilling.a(0, 47));
			}
		}

		return null;
	}

	@Override
	public String getItemPriceFmt() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 73));
			}
		}
		return null;
	}

	@Override
	public String getLanguage() {
		// Always null; there is no selection or profile lookup here.
		return null;
	} 

	@Override
	public String getTNCString() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 50));
			}
		}
		return null;
	}

	public String getProfileType() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getBillingType();
			}
		}
		return null;
	}

	@Override
	public String getPlatformId() {
		// Always null.
		return null;
	}

	@Override
	public String getStringCurrencyValue() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 48));
			}
		}
		return null;
	}

	@Override
	public String getURLbilling() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 51));
			}
		}
		return null;
	}

	@Override
	public String getMoneyBilling() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 60));
			}
		}
		return null;
	}

	@Override
	public String getIs3GOnly() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 61));
			}
		}
		return null;
	}

	@Override
	public String getAlias() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 86));
			}
		}
		return null;
	}

	@Override
	public String getServerNumber() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 83));
			}
		}
		return null;
	}

	@Override
	public String getShortCode(int index) {
		// The key is the same string getServerNumber uses with the index appended, so index 2
		// reads that key followed by "2".
		String attributeName = InAppBilling.a(0, 83) + index;
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(attributeName);
			}
		}
		return null;
	}

	@Override
	public String getUMPTIdURL() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 84));
			}
		}
		return null;
	}

	@Override
	public String getUMPBillingURL() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 85));
			}
		}
		return null;
	}

	@Override
	public String getProfileId() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 89));
			}
		}
		return null;
	}

	@Override
	public String getPSMSType() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 87));
			}
		}
		return null;
	}

	@Override
	public String getAIDBilling() {
		// Does not depend on the profile or the selection, so it answers even before any item is
		// chosen.
		return InAppBilling.a(13, 4);
	}

	@Override
	public String getPIDBilling() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 55));
			}
		}
		return null;
	}

	@Override
	public String getIIDBilling() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 64));
			}
		}
		return null;
	}

	@Override
	public String getItemUID() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 55));
			}
		}
		return null;
	}

	@Override
	public String getItemServiceID() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 69));
			}
		}
		return null;
	}

	@Override
	public String getItemPriceWithTaxes() {
		if (isBillingSelected())
		{
			cBilling billingItem = getCurrentBilling();

			if (billingItem != null)
			{
				return billingItem.getAttributeByName(InAppBilling.a(0, 71));
			}
		}
		return null;
	}

	@Override
	public String getBillingType() {
		return selectedBilling;
	}

	@Override
	public boolean isProfileSelected() {
		return isBillingSelected();
	}

	public int getTotalItems() {
		// Returns zero rather than failing when no profile has been loaded.
		if (shopProfile == null)
			return 0;

		return shopProfile.getTotalItems();
	}

	public String getItemIdByUID(String itemUID) {
		// Delegates fully to InAppBilling.b; neither the profile nor the selection is consulted.
		return (InAppBilling.b(11, null, -1, itemUID));
	}

	public cBilling getBillingByType(String itemId, String billType) {
		// A null billType is not rejected here and is passed on to cItem.getBillingByType.
		if ((shopProfile == null) || (itemId == null)){
			return null;
		}
		
		cItem item = shopProfile.getItemById(itemId);
		
		if(item != null) {
			return item.getBillingByType(billType);
		}
		else{
			return null;
		}
	}

	public cBilling getCurrentBilling()
	{
		// Looked up again on every call, so after getUpdateProfileInfo the getters read the new
		// profile; if it no longer has the selected item or type, they return null.
		return getBillingByType(selectedItem, selectedBilling);
	}
}
