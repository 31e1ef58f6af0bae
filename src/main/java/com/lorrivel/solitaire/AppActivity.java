/*
 * Sets up the game screen, starts the ad SDK and billing, and registers itself as the billing
 * callback. Lifecycle events go to the ad helper after the platform's own handling, and Lua calls
 * are queued on the GL view rather than made on the caller's thread.
 */
package com.lorrivel.solitaire;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adControler.listener.SdkInitializationListener;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import unnamed.BillingCallback;
import unnamed.BillingManager;

/**
 * The start: the game's view with the banner's layout over it, the ads and billing. Each billing
 * answer goes to the Lua global function of the same name.
 */
public class AppActivity extends Activity implements BillingCallback {

    public Cocos2dxGLSurfaceView glSurfaceView;
    public RelativeLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        content.addView(glSurfaceView);
        bannerLayout = new RelativeLayout(this);
        // Added after the GL view, so the banner layer draws above the game in the frame.
        content.addView(bannerLayout);
        setContentView(content);

        Firebase.start(this);
        Firebase.initAd(this, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // Ads load only once the SDK reports that initialization is complete, and the
                // banner goes into the layer made above.
                Firebase.rewardVideoAdLoad();
                Firebase.interstitialAdLoad();
                Firebase.bannerAdLoad(bannerLayout);
            }
        });
        BillingManager.init(this);
        BillingManager.setCallback(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Firebase.onStart_();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Firebase.onResume_();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Firebase.onPause_();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Firebase.onStop_();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Firebase.onDestroy_();
    }

    @Override
    public void onPurchaseSuccess(String purchaseJson) {
        callLuaGlobal("onPurchaseSuccess", purchaseJson);
    }

    @Override
    public void onPurchaseCanceled() {
        // The Lua bridge takes one string, so a cancel passes an empty one.
        callLuaGlobal("onPurchaseCanceled", "");
    }

    @Override
    public void onPurchaseFailed(String msg) {
        callLuaGlobal("onPurchaseFailed", msg);
    }

    @Override
    public void onProductsLoaded(String products, String localConfig) {
        // Only the products json reaches Lua; localConfig is not passed on.
        callLuaGlobal("onProductsLoaded", products);
    }

    @Override
    public void onSkuDetailsLoaded(ArrayList skuDetails) {
        // Joins the elements' string forms with commas inside brackets: the items a and b give
        // [a,b], and an empty list gives [].
        callLuaGlobal("onSkuDetailsLoaded", "[" + TextUtils.join(",", skuDetails) + "]");
    }

    public void callLuaGlobal(final String function, final String argument) {
        // queueEvent runs the call later on the GL view's rendering thread, not on the billing or
        // UI thread that reported the result.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, argument);
            }
        });
    }
}
