/*
 * Builds each purchase's json from the flow's sku details and keeps it in the client's purchases
 * list. The update is then delivered to the purchases listener, so purchase handling runs without
 * a store.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test code alone: the store made paid. A launched flow buys its sku; the purchase is owned and
 * reported OK.
 */
public class PaidBillingClient extends BillingClient {

    /**
     * Counts launched flows and makes each token and purchase time distinct, so the first flow
     * gives token-1 and the second gives token-2.
     */
    public int bought = 0;

    public PaidBillingClient(Context context, PurchasesUpdatedListener listener) {
        super(context, listener);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        bought++;
        try {
            final Purchase purchase = new Purchase(new JSONObject()
                    .put("productId", new JSONObject(params.skuDetails.getOriginalJson()).getString("productId"))
                    .put("purchaseToken", "token-" + bought)
                    .put("purchaseTime", 1700000000000L + bought)
                    .put("purchaseState", 0)
                    .put("acknowledged", false).toString());
            purchases.add(purchase);
            // Posted to the handler rather than called directly, so the update arrives after
            // launchBillingFlow has returned OK.
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        } catch (JSONException e) {
            // A sku details json without a productId fails the test at once.
            throw new AssertionError(e);
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
