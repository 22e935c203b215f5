/*
 * Stand-in for the store's in-app billing service. The store is not rebuilt: the connection is
 * set up and every query answers on the main looper, and the player has paid for nothing, so a
 * query of purchases answers OK with none.
 */
package com.android.vending.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BillingService {
    /** The store's response code for success. */
    public static final int RESULT_OK = 0;

    public interface SetupListener {
        void onSetupFinished(int response);
    }

    public interface PurchasesListener {
        /** Each purchase is its JSON data and the store's signature over it. */
        void onPurchases(int response, List<String[]> purchases);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingService(Context context) {
    }

    public void startConnection(final SetupListener listener) {
        main.post(new Runnable() {
            public void run() {
                listener.onSetupFinished(RESULT_OK);
            }
        });
    }

    public void queryPurchases(final PurchasesListener listener) {
        main.post(new Runnable() {
            public void run() {
                listener.onPurchases(RESULT_OK, Collections.<String[]>emptyList());
            }
        });
    }
}
