/*
 * Forwards log messages to android.util.Log, with debug, info, warning and verbose output gated by
 * one static switch that starts on and that enableLog changes at runtime for every caller; error
 * messages are written whatever the switch says.
 */
package com.garvirio.support.v2.utils;

public class LogUtils {
    private static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void enableLog(boolean enable) {
        DEBUG = enable;
    }
}
