/*
 * Keeps the shop's items in the order they were added and finds one by id with a linear scan.
 */
package com.solsatra.android.library.iab;

import java.util.ArrayList;

/**
 * The items of the shop, in the order of the profile feed.
 */
public class ShopProfile
{
	private ArrayList<cItem> items = new ArrayList<cItem>();

	public void addItem(cItem item)
	{
		this.items.add(item);
	}

	/**
	 * Returns the first item whose id equals itemId, so with duplicate ids the later ones are
	 * never found; returns null when none match.
	 */
	public cItem getItemById(String itemId)
	{
		for (cItem item : this.items) {
			if (item.getId().equals(itemId)) {
				return item;
			}
		}
		return null;
	}

	public int getTotalItems()
	{
		return this.items.size();
	}
}
