/*
 * Stand-in for the ad SDK's interstitial listener (com.adControler), not served by any registry.
 */
package com.adControler.listener;

public interface DDInterstitialAdListener extends DDAdListener {
}
