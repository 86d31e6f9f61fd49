// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.PurchasesUpdatedListener.
// The stand-in BillingClient posts it to the main thread with response 1 (user canceled) after
// every launchBillingFlow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
