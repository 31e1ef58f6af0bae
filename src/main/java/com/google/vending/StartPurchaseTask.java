package com.google.vending;

import unnamed.BillingManager;

/**
 * Starts the purchase of shopItemId on the UI thread.
 */
public class StartPurchaseTask implements Runnable {

    public BillingManager manager;
    public String shopItemId;

    public StartPurchaseTask(BillingManager manager, String shopItemId) {
        this.manager = manager;
        this.shopItemId = shopItemId;
    }

    @Override
    public void run() {
        BillingManager.startPurchase(manager, shopItemId);
    }
}
