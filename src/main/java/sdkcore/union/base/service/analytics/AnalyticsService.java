/*
 * Single-method contract for sending a named event with string parameters.
 */
package sdkcore.union.base.service.analytics;

import java.util.Map;

/**
 * Lets the game send its own analytics events through the SDK.
 */
public interface AnalyticsService {
    void track(String event, Map<String, String> params);
}
