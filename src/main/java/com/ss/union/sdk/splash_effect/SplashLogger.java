/*
 * Logs under one fixed tag: logDebug discards its message, while logError and logTagged write at
 * error level, with logTagged prefixing the given name.
 */
package com.ss.union.sdk.splash_effect;

import android.util.Log;

public class SplashLogger {
    public static void logDebug(String msg) {
    }

    public static void logError(String msg) {
        Log.e("开屏特效", msg);
    }

    public static void logTagged(String name, String msg) {
        Log.e("开屏特效", name + ":" + msg);
    }
}
