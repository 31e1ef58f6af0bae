/*
 * Stand-in for the Play billing library's consume listener (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);

}
