/*
 * Adapts the billing client's sku details callback to the SkuDetailsListener that a query was
 * started with, so the INAPP and SUBS listeners see one result type.
 */
package com.google.vending;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import unnamed.BillingManager;

/**
 * Hands the details of a sku query to its SkuDetailsListener, null unless the store answered OK.
 */
public class SkuDetailsResponseHandler implements SkuDetailsResponseListener {

    public BillingManager manager;
    public SkuDetailsListener listener;

    public SkuDetailsResponseHandler(BillingManager manager, SkuDetailsListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A non-OK answer becomes null even if the store sent a list, so a listener only has to
        // test for null.
        listener.onSkuDetails(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? skuDetailsList : null);
    }
}
