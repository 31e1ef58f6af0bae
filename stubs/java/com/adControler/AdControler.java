/*
 * Stand-in for the ad SDK's entry point (com.adControler), which is not served by any registry.
 * It shows no real ads: init answers its listener on the main thread.
 */
package com.adControler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adControler.listener.SdkInitializationListener;

public class AdControler {

    public static String appInfo;

    public static void setAppInfo(String storeUrl) {
        appInfo = storeUrl;
    }

    public static void init(Activity activity, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdControler", "initialized for " + appInfo);
                listener.onInitializationComplete();
            }
        });
    }
}
