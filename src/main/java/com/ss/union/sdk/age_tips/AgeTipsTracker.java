/*
 * Sends age-tip analytics under the event name ohayoo_sdk_age. Each event carries a one-entry map
 * whose key marks it as a request, show or click and whose value is the caller's label.
 */
package com.ss.union.sdk.age_tips;

import core.infra.base.data.analytics.event.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class AgeTipsTracker {
    public static void reportRequest(String stringValue) {
        Map<String, String> map = new HashMap();
        map.put("age_request", stringValue);
        report(map);
    }

    public static void reportShow(String stringValue) {
        Map<String, String> map = new HashMap();
        map.put("age_show", stringValue);
        report(map);
    }

    public static void reportClick(String stringValue) {
        Map<String, String> map = new HashMap();
        map.put("age_click", stringValue);
        report(map);
    }

    /**
     * All three public methods go through here, so the event name is shared by all of them.
     */
    private static void report(Map<String, String> map) {
        EventTracker.track("ohayoo_sdk_age", map);
    }
}
