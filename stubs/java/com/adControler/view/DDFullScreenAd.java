/*
 * Stand-in for what the ad SDK's full-screen ads share (com.adControler), not served by any
 * registry. It shows nothing: a load succeeds a second later on the main thread; showing a
 * loaded ad is one impression of a small revenue, then the ad is hidden; showing one that isn't
 * loaded fails.
 */
package com.adControler.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adControler.listener.DDAdListener;
import com.adControler.model.DDAd;
import com.adControler.model.DDError;

public abstract class DDFullScreenAd {

    public static final double REVENUE = 0.03;
    public static final long LOAD_MILLIS = 1000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DDAd ad;
    public DDAdListener listener;
    public boolean ready = false;

    public DDFullScreenAd(String adUnitId, String format) {
        ad = new DDAd(adUnitId, format, REVENUE);
    }

    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                Log.i("AdControler", "loaded " + ad.getFormat());
                listener.onAdLoaded(ad);
            }
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onAdDisplayFailed(ad, new DDError(-1, "no ad loaded"));
                    return;
                }
                ready = false;
                Log.i("AdControler", "showing " + ad.getFormat());
                listener.onAdDisplayed(ad);
                play();
                listener.onAdHidden(ad);
            }
        });
    }

    /**
     * What happens while the ad is on screen.
     */
    public void play() {
    }
}
