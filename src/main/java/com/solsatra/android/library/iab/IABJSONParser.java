/*
 * Parses a shop JSON feed into a ShopProfile. Each element of the "items" array becomes a cItem,
 * and each entry in that item's "billing_methods" becomes a cBilling attached to it. The profile
 * is created in the no-argument constructor and filled by parse.
 */
package com.solsatra.android.library.iab;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class IABJSONParser
{
	boolean parsed;
	boolean valid;
	String itemKey;
	String billingKey;
	public cItem mItem;
	public cBilling mBilling;

	private ShopProfile shopProfile;

	public IABJSONParser()
	{
		this.parsed = false;
		this.valid = false;
		this.itemKey = null;
		this.billingKey = null;
		this.mItem = null;
		this.mBilling = null;
		this.shopProfile = null;

		shopProfile = new ShopProfile();
	}

	public ShopProfile getShopProfile()
	{
		return shopProfile;
	}

	/**
	 * Calls this() first so that shopProfile exists before parse adds items to it.
	 */
	public IABJSONParser(String feedJSONStr)
	{
		this();

		parse(feedJSONStr);
	}

	/**
	 * Empty or null input adds nothing. Any parse error ends parsing without a report, and items
	 * completed before the error stay in the profile.
	 */
	public void parse(String feedJSONStr)
	{
		try
		{
			if(!TextUtils.isEmpty(feedJSONStr))
			{
				JSONArray itemArray = null;
				JSONArray billingArray = null;
				JSONObject itemObject = null;
				Iterator<?> itemKeysIterator = null;
				Iterator<?> billingKeysIterator = null;

				JSONObject shopProfileObject = new JSONObject(feedJSONStr);

				// The root must contain an "items" array, or nothing is added.
				itemArray = shopProfileObject.getJSONArray("items");

				for (int i = 0; i < itemArray.length(); i++)
				{
					itemObject = itemArray.getJSONObject(i);
					itemKeysIterator = itemObject.keys();
					mItem = new cItem();

					while(itemKeysIterator.hasNext())
					{
						String itemNodeKey = itemKeysIterator.next().toString();
						// Every other key is read as a string and stored on the item.
						if (itemNodeKey.equals("billing_methods"))
						{
							billingArray = itemObject.getJSONArray("billing_methods");

							for (int j = 0; j < billingArray.length(); j++)
							{
								JSONObject billingObject = billingArray.getJSONObject(j);
								billingKeysIterator = billingObject.keys();
								mBilling = new cBilling();

								while(billingKeysIterator.hasNext())
								{
									String billingNodeKey = billingKeysIterator.next().toString();
									String billingNodeValue = billingObject.getString(billingNodeKey);

									// The "type" key also sets the item's type_pref, so with
									// several billing methods the last one's type wins.
									if (billingNodeKey.equals("type"))
									{
										mBilling.setBillingType(billingNodeValue);
										mItem.setType_pref(billingNodeValue);
									}
									else
										mBilling.addAttribute(billingNodeKey, billingNodeValue);
								}
								mItem.addBilling(mBilling);
							}
						}
						else
						{
							String nodeValue = itemObject.getString(itemNodeKey);

							if (itemNodeKey.equals("entry_id"))
							{
								mItem.setId(nodeValue);
							}
							else if (itemNodeKey.equals("item"))
							{
								mItem.setType(nodeValue);
							}
							else
							{
								mItem.addAttribute(itemNodeKey, nodeValue);
							}
						}
					}
					// mItem and mBilling are left referring to the last item and billing method
					// parsed.
					shopProfile.addItem(mItem);
				}
			}
		}
		catch (Exception e) {}
	}
}
