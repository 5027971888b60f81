/*
 * Hands settings text through unchanged, so callers get back exactly the string they pass, null
 * included.
 */
package com.ss.union.gamecommon.util;

/**
 * Text of packaged settings files.
 */
public class TextUtil {
    /**
     * Returns the value as it is: the encoded form of packaged settings is not read here, so only
     * plain JSON settings parse.
     */
    public static String decode(String value) {
        return value;
    }
}
