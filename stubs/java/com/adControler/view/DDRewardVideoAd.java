/*
 * Stand-in for the ad SDK's reward video (com.adControler), not served by any registry. A shown
 * video starts, completes and rewards the user.
 */
package com.adControler.view;

import android.app.Activity;

import com.adControler.listener.DDRewardVideoAdListener;
import com.applovin.mediation.MaxReward;

public class DDRewardVideoAd extends DDFullScreenAd {

    public DDRewardVideoAdListener rewardListener;

    public DDRewardVideoAd(String adUnitId, Activity activity) {
        super(adUnitId, "REWARDED");
    }

    public void setRewardVideoAdListener(DDRewardVideoAdListener rewardVideoAdListener) {
        listener = rewardVideoAdListener;
        rewardListener = rewardVideoAdListener;
    }

    @Override
    public void play() {
        rewardListener.onRewardedVideoStarted(ad);
        rewardListener.onRewardedVideoCompleted(ad);
        rewardListener.onUserRewarded(ad, new MaxReward() {
            @Override
            public String getLabel() {
                return MaxReward.DEFAULT_LABEL;
            }

            @Override
            public int getAmount() {
                return MaxReward.DEFAULT_AMOUNT;
            }
        });
    }
}
