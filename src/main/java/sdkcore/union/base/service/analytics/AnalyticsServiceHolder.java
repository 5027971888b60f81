/*
 * Hands out one shared, stateless AnalyticsService whose track call forwards the event name and
 * params unchanged to EventTracker.
 */
package sdkcore.union.base.service.analytics;

import java.util.Map;

import core.infra.base.data.analytics.event.EventTracker;

/**
 * Holds the SDK's analytics service; its events go out through the SDK's event tracker.
 */
public class AnalyticsServiceHolder {
    /**
     * Created once at class load, so every getService call returns this same instance.
     */
    private static final AnalyticsService SERVICE = new AnalyticsService() {
        @Override
        public void track(String event, Map<String, String> params) {
            EventTracker.track(event, params);
        }
    };

    public static AnalyticsService getService() {
        return SERVICE;
    }
}
