package com.google.vending;

import java.util.ArrayList;

/**
 * The SUBS query's answer, handled as InappSkuDetailsListener handles the INAPP one.
 */
public class SubsSkuDetailsListener extends InappSkuDetailsListener {

    public SubsSkuDetailsListener(ArrayList all, boolean restore) {
        super(all, restore);
    }
}
