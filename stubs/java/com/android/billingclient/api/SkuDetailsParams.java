/*
 * Stand-in for the Play billing library's sku query parameters (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    public List<String> skusList;
    public String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        /**
         * No check: the library throws when type or sku list is unset.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
