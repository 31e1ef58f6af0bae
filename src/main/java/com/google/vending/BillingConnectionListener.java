/*
 * Keeps BillingManager's connection flags in step with the billing client. A finished setup marks
 * the manager connected only for an OK answer, and a lost service clears the flags and resets the
 * client.
 */
package com.google.vending;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import unnamed.BillingManager;

/**
 * Connection state of BillingManager's client.
 */
public class BillingConnectionListener implements BillingClientStateListener {

    public BillingManager manager;

    public BillingConnectionListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Either callback ends the attempt in progress, so the connecting flag is cleared first.
        BillingManager.resetConnecting(manager);
        BillingManager.setConnected(manager, billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.resetConnecting(manager);
        BillingManager.setConnected(manager, false);
        BillingManager.resetBillingClient(manager);
    }
}
