/*
 * Stand-in for the Play billing library's consume parameters (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

public class ConsumeParams {

    public String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds without a token, where the library's build() throws.
         */
        public ConsumeParams build() {
            return params;
        }
    }
}
