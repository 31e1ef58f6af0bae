package com.google.vending;

import org.json.JSONObject;

/**
 * Result of l.a(long): status 0 when the purchase time is recorded; a names the purchase.
 */
public class k {

    public int status;
    public JSONObject a;

}
