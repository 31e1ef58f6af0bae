package com.google.vending;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.calbetor.lib.base.SharedPreferencesUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The configured products, b_3 by shop item id. The config and the store's details are saved in
 * prefs "billing", so a later start without network still knows them.
 */
public class o {

    public static final String CONFIG = "config";
    public static final String DETAILS = "skuDetails";

    public static Map b_3 = new LinkedHashMap();
    public static Context context;

    /**
     * Loads the config and the details saved earlier.
     */
    public static void a(Activity activity) {
        context = activity;
        load(getLocalConfig());
        e();
    }

    /**
     * Saves a config from the server and loads it.
     */
    public static void c(String config) {
        SharedPreferencesUtils prefs = prefs();
        prefs.put(CONFIG, config);
        prefs.apply();
        load(config);
    }

    /**
     * The config lists its products as {"products":[{"shopItemId","sku","type"}]}.
     */
    public static void load(String config) {
        b_3.clear();
        try {
            JSONArray products = new JSONObject(config).getJSONArray("products");
            for (int index = 0; index < products.length(); index++) {
                JSONObject item = products.getJSONObject(index);
                n product = new n();
                product.e = item.getString("shopItemId");
                product.f = item.getString("sku");
                product.g = item.optString("type");
                b_3.put(product.e, product);
            }
        } catch (JSONException ex) {
            // no config yet
        }
    }

    public static n a(String shopItemId) {
        return (n) b_3.get(shopItemId);
    }

    public static n b(String sku) {
        Iterator it = b_3.values().iterator();
        while (it.hasNext()) {
            n product = (n) it.next();
            if (product.f.equals(sku)) {
                return product;
            }
        }
        return null;
    }

    /**
     * Attaches a JSON array of the store's details to the products of their skus.
     */
    public static void e(String details) {
        try {
            JSONArray array = new JSONArray(details);
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.getJSONObject(index);
                Iterator it = b_3.values().iterator();
                while (it.hasNext()) {
                    n product = (n) it.next();
                    if (product.f.equals(item.getString("productId"))) {
                        product.a_4 = new SkuDetails(item.toString());
                        product.a_5 = BigDecimal.valueOf(item.getLong("price_amount_micros"), 6).stripTrailingZeros().toPlainString();
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void f(String details) {
        e(details);
    }

    /**
     * Attaches the details saved earlier.
     */
    public static void e() {
        e(prefs().get(DETAILS, "[]"));
    }

    /**
     * Saves details unless they are empty.
     */
    public static void d(String details) {
        if (!"[]".equals(details)) {
            SharedPreferencesUtils prefs = prefs();
            prefs.put(DETAILS, details);
            prefs.apply();
        }
    }

    /**
     * The products for the game: shopItemId, sku, type and price.
     */
    public static String b() {
        JSONArray array = new JSONArray();
        try {
            Iterator it = b_3.values().iterator();
            while (it.hasNext()) {
                n product = (n) it.next();
                JSONObject item = new JSONObject();
                item.put("shopItemId", product.e);
                item.put("sku", product.f);
                item.put("type", product.g);
                item.put("price", product.a_5);
                array.put(item);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return array.toString();
    }

    public static String getLocalConfig() {
        return prefs().get(CONFIG, "");
    }

    public static SharedPreferencesUtils prefs() {
        return new SharedPreferencesUtils(context, "billing");
    }
}
