package com.google.vending;

import org.json.JSONObject;

/**
 * Result of PurchaseRecords.checkPurchaseTime: status 0 when the purchase time is recorded;
 * purchase names the purchase.
 */
public class PurchaseTimeResult {

    public int status;
    public JSONObject purchase;

}
