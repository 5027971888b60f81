/*
 * Two static checks for entered debug codes. The long form passes when its first eight characters
 * equal a fixed prefix, and anything after them is ignored. The short form must match a fixed
 * four-character value exactly.
 */
package com.ss.union.sdk.debug;

import android.text.TextUtils;

public class DebugCodeChecker {
    public static boolean isDebugCodeValid(String debugCode) {
        if (TextUtils.isEmpty(debugCode)) {
            return false;
        }
        // Guards substring(0, 8), which would throw on a shorter string.
        if (debugCode.length() < 8) {
            return false;
        }
        if (!"12341234".equals(debugCode.substring(0, 8))) {
            return false;
        }
        return true;
    }

    public static boolean isShortDebugCodeValid(String debugCode) {
        if (TextUtils.isEmpty(debugCode)) {
            return false;
        }
        if (!"1122".equals(debugCode)) {
            return false;
        }
        return true;
    }
}
