/*
 * Runs billing from app launch, with ConfigServer up before the activity and TestApp.start waiting
 * until products reach Lua; each test then calls BillingManager's statics as the game script
 * would. Results are read back from the Lua log through lua(), from Analytics events, from the
 * store client's purchase list and from the user preferences. The BillingClient used by default
 * ends every flow in USER_CANCELED. Tests that need a completed purchase therefore swap in a
 * PaidBillingClient through paid() first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PaidBillingClient;
import com.lorrivel.solitaire.AppActivity;
import com.lorrivel.solitaire.TestApp;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Billing from the start, with the config stand-in running; the game's Lua part is played by
 * calling BillingManager's statics and reading what reached Lua.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    HttpServer server;
    AppActivity activity;

    @Before
    public void start() throws Exception {
        server = ConfigServer.start();
        activity = TestApp.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Collects the argument text of each Lua call to function. The trailing space keeps out other
     * functions whose names merely start with this one. The line "onPurchaseCanceled x" gives "x",
     * cut after 18 + 1 characters.
     */
    static List<String> lua(String function) {
        List<String> arguments = new ArrayList<>();
        for (String message : TestApp.logs("Lua", function + " ")) {
            arguments.add(message.substring(function.length() + 1));
        }
        return arguments;
    }

    /**
     * Replaces the manager's client with a PaidBillingClient built on the manager's own
     * purchasesListener, so purchases complete and still report back through the manager. The
     * returned client is the one the test inspects.
     */
    PaidBillingClient paid() {
        BillingManager manager = BillingManager.getInstance();
        PaidBillingClient client = new PaidBillingClient(activity, manager.purchasesListener);
        manager.billingClient = client;
        return client;
    }

    static void assertProductsWithPrices(String products) throws Exception {
        JSONArray array = new JSONArray(products);
        assertEquals(4, array.length());
        assertEquals("coins_100", array.getJSONObject(0).getString("shopItemId"));
        assertEquals("0.99", array.getJSONObject(0).getString("price"));
        assertEquals("4.99", array.getJSONObject(3).getString("price"));
    }

    @Test
    public void productsReachLuaWithStorePrices() throws Exception {
        assertProductsWithPrices(lua("onProductsLoaded").get(0));
    }

    @Test
    public void unpaidPurchaseIsCanceled() {
        BillingManager.purchase("coins_100", "{\"level\":3}");
        TestApp.waitFor(() -> !lua("onPurchaseCanceled").isEmpty());
        assertTrue(lua("onPurchaseSuccess").isEmpty());
    }

    @Test
    public void paidConsumablesAreConsumedAndCounted() throws Exception {
        PaidBillingClient client = paid();
        BillingManager.purchase("coins_500", "{\"level\":3}");
        TestApp.waitFor(() -> lua("onPurchaseSuccess").size() == 1);
        BillingManager.purchase("coins_100", "{\"level\":4}");
        TestApp.waitFor(() -> lua("onPurchaseSuccess").size() == 2);
        // developerPayload is itself a JSON string inside the purchase JSON, holding the sku and
        // the inParams passed to purchase unchanged.
        JSONObject payload = new JSONObject(new JSONObject(lua("onPurchaseSuccess").get(0)).getString("developerPayload"));
        assertEquals("coins_500", payload.getString("shopItemId"));
        assertEquals("{\"level\":3}", payload.getString("inParams"));
        // Tokens follow purchase order, and both consumes leave the client's owned list empty.
        assertEquals(Arrays.asList("p_event {\"consume\":\"token-1\"}", "p_event {\"consume\":\"token-2\"}"),
                TestApp.logs("Analytics", "p_event {\"consume\""));
        assertTrue(client.purchases.isEmpty());
        SharedPreferences user = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals(2, user.getInt("sdk_purchase_count", 0));
        // coins_100 is 0.99, so this sum puts coins_500 at 1.99: 1.99 + 0.99 = 2.98, checked
        // within float tolerance.
        assertEquals(2.98f, user.getFloat("sdk_purchase_total", 0f), 0.001f);
    }

    @Test
    public void subscriptionIsAcknowledgedListedAndRestored() throws Exception {
        PaidBillingClient client = paid();
        BillingManager.purchase("vip_weekly", "{}");
        // The subscription is acknowledged rather than consumed, so it stays owned and
        // getAllPurchases returns it as a JSON string.
        TestApp.waitFor(() -> !TestApp.logs("Analytics", "p_event {\"acknowledge\":\"token-1\"}").isEmpty());
        assertTrue(client.purchases.get(0).isAcknowledged());

        ArrayList all = BillingManager.getAllPurchases();
        assertEquals(1, all.size());
        JSONObject owned = new JSONObject((String) all.get(0));
        assertEquals("vip_weekly", new JSONObject(owned.getString("developerPayload")).getString("shopItemId"));

        // Querying with the subs list reports the owned subscription to Lua again. It arrives as a
        // second onPurchaseSuccess with the same token, and success_re is logged once.
        BillingManager.querySkus(Arrays.asList("coins_100"), Arrays.asList("vip_weekly"));
        TestApp.waitFor(() -> lua("onPurchaseSuccess").size() == 2);
        assertEquals(1, TestApp.logs("Analytics", "p_event {\"success\":\"success_re\"}").size());
        assertEquals("token-1", new JSONObject(lua("onPurchaseSuccess").get(1)).getString("purchaseToken"));
    }

    @Test
    public void savedConfigServesWhenServerIsDown() throws Exception {
        // With the server down, the second start has only what the first start kept. Its products
        // report is index 1 because the log still holds the first start's report.
        server.stop(0);
        TestApp.start();
        assertProductsWithPrices(lua("onProductsLoaded").get(1));
    }

    @Test
    public void errorPaths() {
        // The store refusing the flow with USER_CANCELED (1, like successReCode) is a cancel.
        BillingManager.getInstance().billingClient = new BillingClient(activity, BillingManager.getInstance().purchasesListener) {
            @Override
            public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
                return new BillingResult(BillingResponseCode.USER_CANCELED, "");
            }
        };
        BillingManager.purchase("coins_100", "{}");
        TestApp.waitFor(() -> lua("onPurchaseCanceled").size() == 1);
        assertTrue(lua("onPurchaseSuccess").isEmpty());

        // Between these two calls only one onPurchaseFailed reaches Lua.
        BillingManager.purchase("unknown", "{}");
        BillingManager.purchase(null, "{}");
        TestApp.idle();
        assertEquals(Arrays.asList("no get googleSkuDetails"), lua("onPurchaseFailed"));

        String missingToken = "{\"purchaseTime\":\"5\",\"purchaseState\":0,\"productId\":\"com.lorrivel.solitaire.coins_100\"}";
        // Neither a purchase with no purchaseToken nor text that is not JSON may throw. The first
        // is still new afterwards, so no record was kept for it.
        BillingManager.consumePurchase(missingToken);
        BillingManager.consumePurchase("not json");
        assertTrue(com.google.vending.PurchaseRecords.isNewPurchase(missingToken));
    }
}
