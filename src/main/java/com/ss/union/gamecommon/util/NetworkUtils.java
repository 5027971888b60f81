/*
 * Asks ConnectivityManager for the active network and reports whether it is connected, answering
 * false whenever that cannot be learned.
 */
package com.ss.union.gamecommon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class NetworkUtils {
    /**
     * True when the device has a connected network; false without a context or permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network, as in airplane mode, gives false.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
