// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.SkuDetails.
// It only names the sku; the stand-in BillingClient makes one for each sku queried, with no
// price or other store data.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
