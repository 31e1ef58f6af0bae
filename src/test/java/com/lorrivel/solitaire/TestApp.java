package com.lorrivel.solitaire;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import unnamed.BillingManager;

/**
 * Starts the app as Android does, and reads what reached the stand-ins' logs.
 */
public class TestApp {

    /**
     * Clears the statics that a test before this one left, as a new process finds them, creates
     * AppActivity and waits until the three ads have loaded and billing has reported its products
     * to Lua.
     */
    public static AppActivity start() {
        Firebase.rewardCallbackId = -1;
        Firebase.revenueTotal = 0;
        Firebase.bannerLoaded = false;
        BillingManager.instance = null;
        BillingManager.purchaseMap = null;
        com.google.vending.GoogleProducts.products.clear();
        final int reported = logs("Lua", "onProductsLoaded").size();
        final int loaded = logs("AdControler", "loaded").size();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitFor(() -> logs("Lua", "onProductsLoaded").size() > reported
                && logs("AdControler", "loaded").size() == loaded + 3);
        return activity;
    }

    /**
     * Runs the main thread, its clock going on, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages logged under tag that start with prefix.
     */
    public static List<String> logs(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
