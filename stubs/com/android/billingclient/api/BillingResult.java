// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.BillingResult.
// It only carries the response code the stand-in BillingClient reports.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
