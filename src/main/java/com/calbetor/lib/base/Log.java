package com.calbetor.lib.base;

/**
 * Log over android.util.Log: i writes only in debug mode, e always.
 */
public class Log {

    public static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
