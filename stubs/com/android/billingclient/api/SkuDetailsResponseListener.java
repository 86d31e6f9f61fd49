// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.SkuDetailsResponseListener.
// The stand-in BillingClient posts it to the main thread with one SkuDetails per sku asked for.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
