/*
 * Thin wrappers over android.util.Log: log and debug both write at debug level, info and error at
 * their own levels.
 */
package com.ss.union.gamecommon.util;

import android.util.Log;

/**
 * The SDK's log lines, written to logcat under the caller's tag.
 */
public class CommonLogger {
    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
