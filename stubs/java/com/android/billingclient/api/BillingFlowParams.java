/*
 * Stand-in for the Play billing library's flow parameters (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    public SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * No check here; the library's build throws when no sku details were set.
         */
        public BillingFlowParams build() {
            return params;
        }
    }
}
