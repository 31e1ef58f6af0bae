package com.google.vending;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.BillingManager;
import unnamed.RequestCallback;

/**
 * Answer of the config request. A config is saved and loaded into GoogleProducts; either way the configured
 * products are then queried, subscriptions apart from the others.
 */
public class ConfigRequestCallback implements RequestCallback {

    public BillingManager manager;

    public ConfigRequestCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRequestSuccess(JSONObject result) {
        GoogleProducts.saveConfig(result.toString());
        queryConfiguredProducts();
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        BillingManager.logEvent("error", msg);
        queryConfiguredProducts();
    }

    public void queryConfiguredProducts() {
        ArrayList inapp = new ArrayList();
        ArrayList subs = new ArrayList();
        Iterator<GoogleProduct> it = GoogleProducts.products.values().iterator();
        while (it.hasNext()) {
            GoogleProduct product = it.next();
            if (GoogleProduct.SUBSCRIPTION.equals(product.type)) {
                subs.add(product.shopItemId);
            } else {
                inapp.add(product.shopItemId);
            }
        }
        BillingManager.querySkus(inapp, subs);
    }
}
