/*
 * One lazily made instance owns the BillingService. startService connects it and records whether
 * setup succeeded. launchQueryPurchases needs startService to have run first; it asks for
 * purchases and keeps only those PurchaseVerifier accepts. Both steps answer through the listener
 * interfaces with a GMPResult.
 */
package com.solsatra.android.library.iab;

import android.content.Context;
import android.util.Log;

import com.android.vending.billing.BillingService;
import com.solsatra.android.library.iab.utils.SUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the store's billing service: its setup and the query of the player's purchases.
 */
public class GMPUtils
{
	public interface OnSetupFinishedListener
	{
		void onSetupFinished(GMPResult result);
	}

	public interface OnQueryPurchasesListener
	{
		/** Only purchases whose signature verifies are given. */
		void onQueryPurchasesFinished(GMPResult result, List<PurchaseInfo> purchases);
	}

	/**
	 * The array is indexed by response code, so the entry order must match codes 0 to 8.
	 */
	private static final String[] RESPONSE_DESC = {
		"0:OK",
		"1:User Canceled",
		"2:Service Unavailable",
		"3:Billing Unavailable",
		"4:Item unavailable",
		"5:Developer Error",
		"6:Error",
		"7:Item Already Owned",
		"8:Item not owned"
	};

	private static GMPUtils instance = null;

	private BillingService service = null;
	private boolean setupDone = false;

	public static GMPUtils getInstance()
	{
		if (instance == null)
		{
			instance = new GMPUtils();
		}
		return instance;
	}

	public String getResponseDesc(int response)
	{
		// Codes outside 0 to 8 get generated text: 7 gives "7:Item Already Owned", while 12 gives
		// "12:Unknown" and -1 gives "-1:Unknown".
		if (response >= 0 && response < RESPONSE_DESC.length)
		{
			return RESPONSE_DESC[response];
		}
		return response + ":Unknown";
	}

	public boolean isSetupDone()
	{
		return setupDone;
	}

	public void startService(final OnSetupFinishedListener listener)
	{
		// Each call makes a new service that replaces the previous one. setupDone keeps its old
		// value until this setup answers.
		service = new BillingService(SUtils.getContext());
		service.startConnection(new BillingService.SetupListener()
		{
			public void onSetupFinished(int response)
			{
				// Only RESULT_OK counts as done, so a later failed setup sets the flag back to
				// false.
				setupDone = (response == BillingService.RESULT_OK);
				Log.i("GMPUtils", "setup finished: " + getResponseDesc(response));
				listener.onSetupFinished(new GMPResult(response, "Billing setup"));
			}
		});
	}

	public void launchQueryPurchases(Context context, final OnQueryPurchasesListener listener)
	{
		// service is null before startService, and this call then throws NullPointerException.
		service.queryPurchases(new BillingService.PurchasesListener()
		{
			public void onPurchases(int response, List<String[]> purchases)
			{
				List<PurchaseInfo> verified = new ArrayList<PurchaseInfo>();
				// purchases must not be null, and each entry needs at least two elements, or the
				// loop throws.
				for (String[] purchase : purchases)
				{
					// The first two elements go to the verifier. A null result means the purchase
					// failed verification, and it is dropped.
					PurchaseInfo info = PurchaseVerifier.createVerifiedPurchase(purchase[0], purchase[1]);
					if (info != null)
					{
						verified.add(info);
					}
				}
				// The service's response code is passed on even when some or all purchases were
				// dropped, so an OK result can come with an empty list.
				Log.i("GMPUtils", "purchases: " + purchases.size() + ", verified: " + verified.size());
				listener.onQueryPurchasesFinished(new GMPResult(response, "Query purchases"), verified);
			}
		});
	}
}
