// Stand-in written for this game (app.evravex) for Google Play Billing's
// com.android.billingclient.api.BillingClient.
// It never reaches Play: the connection always succeeds, every sku asked for is offered, every
// purchase flow comes back canceled (response 1), and the owned purchases are only those a test
// sets with setOwnedPurchases. Listeners are posted to the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BillingClient {
    private static final Object OWNED_LOCK = new Object();
    private static List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored.
        return new Builder();
    }

    /** Test hook: the purchases queryPurchases reports as owned (nothing else sets them). */
    public static void setOwnedPurchases(List<Purchase> purchases) {
        synchronized (OWNED_LOCK) {
            ownedPurchases = purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onBillingSetupFinished(new BillingResult(0)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params,
            SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus()) {
            details.add(new SkuDetails(sku));
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSkuDetailsResponse(new BillingResult(0), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final PurchasesUpdatedListener listener = purchasesUpdatedListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onPurchasesUpdated(new BillingResult(1), null));
        }
        return new BillingResult(0);
    }

    /**
     * skuType is ignored, and every owned purchase is returned. The real client returns only
     * purchases of the type asked for.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (OWNED_LOCK) {
            return new Purchase.PurchasesResult(new ArrayList<>(ownedPurchases));
        }
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        synchronized (OWNED_LOCK) {
            for (Purchase purchase : ownedPurchases) {
                if (Objects.equals(purchase.getPurchaseToken(), params.purchaseToken())) {
                    purchase.markAcknowledged();
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAcknowledgePurchaseResponse(new BillingResult(0)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing here. The real Builder.build throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with a null listener, which the real build rejects. launchBillingFlow then
         * posts nothing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
