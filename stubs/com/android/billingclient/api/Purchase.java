// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.Purchase.
// No purchase ever comes from a store: tests make them with the public constructor and hand them
// to BillingClient.setOwnedPurchases; acknowledgement is a flag the stand-in BillingClient sets.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String sku;
    private final int purchaseState;
    private final String purchaseToken;
    private volatile boolean acknowledged;

    /** For tests. purchaseState: 1 purchased, 2 pending. */
    public Purchase(String sku, int purchaseState, String purchaseToken) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void markAcknowledged() {
        acknowledged = true;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
