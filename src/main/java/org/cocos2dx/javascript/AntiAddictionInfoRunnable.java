/*
 * Logs an anti-addiction message and shows it as a short toast on the game's activity. The caller
 * may run it on any thread, because the toast is posted to the activity's UI thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

/**
 * Shows the anti-addiction message (exit flag, error number and text) to the player.
 */
class AntiAddictionInfoRunnable implements Runnable {
    final AntiAddictionActivityCallback callback;
    final String info;

    AntiAddictionInfoRunnable(AntiAddictionActivityCallback callback, String info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        Log.d("AntiAddiction", info);
        final AppActivity activity = callback.activity;
        activity.runOnUiThread(() -> Toast.makeText(activity, info, Toast.LENGTH_SHORT).show());
    }
}
