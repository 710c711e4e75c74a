package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's in-app billing service, which this machine lacks. It answers unpaid:
 * a purchase never completes and nothing is owned, unless a test itself marks a product owned.
 */
public final class InAppBilling {

    private static final Set<String> owned = new HashSet<>();

    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean paid);
    }

    public InAppBilling(Context context) {
    }

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(productId, false);
    }

    public boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /**
     * For tests only: what the store would report as owned.
     */
    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }
}
