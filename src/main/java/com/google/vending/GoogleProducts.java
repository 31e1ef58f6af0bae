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
 * The configured products, by shop item id. The config and the store's details are saved in
 * prefs "billing", so a later start without network still knows them.
 */
public class GoogleProducts {

    public static final String CONFIG = "config";
    public static final String DETAILS = "skuDetails";

    public static Map<String, GoogleProduct> products = new LinkedHashMap<>();
    public static Context context;

    /**
     * Loads the config and the details saved earlier.
     */
    public static void init(Activity activity) {
        context = activity;
        load(getLocalConfig());
        loadSavedDetails();
    }

    /**
     * Saves a config from the server and loads it.
     */
    public static void saveConfig(String config) {
        SharedPreferencesUtils prefs = prefs();
        prefs.put(CONFIG, config);
        prefs.apply();
        load(config);
    }

    /**
     * The config lists its products as {"products":[{"shopItemId","sku","type"}]}.
     */
    public static void load(String config) {
        products.clear();
        try {
            JSONArray items = new JSONObject(config).getJSONArray("products");
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.getJSONObject(index);
                GoogleProduct product = new GoogleProduct();
                product.shopItemId = item.getString("shopItemId");
                product.sku = item.getString("sku");
                product.type = item.optString("type");
                products.put(product.shopItemId, product);
            }
        } catch (JSONException ex) {
            // no config yet
        }
    }

    public static GoogleProduct get(String shopItemId) {
        return products.get(shopItemId);
    }

    public static GoogleProduct getBySku(String sku) {
        Iterator<GoogleProduct> it = products.values().iterator();
        while (it.hasNext()) {
            GoogleProduct product = it.next();
            if (product.sku.equals(sku)) {
                return product;
            }
        }
        return null;
    }

    /**
     * Attaches a JSON array of the store's details to the products of their skus.
     */
    public static void setDetails(String details) {
        try {
            JSONArray array = new JSONArray(details);
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.getJSONObject(index);
                Iterator<GoogleProduct> it = products.values().iterator();
                while (it.hasNext()) {
                    GoogleProduct product = it.next();
                    if (product.sku.equals(item.getString("productId"))) {
                        product.skuDetails = new SkuDetails(item.toString());
                        product.price = BigDecimal.valueOf(item.getLong("price_amount_micros"), 6).stripTrailingZeros().toPlainString();
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the details saved earlier.
     */
    public static void loadSavedDetails() {
        setDetails(prefs().get(DETAILS, "[]"));
    }

    /**
     * Saves details unless they are empty.
     */
    public static void saveDetails(String details) {
        if (!"[]".equals(details)) {
            SharedPreferencesUtils prefs = prefs();
            prefs.put(DETAILS, details);
            prefs.apply();
        }
    }

    /**
     * The products for the game: shopItemId, sku, type and price.
     */
    public static String toJson() {
        JSONArray array = new JSONArray();
        try {
            Iterator<GoogleProduct> it = products.values().iterator();
            while (it.hasNext()) {
                GoogleProduct product = it.next();
                JSONObject item = new JSONObject();
                item.put("shopItemId", product.shopItemId);
                item.put("sku", product.sku);
                item.put("type", product.type);
                item.put("price", product.price);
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
