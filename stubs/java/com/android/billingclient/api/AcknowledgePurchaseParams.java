/*
 * Stand-in for the Play billing library's acknowledge parameters (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

    public String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check here; the library's build throws when no token was set.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
