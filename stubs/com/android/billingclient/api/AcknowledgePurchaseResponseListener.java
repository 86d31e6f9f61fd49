// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.AcknowledgePurchaseResponseListener.
// The stand-in BillingClient posts it to the main thread after marking the purchase acknowledged.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
