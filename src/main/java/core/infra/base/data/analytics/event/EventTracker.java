/*
 * Turns event parameters into a JSONObject and hands it to AppLog.onEventV3; track takes any
 * string map, while report fills a fixed set of ad fields.
 */
package core.infra.base.data.analytics.event;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Sends the SDK's analytics events to the analytics log.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    /**
     * Sends an event with the given string parameters; a null map sends the event alone.
     */
    public static void track(String event, Map<String, String> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                Log.e(TAG, "track " + event + ": " + e.getMessage());
            }
        }
        send(event, json);
    }

    /**
     * Sends an ad event: the ad code id (left out when null), the ad type and a result value;
     * -1 means the event has no result value.
     */
    public static void report(String event, String codeId, String adType, int value) {
        JSONObject json = new JSONObject();
        try {
            // isEmpty also leaves out an empty code id, not only a null one.
            if (!TextUtils.isEmpty(codeId)) {
                json.put("ad_code_id", codeId);
            }
            // Always put; a null adType removes the key rather than storing null.
            json.put("ad_type", adType);
            // Example: a value of -1 sends only ad_code_id and ad_type, while 0 is sent as 0.
            if (value != -1) {
                json.put("value", value);
            }
        } catch (JSONException e) {
            Log.e(TAG, "report " + event + ": " + e.getMessage());
        }
        send(event, json);
    }

    private static void send(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
