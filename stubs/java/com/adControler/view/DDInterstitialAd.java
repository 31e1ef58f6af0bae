/*
 * Stand-in for the ad SDK's interstitial (com.adControler), not served by any registry.
 */
package com.adControler.view;

import android.app.Activity;

import com.adControler.listener.DDInterstitialAdListener;

public class DDInterstitialAd extends DDFullScreenAd {

    public DDInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, "INTER");
    }

    public void setInterstitialListener(DDInterstitialAdListener interstitialListener) {
        listener = interstitialListener;
    }
}
