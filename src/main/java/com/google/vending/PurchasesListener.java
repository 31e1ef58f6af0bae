/*
 * Turns the store's purchase updates into results for the manager's caller. Each purchase of an OK
 * answer is matched to its configured product, given its payload, recorded, consumed and reported
 * as a success, while a cancel or any other answer is reported once with the store's message.
 */
package com.google.vending;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import unnamed.BillingManager;

/**
 * Outcome of a billing flow. Each purchase is recorded, consumed or acknowledged, and reported.
 */
public class PurchasesListener implements PurchasesUpdatedListener {

    public BillingManager manager;

    public PurchasesListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // An OK code with a null list fails this test and the cancel test, so it is reported as an
        // error.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (int index = 0; index < purchases.size(); index++) {
                Purchase purchase = purchases.get(index);
                // For a sku missing from the config the product is null, and addPayload returns
                // the store's json unchanged.
                GoogleProduct product = GoogleProducts.getBySku(purchase.getSku());
                String json = PurchaseRecords.addPayload(product, purchase.getOriginalJson());
                BillingManager.recordPurchase(product);
                BillingManager.consumePurchase(json);
                manager.notifyResult(BillingManager.successCode, json);
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            manager.notifyResult(BillingManager.cancelCode, billingResult.getDebugMessage());
        } else {
            manager.notifyResult(BillingManager.errorCode, billingResult.getDebugMessage());
        }
    }
}
