/*
 * Stand-in for the ad SDK's init listener (com.adControler), not served by any registry.
 */
package com.adControler.listener;

public interface SdkInitializationListener {

    void onInitializationComplete();

}
