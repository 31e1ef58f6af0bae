package com.google.vending;

import java.util.ArrayList;

/**
 * The SUBS query's answer, handled as a handles the INAPP one.
 */
public class b extends a {

    public b(ArrayList all, boolean restore) {
        super(all, restore);
    }
}
