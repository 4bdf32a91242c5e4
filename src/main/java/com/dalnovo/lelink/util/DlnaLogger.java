/*
 * Writes cast log lines through android.util.Log: log writes at info level and d writes at debug
 * level.
 */
package com.dalnovo.lelink.util;

import android.util.Log;

public class DlnaLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
