/*
 * Drives the ad code by calling Firebase's statics directly, then reads the Lua, AdControler and
 * Analytics lines that the ad classes and Firebase log. Every test begins after TestApp.start, so
 * the three ads have already loaded and Firebase's statics are back at their first values.
 * TestApp.idle runs only what is due now on the main looper. waitFor lets the clock move, and the
 * one-second ad loads need that before a reload counts.
 */
package com.lorrivel.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.adControler.model.DDAd;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads, with the game's Lua part played by calling Firebase's statics as its bridge does.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

    AppActivity activity;

    @Before
    public void start() {
        // Runs before each test, so no test depends on ads shown, callbacks held or revenue added
        // by another.
        activity = TestApp.start();
    }

    @Test
    public void rewardVideoAnswersLuaOnceAndReloads() {
        assertTrue(Firebase.log10());
        // The function id given here is what Lua gets back, both in the answer and in the release.
        Firebase.log8(5);
        TestApp.idle();
        assertEquals(Arrays.asList("function 5 true"), TestApp.logs("Lua", "function"));
        assertEquals(Arrays.asList("release 5"), TestApp.logs("Lua", "release"));
        // The video just shown is no longer ready. Only a loadAd run sets ready again, and that
        // happens 1000 ms after the load is asked for, so waitFor has to move the clock to see it
        // true again.
        assertFalse(Firebase.log10());
        TestApp.waitFor(Firebase::log10);
    }

    @Test
    public void interstitialShowsAndReloads() {
        assertTrue(Firebase.log12());
        Firebase.log();
        TestApp.idle();
        assertEquals(1, TestApp.logs("AdControler", "showing INTER").size());
        TestApp.waitFor(Firebase::log12);
    }

    @Test
    public void bannerJoinsLayoutHiddenUntilShown() {
        View banner = Firebase.bannerAd.getAdView();
        assertTrue(Firebase.log11());
        // The banner is already inside the activity's banner layout while it is still hidden and
        // not refreshing.
        assertSame(activity.bannerLayout, banner.getParent());
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(Firebase.bannerAd.autoRefresh);
        // log1 makes the banner visible and starts refresh, and log2 undoes both; the string given
        // to log1 is empty here.
        Firebase.log1("");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(Firebase.bannerAd.autoRefresh);
        Firebase.log2();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(Firebase.bannerAd.autoRefresh);
    }

    @Test
    public void revenueSendsOneEventPerTenCents() {
        // The banner shown at the start brought 0.03.
        TestApp.waitFor(() -> Firebase.revenueTotal > 0.02);
        // 0.03 plus 0.04 is 0.07, under 0.1, so no sdk_impression is logged yet.
        Firebase.sendEvent(new DDAd("unit-a", "INTER", 0.04));
        TestApp.waitFor(() -> Firebase.revenueTotal > 0.06);
        assertTrue(TestApp.logs("Analytics", "sdk_impression").isEmpty());
        // 0.07 plus 0.05 is 0.12, past 0.1, so one event is sent, carrying the ad that crossed the
        // tenth.
        Firebase.sendEvent(new DDAd("unit-b", "REWARDED", 0.05));
        TestApp.waitFor(() -> !TestApp.logs("Analytics", "sdk_impression").isEmpty());
        String event = TestApp.logs("Analytics", "sdk_impression").get(0);
        assertTrue(event, event.startsWith("sdk_impression_ad_0_1_fba  {") && event.contains("\"rit_id\":\"unit-b\""));
        // After the event the total is exactly 0, not the 0.02 left over above the tenth.
        assertEquals(0.0, Firebase.revenueTotal, 0.0);
    }

    @Test
    public void configIsJsonAndAdSdkStarted() throws Exception {
        assertEquals("https://game-server.example", new JSONObject(Firebase.getConfigConstant()).getString("SERVER_URL"));
        // The ad SDK logs whatever setAppInfo stored, so this shows the store URL had been set by
        // the time init's posted callback ran.
        assertEquals(Collections.singletonList("initialized for " + AdConsf.StoreUrl), TestApp.logs("AdControler", "initialized"));
    }

    @Test
    public void showingWithoutReadyAdAndDisplayFailure() {
        // After these load calls the test expects neither ad to show until the clock moves, and
        // idle does not move it.
        Firebase.rewardVideoAdLoad();
        Firebase.interstitialAdLoad();
        Firebase.log();
        Firebase.log8(9);
        TestApp.idle();
        // Function 9 is still held, having had no answer yet.
        assertEquals(9, Firebase.rewardCallbackId);
        assertTrue(TestApp.logs("AdControler", "showing INTER").isEmpty());
        assertTrue(TestApp.logs("AdControler", "showing REWARDED").isEmpty());
        // Asked again, the function still waiting gets "false" and is released.
        Firebase.log8(10);
        TestApp.idle();
        assertEquals(Arrays.asList("function 9 false"), TestApp.logs("Lua", "function"));
        assertEquals(Arrays.asList("release 9"), TestApp.logs("Lua", "release"));
        // The SDK fails a show of a video still loading: the waiting Lua function gets "false".
        Firebase.rewardVideoAd.showAd();
        TestApp.idle();
        assertEquals(Arrays.asList("function 9 false", "function 10 false"), TestApp.logs("Lua", "function"));
        // With the id back at -1, no Lua function is left waiting.
        assertEquals(-1, Firebase.rewardCallbackId);
    }
}
