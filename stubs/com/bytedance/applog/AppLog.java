// Stand-in for the analytics SDK's AppLog (device id and event upload): events are written to
// Logcat under the tag "AppLog" instead of being uploaded; the device id is made once per process.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class AppLog {
    private static volatile String did;

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", "onEventV3 " + event + " " + params);
    }

    public static synchronized String getDid() {
        if (did == null) {
            did = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        }
        return did;
    }
}
