/*
 * Named stopwatches shared through a static name-to-timer map. get returns the timer already
 * stored under a name or creates one, and start records the wall-clock time. logElapsed logs the
 * milliseconds since then through SplashLogger.logTagged. stop logs once more and removes the
 * timer, so a later get for that name starts fresh.
 */
package com.ss.union.sdk.splash_effect;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PerfTimer {

    private long startTime = -1;
    private String timerName;
    private static Map<String, PerfTimer> timers = new HashMap<>();

    public static PerfTimer getDefault() {
        return get("开屏特效");
    }

    public static PerfTimer get(String name) {
        if (TextUtils.isEmpty(name)) {
            // A null or empty name gets a time-based name, so two calls in the same millisecond
            // share one timer.
            name = "TC" + System.currentTimeMillis();
        }
       return getOrCreate(name);
    }

    private static  PerfTimer getOrCreate(String name) {
        if (!timers.containsKey(name)) {
            timers.put(name, new PerfTimer(name));
        }
        return timers.get(name);
    }

    public PerfTimer(String name) {
        this.timerName = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop(String msg) {
        logElapsed(msg);
        timers.remove(timerName);
    }

    public void logElapsed(String msg) {
        // Example: start at 1000 and log at 1250 gives 250.
        long elapsed = System.currentTimeMillis() - startTime;
        SplashLogger.logTagged(timerName, msg + "耗时毫秒：" + elapsed);
    }
}
