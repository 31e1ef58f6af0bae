/*
 * Starts JSON requests on background threads after checking the input and connectivity, and
 * reports early failures through the callback with code -1. A shared OkHttpClient that uses no
 * proxy is built on the first accepted request and kept in a public static field. Each request
 * then runs in RequestTask on its own new thread. Two native string methods come from the library
 * loaded in the static initializer.
 */
package com.calbetor.lib.base;

import android.content.Context;
import android.text.TextUtils;

import java.net.Proxy;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import unnamed.RequestTask;
import unnamed.RequestCallback;
import unnamed.NetworkUtils;

public class NetWorkHelper {

    public final static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static MediaType getJsonMediaType() {
        return JSON_MEDIA_TYPE;
    }

    /**
     * Stays null until requestInternal accepts a request, so getHttpClient returns null before
     * that.
     */
    public static OkHttpClient httpClient = null;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static void request(Context context, String url, JSONObject params, RequestCallback callbacks ) {
        requestInternal(context, true, url, params, callbacks);
    }

    /**
     * Checks run in order, context and url first and network second; either failure returns before
     * the client or thread is made.
     */
    public static void requestInternal(Context context, boolean reqRetry, String url, JSONObject params, RequestCallback callbacks) {
        if (context != null && !TextUtils.isEmpty(url)) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                if (callbacks != null) {
                    callbacks.onRequestFailed(-1, "no network!");
                }
                return;
            }

            if (httpClient == null) {
                httpClient = new OkHttpClient().newBuilder().proxy(Proxy.NO_PROXY).build();
            }

            new Thread(new RequestTask(context, params, url, callbacks, reqRetry)).start();
        } else {
            if (callbacks != null) {
                callbacks.onRequestFailed(-1, "unavailable params!");
            }
        }

    }

    public static native String log1(String url);

    public static native String log(String url);

    static {
        System.loadLibrary("base");
    }

}
