/*
 * Logs the remaining-play-time notice and posts it as a toast on the game activity's UI thread, so
 * it may run on any thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

/**
 * Tells the player how much play time is left.
 */
class RemainingTimeNoticeRunnable implements Runnable {
    final AntiAddictionActivityCallback callback;
    final String notice;

    RemainingTimeNoticeRunnable(AntiAddictionActivityCallback callback, String notice) {
        this.callback = callback;
        this.notice = notice;
    }

    @Override
    public void run() {
        Log.d("AntiAddiction", notice);
        final AppActivity activity = callback.activity;
        // Uses LENGTH_LONG, while other anti-addiction messages use the short toast.
        activity.runOnUiThread(() -> Toast.makeText(activity, notice, Toast.LENGTH_LONG).show());
    }
}
