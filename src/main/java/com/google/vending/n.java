package com.google.vending;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

/**
 * A configured product: e shop item id, f store sku, g type, i the game's params of the pending
 * purchase, a_4 the store's details and a_5 their price as a decimal string.
 */
public class n {

    /**
     * Consumed after purchase. Every other type is acknowledged.
     */
    public static final String j = "consumable";
    public static final String l = "subscription";

    public String e;
    public String f;
    public String g;
    public String i;
    public SkuDetails a_4;
    public String a_5;

    /**
     * The product for an analytics event.
     */
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("shopItemId", e);
        bundle.putString("sku", f);
        bundle.putString("type", g);
        bundle.putString("price", a_5);
        return bundle;
    }
}
