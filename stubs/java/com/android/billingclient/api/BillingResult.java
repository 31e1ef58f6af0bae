/*
 * Stand-in for the Play billing library's result (com.android.billingclient.api); see BillingClient.
 */
package com.android.billingclient.api;

/**
 * Built directly here; the library makes one with newBuilder().
 */
public class BillingResult {

    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
