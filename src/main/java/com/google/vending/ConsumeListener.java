/*
 * Passes the answer to a consume call to the shared report, which logs a consume event with the
 * token on success or an error otherwise.
 */
package com.google.vending;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import unnamed.BillingManager;

/**
 * Reports the consumption of a purchase token.
 */
public class ConsumeListener implements ConsumeResponseListener {

    public BillingManager manager;

    public ConsumeListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The token comes from the callback, not from a field.
        AcknowledgeListener.report("consume", billingResult, purchaseToken);
    }
}
