/*
 * Starts the activity while a local config server answers, then checks that ads were initialized
 * once, billing connected and the configured products reached Lua.
 */
package com.lorrivel.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.BillingManager;

/**
 * The start, with the config stand-in running. It prints the log, so that it also shows a start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startLoadsAdsAndConnectsBilling() throws Exception {
        ShadowLog.stream = System.out;
        // The server is stopped and the log stream reset in finally, so a failed assertion leaves
        // neither behind for other tests.
        HttpServer server = ConfigServer.start();
        try {
            AppActivity activity = TestApp.start();
            System.out.println("AppActivity created: " + activity.getComponentName());
            assertEquals(1, TestApp.logs("AdControler", "initialized").size());
            assertTrue(Firebase.log10());
            assertTrue(Firebase.log12());
            assertTrue(Firebase.log11());
            assertTrue(BillingManager.getInstance().connected);
            // coins_100 must appear in the first onProductsLoaded Lua log, which shows that the
            // served config was loaded.
            assertTrue(TestApp.logs("Lua", "onProductsLoaded").get(0).contains("coins_100"));
        } finally {
            server.stop(0);
            ShadowLog.stream = null;
        }
    }
}
