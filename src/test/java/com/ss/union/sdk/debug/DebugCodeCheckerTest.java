/*
 * Checks the rules `DebugCodeChecker` applies to long and short debug codes, including empty and
 * null input.
 */
package com.ss.union.sdk.debug;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugCodeCheckerTest {
    @Test
    public void longCodeNeedsPrefixAndEightChars() {
        // A long code passes when it opens with the eight characters "12341234", even with more
        // after them; seven characters, a leading extra character, an empty string and null all
        // fail.
        assertTrue(DebugCodeChecker.isDebugCodeValid("12341234"));
        assertTrue(DebugCodeChecker.isDebugCodeValid("12341234abc"));
        assertFalse(DebugCodeChecker.isDebugCodeValid("1234123"));
        assertFalse(DebugCodeChecker.isDebugCodeValid("x12341234"));
        assertFalse(DebugCodeChecker.isDebugCodeValid(""));
        assertFalse(DebugCodeChecker.isDebugCodeValid(null));
    }

    @Test
    public void shortCodeNeedsExactMatch() {
        // Only the exact string "1122" passes as a short code; one extra character, an empty
        // string and null all fail.
        assertTrue(DebugCodeChecker.isShortDebugCodeValid("1122"));
        assertFalse(DebugCodeChecker.isShortDebugCodeValid("11223"));
        assertFalse(DebugCodeChecker.isShortDebugCodeValid(""));
        assertFalse(DebugCodeChecker.isShortDebugCodeValid(null));
    }
}
