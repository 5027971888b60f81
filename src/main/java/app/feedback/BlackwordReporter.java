/*
 * Records one analytics event, ohayoo_sdk_blackword, whose only extra field carries the given word
 * under blackword_request.
 */
package app.feedback;

import core.infra.base.data.analytics.event.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class BlackwordReporter {
    /**
     * 黑词埋点
     */
    public static void reportBlackword(String blackword) {
        Map<String, String> extra = new HashMap<>();
        extra.put("blackword_request", blackword);
        EventTracker.track("ohayoo_sdk_blackword", extra);
    }
}
