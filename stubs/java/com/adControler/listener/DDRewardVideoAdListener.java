/*
 * Stand-in for the ad SDK's reward video listener (com.adControler), not served by any registry.
 */
package com.adControler.listener;

import com.adControler.model.DDAd;
import com.applovin.mediation.MaxReward;

public interface DDRewardVideoAdListener extends DDAdListener {

    void onRewardedVideoStarted(DDAd ad);

    void onRewardedVideoCompleted(DDAd ad);

    void onUserRewarded(DDAd ad, MaxReward reward);

}
