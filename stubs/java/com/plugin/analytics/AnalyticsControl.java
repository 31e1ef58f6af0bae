/*
 * Stand-in for the analytics plugin (com.plugin.analytics), not served by any registry. Nothing
 * is sent anywhere: each event is logged with its data under the tag "Analytics".
 */
package com.plugin.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

public class AnalyticsControl {

    public static void sendEvent(String event, String data) {
        Log.i("Analytics", event + " " + data);
    }

    public static void sendAdRevenueEvent(String event, String value, String data) {
        Log.i("Analytics", event + " " + value + " " + data);
    }

    public static void sendThinkingDataEvent(String event, Bundle data) {
        Log.i("Analytics", event + " " + data);
    }

    public static void setUserProperties(Context context, JSONObject properties) {
        Log.i("Analytics", "user " + properties);
    }
}
