/*
 * Keeps each owner's last click time, so a click within 500 ms of that owner's previous click is
 * reported as fast.
 */
package com.ss.union.gamecommon.util;

import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells repeated clicks apart from rapid repeats.
 */
public class ClickUtil {
    static final long FAST_CLICK_INTERVAL_MS = 500L;

    /**
     * Weak keys let an owner be collected without removal; keys are matched with equals.
     */
    private static final Map<Object, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * True when the owner (e.g. an activity) had a click less than
     * {@link #FAST_CLICK_INTERVAL_MS} ago; every call counts as the owner's latest click.
     */
    public static synchronized boolean isFastClick(Object owner) {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.put(owner, now);
        // Clicks at 1000 and 1400 ms give 400 < 500, so true; an owner's first click is never
        // fast.
        return last != null && now - last < FAST_CLICK_INTERVAL_MS;
    }
}
