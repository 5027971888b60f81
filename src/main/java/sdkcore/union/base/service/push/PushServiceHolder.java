/*
 * Lazily creates the single PushService with double-checked locking and exposes it as
 * IPushService. log writes debug lines under the LG_Push tag.
 */
package sdkcore.union.base.service.push;

import android.util.Log;

import com.ss.union.sdk.push.callback.IPushService;

/**
 * Holds the SDK's one push service and writes the push module's log lines.
 */
public class PushServiceHolder {
    private static final String TAG = "LG_Push";
    /**
     * Must be volatile for the double-checked locking in getService to publish a fully built
     * PushService to other threads.
     */
    private static volatile PushService service;

    public static IPushService getService() {
        if (service == null) {
            synchronized (PushServiceHolder.class) {
                if (service == null) {
                    service = new PushService();
                }
            }
        }
        return service;
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
