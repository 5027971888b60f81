/*
 * Forwards a caller-built map of fields unchanged to the analytics tracker as one
 * ohayoo_sdk_feedback event.
 */
package app.feedback;

import core.infra.base.data.analytics.event.EventTracker;

import java.util.Map;

public class FeedbackReporter {
    /**
     * 反馈埋点
     */
    public static void sendFeedback(Map<String, String> extra) {
        postFeedback(extra);
    }

    private static void postFeedback(Map<String, String> extra) {
        EventTracker.track("ohayoo_sdk_feedback", extra);
    }
}
