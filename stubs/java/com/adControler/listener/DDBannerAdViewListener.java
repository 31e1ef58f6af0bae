/*
 * Stand-in for the ad SDK's banner listener (com.adControler), not served by any registry.
 */
package com.adControler.listener;

import com.adControler.model.DDAd;

public interface DDBannerAdViewListener extends DDAdListener {

    void onAdExpanded(DDAd ad);

    void onAdCollapsed(DDAd ad);

}
