/*
 * Drives Play in-app and subscription purchases through one lazily created manager and a static
 * Activity context. init stores the activity, prepares PurchaseRecords and GoogleProducts and
 * fetches a config. setCallback installs the BillingCallback and opens the billing connection.
 * querySkus sends an INAPP and a SUBS details query whose results meet in handleSkuDetails, which
 * on the restore path goes on to restorePurchases. purchase posts StartPurchaseTask to the UI
 * thread, which calls startPurchase to launch the billing flow. Outcomes reach the callback
 * through notifyResult, and consumePurchase acknowledges or consumes. Static helpers that take a
 * manager read and change its state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.plugin.analytics.AnalyticsControl;
import com.calbetor.lib.base.NetWorkHelper;
import com.calbetor.lib.base.SharedPreferencesUtils;
import com.google.vending.AcknowledgeListener;
import com.google.vending.BillingConnectionListener;
import com.google.vending.ConfigRequestCallback;
import com.google.vending.ConsumeListener;
import com.google.vending.GoogleProduct;
import com.google.vending.GoogleProducts;
import com.google.vending.InappSkuDetailsListener;
import com.google.vending.PurchaseRecords;
import com.google.vending.PurchaseTimeResult;
import com.google.vending.PurchasesListener;
import com.google.vending.SkuDetailsListener;
import com.google.vending.SkuDetailsResponseHandler;
import com.google.vending.StartPurchaseTask;
import com.google.vending.SubsSkuDetailsListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingManager  {
    /**
     * Codes passed to notifyResult: successCode and successReCode end in onPurchaseSuccess,
     * cancelCode in onPurchaseCanceled, anything else in onPurchaseFailed.
     */
    public static int successCode = 0;
    public static int successReCode = 1;
    public static int errorCode = -1;
    public static int cancelCode = -2;
    public static int unknownCode = -3;
    public static int getSuccessCode() {
        return successCode;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static int getUnknownCode() {
        return unknownCode;
    }

    public static int getCancelCode() {
        return cancelCode;
    }

    /**
     * Created on the first getInstance call; every static method here works on this one object.
     */
    public static BillingManager instance;
    public BillingClient billingClient;
    /**
     * Set by init. purchase and startPurchase cast it to Activity, so it must be one, and purchase
     * does nothing while it is null.
     */
    public static Context context;
    /**
     * Set by purchase and cleared first thing in startPurchase; read through getPendingSku.
     */
    public String pendingSku = null;
    public boolean isSubscription = false;
    /**
     * connect sets this and returns early while it is true; resetConnecting is the only method
     * shown here that clears it.
     */
    public boolean connecting = false;
    public boolean connected = false;
    /**
     * Read only by init when picking which encoded string to send, so enableTestMode must come
     * before init.
     */
    public static boolean testMode = false;
    public BillingCallback callback = null;

    /**
     * Stays null until the first purchase call creates it; startPurchase adds the product under
     * its sku once the billing flow launches.
     */
    public static Map purchaseMap;
    /**
     * Built with this manager at construction and handed to the client builder in
     * getBillingClient.
     */
    public PurchasesUpdatedListener purchasesListener = new PurchasesListener(this);

    /**
     * context is stored first because GoogleProducts, PurchaseRecords and the network request all
     * use it. The request reaches the network only if NetWorkHelper accepts the context, url and
     * connectivity.
     */
    public static void init(Activity activity) {
        context =activity;
        PurchaseRecords.setContext(activity);
        GoogleProducts.init(activity);
        BillingManager manager = getInstance();
        JSONObject info = new JSONObject();
        try {
            // The request body is the single field _cloudApiVersion with value 4.
            info.put("_cloudApiVersion", 4);
        }catch (Exception ignored){}
        String encoded;
        if (testMode){
            encoded = "9UkETo2qSln1cUDjdCDbKhUQPRp9Cew0qEJBVYpdWucqC6cblhzMXJ+vHnt2Cud0";//test
        }else {
            encoded = "GnIK+FLFNHVeoxQGdUoHx0vtVMqTos8qaOijQ1zHp8XUDXM1Or0i1CNodfI=";//live
        }

        // The request url is the encoded string passed through the native log1. The response is
        // handled by ConfigRequestCallback with this manager.
        NetWorkHelper.request(context, NetWorkHelper.log1(encoded), info, new ConfigRequestCallback(manager));
    }

    public static void enableTestMode() {
        testMode = true;
    }

    public static boolean isTestMode(){
        return testMode;
    }

    /**
     * The callback is replaced even if connect then returns early because a connection attempt is
     * already running.
     */
    public static void setCallback(BillingCallback callback) {
        getInstance().callback = callback;
        getInstance().connect();
        PurchaseRecords.setContext(context);
    }


    public static Context getContext() {
        return context;
    }

    /**
     * A null shopItemId or context returns without any callback. The step events 1 to 3 here and 6
     * and 7 in startPurchase mark how far a purchase got.
     */
    public static  void purchase(String shopItemId,String inParams) {
        if (shopItemId == null || context == null) return;
        sendEvent("step", "1");
        if (purchaseMap == null)
            purchaseMap = new HashMap<>();
        GoogleProduct googleProduct = GoogleProducts.get(shopItemId);
        if (googleProduct != null && googleProduct.skuDetails != null) {
            sendEvent("step", "2");
            getInstance().pendingSku = shopItemId;
            // Compared against GoogleProduct.SUBSCRIPTION; any other type counts as not a
            // subscription.
            getInstance().isSubscription = GoogleProduct.SUBSCRIPTION.equals(googleProduct.type);
            googleProduct.inParams = inParams;
            Bundle bundle = googleProduct.toBundle();
            // This is the count before the purchase; recordPurchase adds one later.
            bundle.putInt("sdk_purchase_count", PurchaseRecords.getPurchaseCount(context));
            AnalyticsControl.sendThinkingDataEvent("sdk_purchase_submit", bundle);
            BillingManager manager = getInstance();
            sendEvent("step", "3");
            ((Activity) context).runOnUiThread(new StartPurchaseTask(manager, shopItemId));
        } else {
            getInstance().notifyResult(errorCode, "no get googleSkuDetails");
        }
    }
    /**
     * Counts handleSkuDetails calls since querySkusInternal last reset it to 0, and the second
     * call triggers processing. It is static, so two query rounds in flight share it.
     */
    public static int requestCount;
    /**
     * Builds the client once and reuses it; resetBillingClient clears the field so the next call
     * builds a new one.
     */
    public final BillingClient getBillingClient(){
        if (billingClient == null) {
            billingClient = BillingClient
                    .newBuilder(context)
                    .setListener(purchasesListener)
                    .enablePendingPurchases()
                    .build();
        }
        return billingClient;
    }
    /**
     * A second call while connecting is ignored; connected stays false until
     * BillingConnectionListener reports back.
     */
    public final void connect() {
        if (connecting) return;
        connected = false;
        connecting = true;
        billingClient = getBillingClient();
        billingClient.startConnection(new BillingConnectionListener(this));
    }

    // Collects the results of both sku queries and handles them once the second one has arrived
    public static void handleSkuDetails(List result,ArrayList all,boolean restore){
        try {
            // Example: INAPP returns three details and SUBS returns one. The first call sets
            // requestCount to 1 and adds three strings to all; the second sets it to 2, adds one
            // and builds a four-element JSONArray.
            requestCount++;
            if(result != null&&result.size()>0){
                for (int i = 0; i < result.size(); i++) {
                    SkuDetails skuDetails = (SkuDetails) result.get(i);
                    // all is the list created in querySkusInternal and shared by both listeners,
                    // so each query appends to the same list.
                    all.add(skuDetails.getOriginalJson());
                }
            }

            if(requestCount>1){
                JSONArray jsonArray = new JSONArray();
                if (all.size() > 0) {
                    for (int i = 0; i < all.size(); i++) {
                        String productJson = (String) all.get(i);
                        jsonArray.put(new JSONObject(productJson));
                    }
                }
                // On the restore path, an empty result calls loadSavedDetails(), then products
                // are reported and purchases restored. Otherwise the raw strings go to
                // onSkuDetailsLoaded. Both paths pass the same JSON to saveDetails.
                if(restore){
                    if (jsonArray.length() == 0) {
                        GoogleProducts.loadSavedDetails();
                    } else {
                        GoogleProducts.setDetails(jsonArray.toString());
                    }
                    if(getInstance().callback != null){
                        getInstance().callback.onProductsLoaded(GoogleProducts.toJson(),GoogleProducts.getLocalConfig());
                    }
                    getInstance().restorePurchases();

                }else {
                    if(getInstance().callback != null) getInstance().callback.onSkuDetailsLoaded(all);
                    GoogleProducts.setDetails(jsonArray.toString());
                }
                GoogleProducts.saveDetails(jsonArray.toString());
            }
        }catch (Exception e){
            // Any failure, such as a detail string that is not valid JSON, is printed and stops
            // the processing at that point.
            e.printStackTrace();
        }
    }

    /**
     * Alias of sendEvent.
     */
    public static void logEvent(String event,String content){
        sendEvent(event,content);
    }

    /**
     * Always uses the restore path, so a completed query also restores purchases.
     */
    public static void querySkus(List inappList,List subList ) {
        querySkusInternal(inappList, subList, true);

    }
    /**
     * Null lists count as empty. Ids missing from GoogleProducts are dropped, so a query may carry fewer
     * skus than requested. Both queries are still sent, so requestCount can reach 2.
     */
    public static void querySkusInternal(List inappList,List subList, boolean restore) {
        if (inappList == null) inappList = new ArrayList();
        if (subList == null) subList = new ArrayList();
        try {
            ArrayList all = new ArrayList();

            // Reset before either query is sent so that the two responses count from zero.
            requestCount = 0;
            List inappSkuList = new ArrayList();
            List subSkuList = new ArrayList();
            for (int i = 0; i < inappList.size(); i++) {
                // Lookups use the caller's ids as keys, and the query sends the product's sku.
                GoogleProduct googleProduct = GoogleProducts.products.get(inappList.get(i));
                if (googleProduct != null) {
                    inappSkuList.add(googleProduct.sku);
                }
            }
            for (int i = 0; i < subList.size(); i++) {
                GoogleProduct googleProduct = GoogleProducts.products.get(subList.get(i));
                if (googleProduct != null) {
                    subSkuList.add(googleProduct.sku);
                }
            }

                // Both queries go out even when a list is empty, since handleSkuDetails waits for
                // two responses.
                getInstance().querySkuDetails(inappSkuList, BillingClient.SkuType.INAPP, new InappSkuDetailsListener(all,restore));
                getInstance().querySkuDetails(subSkuList, BillingClient.SkuType.SUBS, new SubsSkuDetailsListener(all,restore));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous; SkuDetailsResponseHandler gets this manager and the listener that forwards the
     * results.
     */
    public final void querySkuDetails(List skuList,String type,SkuDetailsListener listener){
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build();
        getBillingClient().querySkuDetailsAsync(params, new SkuDetailsResponseHandler(this,listener));
    }
    /**
     * Subscription purchases come first and one-time ones after them, all handled in one list.
     */
    public final void restorePurchases() {

        List purchases = queryPurchases(true);
        purchases.addAll(queryPurchases(false));

        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = (Purchase) purchases.get(i);
            String json = purchase.getOriginalJson();
            GoogleProduct product = null;
            // The branch depends only on whether the raw JSON text contains the word acknowledged
            // anywhere.
            if (json.contains("acknowledged")) {

                // When no configured product has this sku, product stays null and addPayload
                // receives null.
                String sku = purchase.getSku();
                Iterator<String> it = GoogleProducts.products.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    GoogleProduct p = GoogleProducts.products.get(key);
                    if (sku.equals(p.sku)) {
                        product = p;
                        break;
                    }
                }
                String reportJson = PurchaseRecords.addPayload(product, json);

                // If isNewPurchase rejects the report, it is delivered as a restored success
                // (successReCode). Otherwise it is consumed only when not yet acknowledged.
                if (!PurchaseRecords.isNewPurchase(reportJson)) {
                    notifyResult(successReCode, reportJson);
                }else if (!purchase.isAcknowledged()){
                    consumePurchase(reportJson);
                }
            } else {
                // A purchase judged new by its raw JSON is passed to consumePurchase; if that
                // throws, the error is printed and the time check still runs.
                if (PurchaseRecords.isNewPurchase(purchase.getOriginalJson())) {

                    try {
                        consumePurchase(purchase.getOriginalJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Status 0 reports result.purchase as a restored success, whether or not it was
                // consumed just above.
                PurchaseTimeResult result = PurchaseRecords.checkPurchaseTime(purchase.getPurchaseTime());
                if (result.status == 0) {
                    notifyResult(successReCode, result.purchase.toString());
                }
            }
        }

    }

    /**
     * Synchronous query of cached purchases: true asks for SUBS, false for INAPP.
     */
    public final List queryPurchases(boolean isSubscription){
        BillingClient client = getBillingClient();
        String skuType =isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
        Purchase.PurchasesResult result = client.queryPurchases(skuType);
        return result.getPurchasesList();
    }
    /**
     * Runs from the UI-thread runnable StartPurchaseTask. pendingSku is cleared before anything can fail.
     */
    public static void startPurchase(BillingManager manager, String sku) {
        try {
            manager.pendingSku = null;
            GoogleProduct googleProduct = GoogleProducts.get(sku);
            SkuDetails skuDetails = googleProduct.skuDetails;
            sendEvent("step", "6");
            if (skuDetails == null) {
                manager.notifyResult(errorCode, "no get googleSkuDetails");
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            // OK only means the flow opened; the purchase outcome arrives later through
            // purchasesListener.
            BillingResult billingResult = manager.getBillingClient().launchBillingFlow((Activity) context, flowParams);
            int responseCode = billingResult.getResponseCode();
            sendEvent("step", "7");
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // purchaseMap was created by purchase before this runnable was posted.
                purchaseMap.put(sku, GoogleProducts.get(sku));
            } else {
                String msg = "";
                // Codes with no case here leave msg empty.
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE://3
                        msg = "Billing API version is not supported for the type requested";
                        break;
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR://5
                        msg = "Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest";
                        break;
                    case BillingClient.BillingResponseCode.ERROR://6
                        msg = "Fatal error during the API action";
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE://4
                        msg = "Requested product is not available for purchase";
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE://2
                        msg = "Network connection is down";
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED://7
                        msg = "Failure to purchase since item is already owned";
                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED://1
                        msg = "User pressed back or canceled a dialog";
                        break;
                }
                // Only a user cancel is mapped to cancelCode; every other response code is passed
                // on unchanged as the result code.
                if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    manager.notifyResult(cancelCode, msg);
                } else {
                    manager.notifyResult(responseCode, msg);
                }
            }

        } catch (Exception e) {
            // Any exception, for example from a null product, ends here with errorCode and the
            // message pay failed.
            manager.notifyResult(errorCode, "pay failed");
        }
    }
    /**
     * Reports successes and failures alike. Without a callback nothing happens, not even the
     * analytics event. A null msg is replaced only on the failure path.
     */
    public final void notifyResult(int code, String msg) {
        if (callback != null) {

            if (code == successCode || code == successReCode) {
                callback.onPurchaseSuccess(msg);
                // successCode and successReCode both reach onPurchaseSuccess; only the analytics
                // value tells them apart.
                if (code == successCode) {
                    sendEvent("success", "success");
                } else {
                    sendEvent("success", "success_re");
                }
            } else {
                if (msg == null) msg = "unknown error";
                sendEvent("error",msg);

                if (code == cancelCode) {
                    callback.onPurchaseCanceled();
                } else {
                     callback.onPurchaseFailed(msg);
                }
            }
        }
    }
    /**
     * Subscription purchases come first, then one-time ones, each converted by toJsonList.
     */
    public static ArrayList getAllPurchases() {
        ArrayList all = new ArrayList();
        List purchases = BillingManager.getInstance().queryPurchases(true);
        all.addAll(toJsonList(purchases));
        purchases = BillingManager.getInstance().queryPurchases(false);
        all.addAll(toJsonList(purchases));
        return all;
    }
    /**
     * A null or empty list gives an empty result. Example: two purchases, one whose json already
     * has developerPayload, give two strings, and only the other one may be rewritten.
     */
    public static ArrayList toJsonList(List purchases){
        ArrayList all = new ArrayList();
        if (purchases != null && purchases.size() > 0) {
            Purchase purchase;
            for (int i = 0; i < purchases.size(); i++) {
                purchase = (Purchase) purchases.get(i);
                String json = purchase.getOriginalJson();
                // Json without developerPayload is rewritten by addPayload using the matching product.
                // Json with it, or with an unmatched sku, is kept as is.
                if (!json.contains("developerPayload")) {
                    try {
                        Iterator<String> it = GoogleProducts.products.keySet().iterator();
                        while (it.hasNext()) {
                            String key = it.next();
                            GoogleProduct p = GoogleProducts.products.get(key);
                            if (purchase.getSku().equals(p.sku)) {
                                json = PurchaseRecords.addPayload(p, json);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A failure during matching keeps the original json for that purchase.
                        e.printStackTrace();
                    }
                }
                all.add(json);
            }
        }
        return all;
    }

    // Acknowledges a subscription or consumes a one-time product, then records its purchase time
    public static void consumePurchase(String productJson) {
        // Required keys are purchaseToken, purchaseTime, purchaseState and productId. If any is
        // missing, the payload is not JSON with shopItemId, or no product matches, the method
        // returns before acknowledging, consuming or recording the time.
        String token = "";
        String purchaseTime = "";
        GoogleProduct googleProduct = null;
        int state = 1;
        boolean acknowledge;
        try {
            JSONObject jsonObject = new JSONObject(productJson);
            token = jsonObject.getString("purchaseToken");
            purchaseTime = jsonObject.getString("purchaseTime");
            int purchaseState = jsonObject.getInt("purchaseState");
            String sku = jsonObject.getString("productId");
            if (jsonObject.has("developerPayload")) {
                String ext = jsonObject.getString("developerPayload");
                JSONObject extObj = new JSONObject(ext);
                String extid = extObj.getString("shopItemId");
                // Example: a payload of {"shopItemId":"gold"} looks up the product under the id
                // gold rather than by sku.
                googleProduct = GoogleProducts.get(extid);
            } else {
                googleProduct = GoogleProducts.getBySku(sku);
            }
            // acknowledge is true for every product whose type is not CONSUMABLE. Consumable
            // products are consumed instead.
            acknowledge = !GoogleProduct.CONSUMABLE.equals(googleProduct.type);
            // purchaseState 4 sets state 2, which skips both acknowledge and consume but still
            // records the time below.
            state = purchaseState == 4 ? 2 : 1;
        } catch (Exception e) {
            return;
        }
        BillingManager billingManager = BillingManager.getInstance();

        if (1 == state) {
            if (acknowledge) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                // AcknowledgeListener receives the token as well as the manager.
                billingManager.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener(billingManager, token));
            } else {
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                billingManager.getBillingClient().consumeAsync(consumeParams, new ConsumeListener(billingManager));
            }
        }
        // Runs for state 1 and state 2 alike, right after the async call is started rather than
        // after it completes.
        PurchaseRecords.recordPurchaseTime(purchaseTime);
    }
    /**
     * Creates the manager on the first call and returns the same one afterwards.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }
    public static BillingManager getSharedInstance(){
        return getInstance();
    }

    /**
     * Adds one to the count and the price to a float total in prefs "user", then reports both.
     * Example: 1.99 then 0.99 gives a total near 2.98. If the price fails to parse, prefs are left
     * unchanged and the error is swallowed.
     */
    public static void recordPurchase(GoogleProduct product) {
        try {
            if (product == null) return;
            int count = PurchaseRecords.getPurchaseCount(context);
            count += 1;

            SharedPreferencesUtils spUtils = new SharedPreferencesUtils(context,"user");
            float total = spUtils.get("sdk_purchase_total", 0f);
            // BigDecimal parses the price string exactly, but it is then added as a float, which
            // is where the small rounding error comes from.
            BigDecimal price = new BigDecimal(product.price);
            total += price.floatValue();
            // Prefs are written before the analytics events, so a failure while sending them keeps
            // the new totals.
            spUtils.put("sdk_purchase_total", total);
            spUtils.put("sdk_purchase_count", count);
            spUtils.apply();
            Bundle bundle = product.toBundle();
            bundle.putInt("sdk_purchase_count", count);
            AnalyticsControl.sendThinkingDataEvent("sdk_purchase_success", bundle);

            JSONObject obj = new JSONObject();
            obj.put("sdk_purchase_sum", Float.valueOf(total));
            obj.put("sdk_purchase_count", count);
            AnalyticsControl.setUserProperties(context, obj);

        } catch (Exception e) {

        }
    }

    /**
     * Wraps one key and value in a JSON object, such as {"step":"1"}, and sends it as event
     * p_event; errors are dropped.
     */
    public static void sendEvent(String key, String content) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, content);
            AnalyticsControl.sendEvent("p_event", jsonObject.toString());

        } catch (Exception e) {
        }

    }

    public static Map getPurchaseMap() {
        return purchaseMap;
    }

    /**
     * Clears the client so getBillingClient builds a new one; always returns null.
     */
    public static BillingClient resetBillingClient(BillingManager manager) {
        manager.billingClient = null;
        return null;
    }

    public static BillingClient getClient(BillingManager manager) {
        return manager.getBillingClient();
    }

    public static boolean isConnecting(BillingManager manager) {
        return manager.connecting;
    }

    /**
     * Lets connect run again after a connection attempt ends; always returns false.
     */
    public static boolean resetConnecting(BillingManager manager) {
        manager.connecting = false;
        return false;
    }

    public static boolean isConnected(BillingManager manager) {
        return manager.connected;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setConnected(BillingManager manager, boolean connected) {
        manager.connected = connected;
        return connected;
    }

    public static boolean isSubscriptionPurchase(BillingManager manager) {
        return manager.isSubscription;
    }

    public static BillingCallback getCallback() {
        return getInstance().callback;
    }

    public static BillingCallback getCallbackOf(BillingManager manager) {
        return manager.callback;
    }

    public static String getPendingSku(BillingManager manager) {
        return manager.pendingSku;
    }

    public static void startConnection(BillingManager manager) {
        manager.connect();
    }

    /**
     * Static bridge to the instance notifyResult for code that holds a manager.
     */
    public static void notifyResult(BillingManager manager, int code, String msg) {
        manager.notifyResult(code, msg);
    }

}
