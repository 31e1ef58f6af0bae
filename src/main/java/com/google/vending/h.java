package com.google.vending;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.BillingManager;
import unnamed.RequestCallback;

/**
 * Answer of the config request. A config is saved and loaded into o; either way the configured
 * products are then queried, subscriptions apart from the others.
 */
public class h implements RequestCallback {

    public BillingManager manager;

    public h(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRequestSuccess(JSONObject result) {
        o.c(result.toString());
        a();
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        BillingManager.logEvent("error", msg);
        a();
    }

    public void a() {
        ArrayList inapp = new ArrayList();
        ArrayList subs = new ArrayList();
        Iterator it = o.b_3.values().iterator();
        while (it.hasNext()) {
            n product = (n) it.next();
            if (n.l.equals(product.g)) {
                subs.add(product.e);
            } else {
                inapp.add(product.e);
            }
        }
        BillingManager.querySkus(inapp, subs);
    }
}
