/*
 * Formats dates with a new SimpleDateFormat on each call, and reads server times that may be in
 * seconds or milliseconds.
 */
package com.ss.union.gamecommon.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the SDK's screens.
 */
public class DateUtils {
    /** The date in the given SimpleDateFormat pattern, in the device's time zone. */
    public static String format(Date date, String pattern) {
        // A new formatter per call means concurrent callers never share a SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Milliseconds of a server time text: a 10-digit value is in seconds (1700000000 gives
     * 1700000000000), any other value is taken as milliseconds. A text that is no number throws
     * NumberFormatException.
     */
    public static long parseMillis(String time) {
        String value = time.trim();
        long number = Long.parseLong(value);
        // Length is checked after trimming, so " 1700000000 " still counts as seconds; a 13-digit
        // value is returned unchanged.
        if (value.length() == 10) {
            return number * 1000L;
        }
        return number;
    }
}
