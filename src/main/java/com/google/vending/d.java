package com.google.vending;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import unnamed.BillingManager;

/**
 * Hands the details of a sku query to j, null unless the store answered OK.
 */
public class d implements SkuDetailsResponseListener {

    public BillingManager manager;
    public j listener;

    public d(BillingManager manager, j listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        listener.a(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? skuDetailsList : null);
    }
}
