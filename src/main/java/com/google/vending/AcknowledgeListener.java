package com.google.vending;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import unnamed.BillingManager;

/**
 * Reports the acknowledgement of a purchase token.
 */
public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public BillingManager manager;
    public String token;

    public AcknowledgeListener(BillingManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        report("acknowledge", billingResult, token);
    }

    /**
     * Logs event with the token when the store answered OK, else "error" with its message.
     */
    public static void report(String event, BillingResult billingResult, String token) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            BillingManager.logEvent(event, token);
        } else {
            BillingManager.logEvent("error", billingResult.getDebugMessage());
        }
    }
}
