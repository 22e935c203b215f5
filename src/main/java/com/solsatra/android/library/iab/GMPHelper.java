/*
 * A single lazily made instance holds two listeners that chain the billing steps. A successful
 * setup leads to a purchase query on the plug-in's activity, and a failed setup or any query
 * answer clears the handled flag.
 */
package com.solsatra.android.library.iab;

import java.util.List;

/**
 * Follows one store transaction: once billing is set up the player's purchases are queried, and
 * the transaction ends with their answer or with a failed setup.
 */
public class GMPHelper
{
	private static GMPHelper instance = null;

	/**
	 * The listeners here only ever clear this flag. Setting it is left to callers of
	 * setTransactionBeingHandled.
	 */
	private boolean transactionBeingHandled = false;

	public final GMPUtils.OnSetupFinishedListener setupListener = new GMPUtils.OnSetupFinishedListener()
	{
		public void onSetupFinished(GMPResult result)
		{
			if (result.isSuccess())
			{
				// getActivityContext stays null until InAppBillingPlugin has started.
				GMPUtils.getInstance().launchQueryPurchases(InAppBillingPlugin.getActivityContext(), queryPurchasesListener);
			}
			else
			{
				setTransactionBeingHandled(false);
			}
		}
	};

	public final GMPUtils.OnQueryPurchasesListener queryPurchasesListener = new GMPUtils.OnQueryPurchasesListener()
	{
		public void onQueryPurchasesFinished(GMPResult result, List<PurchaseInfo> purchases)
		{
			// The flag is cleared whatever the query's result or purchase list.
			setTransactionBeingHandled(false);
		}
	};

	public static GMPHelper getInstance()
	{
		if (instance == null)
		{
			instance = new GMPHelper();
		}
		return instance;
	}

	public void setTransactionBeingHandled(boolean value)
	{
		transactionBeingHandled = value;
	}
}
