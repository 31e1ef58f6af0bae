/*
 * Stand-in for the ad SDK's listener calls that every ad format shares (com.adControler), not
 * served by any registry.
 */
package com.adControler.listener;

import com.adControler.model.DDAd;
import com.adControler.model.DDError;

public interface DDAdListener {

    void onAdLoaded(DDAd ad);

    void onAdDisplayed(DDAd ad);

    void onAdHidden(DDAd ad);

    void onAdClicked(DDAd ad);

    void onAdLoadFailed(String adUnitId, DDError error);

    void onAdDisplayFailed(DDAd ad, DDError error);

}
