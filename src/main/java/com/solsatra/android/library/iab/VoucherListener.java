package com.solsatra.android.library.iab;

public class VoucherListener implements IabBroadcastReceiver.IabBroadcastListener {

	public VoucherListener() {
	}

	@Override
	// Queries purchases again, or starts the billing service if setup is not done yet
	public void receivedBroadcast() {
		final GMPUtils gmpUtils = GMPUtils.getInstance();
		final GMPHelper gmpHelper = GMPHelper.getInstance();
		
		// Set before branching, so it is raised whether purchases are queried now or only after
		// setup finishes.
		gmpHelper.setTransactionBeingHandled(true);
		
		if (gmpUtils.isSetupDone()) {
			gmpUtils.launchQueryPurchases( InAppBillingPlugin.getActivityContext(), gmpHelper.queryPurchasesListener);
		} else {
			gmpUtils.startService(gmpHelper.setupListener);
		}
	
	}

}
