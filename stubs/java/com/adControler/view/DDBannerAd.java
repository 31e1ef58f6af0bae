/*
 * Stand-in for the ad SDK's banner (com.adControler), not served by any registry. The banner is
 * its own view, a plain grey strip that joins the given layout; a load succeeds later on the main
 * thread and each show is one impression of a small revenue. autoRefresh holds whether the
 * banner refreshes.
 */
package com.adControler.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adControler.listener.DDBannerAdViewListener;
import com.adControler.model.DDAd;
import com.adControler.model.DDError;

public class DDBannerAd extends FrameLayout {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DDAd ad;
    public DDBannerAdViewListener listener;
    public boolean loaded = false;
    public boolean autoRefresh = false;

    public DDBannerAd(String adUnitId, Activity activity) {
        super(activity);
        ad = new DDAd(adUnitId, "BANNER", DDFullScreenAd.REVENUE);
        setBackgroundColor(Color.GRAY);
    }

    public void setBannerAdViewListener(DDBannerAdViewListener bannerAdViewListener) {
        listener = bannerAdViewListener;
    }

    public void loadAd(RelativeLayout layout, ViewGroup.LayoutParams params) {
        layout.addView(this, params != null ? params
                : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i("AdControler", "loaded " + ad.getFormat());
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    listener.onAdDisplayFailed(ad, new DDError(-1, "no ad loaded"));
                    return;
                }
                Log.i("AdControler", "showing " + ad.getFormat());
                listener.onAdDisplayed(ad);
            }
        });
    }

    public DDBannerAd getAdView() {
        return this;
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }
}
