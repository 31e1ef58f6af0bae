package com.google.vending;

import android.content.Context;

import com.calbetor.lib.base.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purchase records in prefs "user": each purchase time that has been handled, and the purchase
 * count that BillingManager.recordPurchase keeps there.
 */
public class PurchaseRecords {

    public static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * Adds developerPayload, a JSON string with the product's shopItemId and inParams, to a
     * purchase json. The json is unchanged for a null product.
     */
    public static String addPayload(GoogleProduct product, String json) {
        if (product == null) return json;
        try {
            JSONObject payload = new JSONObject();
            payload.put("shopItemId", product.shopItemId);
            payload.put("inParams", product.inParams);
            return new JSONObject(json).put("developerPayload", payload.toString()).toString();
        } catch (JSONException ex) {
            return json;
        }
    }

    public static void recordPurchaseTime(String purchaseTime) {
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(context, "user");
        prefs.put("purchase_" + purchaseTime, 1);
        prefs.apply();
    }

    /**
     * True when the purchase time of the json is not recorded.
     */
    public static boolean isNewPurchase(String json) {
        try {
            return !recorded(new JSONObject(json).optString("purchaseTime"));
        } catch (JSONException ex) {
            return true;
        }
    }

    public static PurchaseTimeResult checkPurchaseTime(long purchaseTime) {
        PurchaseTimeResult result = new PurchaseTimeResult();
        result.status = recorded(String.valueOf(purchaseTime)) ? 0 : 1;
        result.purchase = new JSONObject();
        try {
            result.purchase.put("purchaseTime", purchaseTime);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static int getPurchaseCount(Context ctx) {
        return new SharedPreferencesUtils(ctx, "user").get("sdk_purchase_count", 0);
    }

    public static boolean recorded(String purchaseTime) {
        return new SharedPreferencesUtils(context, "user").get("purchase_" + purchaseTime, 0) == 1;
    }
}
