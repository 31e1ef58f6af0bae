/*
 * Stand-in for the Play billing library's sku details (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

public class SkuDetails {

    public final String originalJson;

    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
