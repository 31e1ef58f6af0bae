package com.google.vending;

import java.util.List;

/**
 * Receives the store's details of one sku query, null when the query failed.
 */
public interface SkuDetailsListener {

    void onSkuDetails(List skuDetailsList);

}
