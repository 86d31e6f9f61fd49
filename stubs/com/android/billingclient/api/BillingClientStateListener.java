// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.BillingClientStateListener.
// The stand-in BillingClient posts onBillingSetupFinished (response 0) to the main thread and
// never disconnects.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
