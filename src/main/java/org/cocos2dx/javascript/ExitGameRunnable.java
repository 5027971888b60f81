/*
 * Logs the exit and runs the application's exit on the UI thread. It reaches the application
 * through the activity held by the callback, and the cast requires the application class to be
 * MultiDexApplication.
 */
package org.cocos2dx.javascript;

import android.util.Log;

/**
 * Ends the game when anti-addiction demands it.
 */
class ExitGameRunnable implements Runnable {
    final AntiAddictionActivityCallback callback;

    ExitGameRunnable(AntiAddictionActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.d("AntiAddiction", "exit game");
        final AppActivity activity = callback.activity;
        final MultiDexApplication application = (MultiDexApplication) activity.getApplication();
        activity.runOnUiThread(application::exit);
    }
}
