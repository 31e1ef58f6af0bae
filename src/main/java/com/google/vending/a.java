package com.google.vending;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingManager;

/**
 * The INAPP query's answer, collected into the list that both queries share.
 */
public class a implements j {

    public ArrayList all;
    public boolean restore;

    public a(ArrayList all, boolean restore) {
        this.all = all;
        this.restore = restore;
    }

    @Override
    public void a(List skuDetailsList) {
        BillingManager.handleSkuDetails(skuDetailsList, all, restore);
    }
}
