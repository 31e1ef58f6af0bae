/*
 * Stand-in for the Play billing library's client (com.android.billingclient.api). No registry
 * serves a version of that library with the calls this code makes (Purchase.getSku, the blocking
 * queryPurchases), and it needs the Play Store app. This store answers unpaid: it connects,
 * describes the skus that its catalog (billing-catalog.json) lists, ends every launched flow in
 * USER_CANCELED and owns no purchases, so acknowledging or consuming a token fails. Its answers
 * come later on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /**
     * Only the non-negative codes are defined; the library also has negative ones such as
     * SERVICE_DISCONNECTED and FEATURE_NOT_SUPPORTED.
     */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final JSONArray catalog;
    /**
     * The purchases owned.
     */
    public final List<Purchase> purchases = new ArrayList<>();

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalog.json")) {
            catalog = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("billing-catalog.json", e);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        public final Context context;
        public PurchasesUpdatedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here. The library's build throws unless pending purchases were enabled and a
         * listener was set, while this build accepts a null listener.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * Always answers OK and never calls onBillingServiceDisconnected, whereas the library can
     * report a failed setup or a dropped connection.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("BillingClient", "connected");
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    /**
     * Works before any connection. The library answers SERVICE_DISCONNECTED until startConnection
     * has succeeded.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (int index = 0; index < catalog.length(); index++) {
            JSONObject item = catalog.optJSONObject(index);
            if (item.optString("type").equals(params.type) && params.skusList.contains(item.optString("productId"))) {
                details.add(new SkuDetails(item.toString()));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Needs no connection here either, whereas the library returns SERVICE_DISCONNECTED before one
     * is made.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (skuType.equals(typeOf(purchase.getSku()))) {
                owned.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        int index = indexOf(params.purchaseToken);
        if (index >= 0) {
            try {
                purchases.set(index, new Purchase(purchases.get(index).json.put("acknowledged", true).toString()));
            } catch (Exception e) {
                index = -1;
            }
        }
        final BillingResult result = resultOf(index);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        int index = indexOf(params.purchaseToken);
        if (index >= 0) {
            purchases.remove(index);
        }
        final BillingResult result = resultOf(index);
        handler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(result, params.purchaseToken);
            }
        });
    }

    public int indexOf(String purchaseToken) {
        for (int index = 0; index < purchases.size(); index++) {
            if (purchases.get(index).getPurchaseToken().equals(purchaseToken)) {
                return index;
            }
        }
        return -1;
    }

    public BillingResult resultOf(int index) {
        return index >= 0 ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
    }

    public String typeOf(String sku) {
        for (int index = 0; index < catalog.length(); index++) {
            JSONObject item = catalog.optJSONObject(index);
            if (item.optString("productId").equals(sku)) {
                return item.optString("type");
            }
        }
        return null;
    }
}
