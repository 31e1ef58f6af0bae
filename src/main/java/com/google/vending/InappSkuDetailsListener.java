package com.google.vending;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingManager;

/**
 * The INAPP query's answer, collected into the list that both queries share.
 */
public class InappSkuDetailsListener implements SkuDetailsListener {

    public ArrayList all;
    public boolean restore;

    public InappSkuDetailsListener(ArrayList all, boolean restore) {
        this.all = all;
        this.restore = restore;
    }

    @Override
    public void onSkuDetails(List skuDetailsList) {
        BillingManager.handleSkuDetails(skuDetailsList, all, restore);
    }
}
