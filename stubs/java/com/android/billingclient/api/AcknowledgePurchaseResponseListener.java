/*
 * Stand-in for the Play billing library's acknowledge listener (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);

}
