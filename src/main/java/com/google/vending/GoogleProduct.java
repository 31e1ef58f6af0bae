package com.google.vending;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

/**
 * A configured product: the game's shop item id, the store's sku, its type, the game's params of
 * the pending purchase, the store's details and their price as a decimal string.
 */
public class GoogleProduct {

    /**
     * Consumed after purchase. Every other type is acknowledged.
     */
    public static final String CONSUMABLE = "consumable";
    public static final String SUBSCRIPTION = "subscription";

    public String shopItemId;
    public String sku;
    public String type;
    public String inParams;
    public SkuDetails skuDetails;
    public String price;

    /**
     * The product for an analytics event.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("shopItemId", shopItemId);
        bundle.putString("sku", sku);
        bundle.putString("type", type);
        bundle.putString("price", price);
        return bundle;
    }
}
