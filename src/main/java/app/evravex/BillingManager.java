/*
 * Runs a one-product in-app purchase with the Play Billing library and records the result.
 * startBilling stores the activity, builds a BillingClient that reports purchases back to this
 * object, connects, looks up the product "reklam_chka" and opens the purchase screen for it. The
 * outcome arrives later in onPurchasesUpdated, which shows a dialog for several failure codes and
 * passes each returned purchase to handlePurchase. restorePurchases builds a fresh client and
 * sends the purchases the library already knows through the same handlePurchase. Each start or
 * restore replaces billingClient, and acknowledgements go through whichever client was built last.
 */
package app.evravex;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * The purchase screen and every dialog are tied to this activity; only startBilling assigns
     * it.
     */
    private Activity activity;
    private BillingClient billingClient;

    public void startBilling(final Activity activity){

        this.activity = activity;

        // enablePendingPurchases lets purchases still awaiting payment be delivered
        // (handlePurchase warns about them), and setListener(this) routes purchase results to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The product query runs only after setup succeeds with response 0; on any other
                // code no purchase screen opens.
                if (billingResult.getResponseCode() == 0) {

                    List<String> skuList = new ArrayList<>();
                    skuList.add("reklam_chka");

                    SkuDetailsParams.Builder builder =  SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuList).setType("inapp");

                    billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                            // The purchase screen opens from inside this asynchronous callback,
                            // because BillingFlowParams needs SkuDetails fetched from the store
                            // first.
                            for (final SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();

                                if (sku.equals("reklam_chka")) {
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                                    billingClient.launchBillingFlow(activity, flowParams);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // The four code checks are independent, so a given code matches at most one dialog; code 0
        // falls through to the purchase loop below.
        if (billingResult.getResponseCode() == 7) {
            new AlertDialog.Builder(activity).setMessage("The item is already owned")
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }

        if (billingResult.getResponseCode() == 1) {
            new AlertDialog.Builder(activity).setMessage("The purchase was canceled")
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }

        if (billingResult.getResponseCode() == 6) {
            new AlertDialog.Builder(activity).setMessage("Unexcpected Error")
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }

        if (billingResult.getResponseCode() == 3) {
            new AlertDialog.Builder(activity).setMessage("Billing Unavailable")
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }


        // The purchase list may be null even on success, so the loop is guarded.
        if (billingResult.getResponseCode() == 0 && purchases != null) {

                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }

        }
    }

    /**
     * A purchased item with product id "reklam_chka" triggers SaveData.saveReklamFlag(1); any
     * other purchased item skips that call but is still acknowledged. Acknowledgement is sent only
     * when the store reports it has not happened yet, so restoring an already handled purchase
     * does not acknowledge it twice.
     */
    public void handlePurchase(Purchase purchase){
        // purchase state 1: purchased, 2: pending
        if (purchase.getPurchaseState() == 1) {

            if("reklam_chka".equals(purchase.getSku())){
                SaveData.saveReklamFlag(1);
            }


            if(!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =  AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        billingResult.getResponseCode();
                    }
                });
            }
        }
        else if (purchase.getPurchaseState() == 2) {
            new AlertDialog.Builder(activity).setMessage("You have pending purchase")
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * The query runs inside onBillingSetupFinished because it needs a connected client; each
     * purchase found goes through handlePurchase exactly as a new one would.
     */
    public void restorePurchases(final Activity activity){

        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                Purchase.PurchasesResult purchaseResult =  billingClient.queryPurchases("inapp");

                if (purchaseResult.getPurchasesList() != null) {
                    for (Purchase purchase: purchaseResult.getPurchasesList()) {

                        handlePurchase(purchase);
                    }
                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }
}
