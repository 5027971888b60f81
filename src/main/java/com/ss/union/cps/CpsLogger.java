/*
 * Static logging helper for the tag "LGCPS". Errors always go to Log.e. Debug output appears only
 * while debugEnabled is set. That flag is fixed once when the class loads, from the app's
 * debuggable flag or a VERBOSE loggable tag, and can later be forced on by enableDebug.
 */
package com.ss.union.cps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import core.game.base.util.app.AppContext;

public class CpsLogger {
    private static String tag = "LGCPS";
    private static String tagPrefix = tag+":";
    /**
     * Evaluated at class load. A failure inside isAppDebuggable, including a null context, yields
     * false.
     */
    private static boolean debugEnabled = isAppDebuggable(AppContext.getContext()) || Log.isLoggable(tag, Log.VERBOSE);

    private static boolean isAppDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void logError(String content){
        Log.e(tag, content);
    }

    /**
     * Only logs when debug is off. With debug on it throws, so the caller's following code runs
     * only in the non-debug case.
     */
    public static void logErrorOrThrow(String content){
        logError(content);
        if(debugEnabled) {
            throw new RuntimeException(content);
        }
    }

    /**
     * 调试使用的
     */
    public static void enableDebug() {
       debugEnabled = true;
    }

    /**
     * The tag parameter shadows the static one; the content still gets the "LGCPS:" prefix.
     */
    public static void logDebugTagged(String tag, String content) {
        if(debugEnabled) {
            Log.d(tag, tagPrefix+content);
        }
    }

    public static void logDebugException(String tag, String content, Exception e) {
        if(debugEnabled) {
            // The stack trace goes to standard error before the message is logged.
            e.printStackTrace();
            Log.d(tag, tagPrefix+content);
        }
    }

    public static void logDebug(String content){
        if(debugEnabled) {
            Log.d(tag, content);
        }
    }
}
