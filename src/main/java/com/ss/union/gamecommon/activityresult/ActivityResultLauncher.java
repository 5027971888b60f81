/*
 * Adds a fresh ResultDispatcher to the activity's fragment manager. The fragment's onCreate starts
 * the intent, so the callback runs later, never inside start.
 */
package com.ss.union.gamecommon.activityresult;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity for a result from any code that has the activity, without the activity
 * forwarding onActivityResult: a headless ResultDispatcher does the start and the dispatch.
 */
public class ActivityResultLauncher {
    private static final String TAG = "lg_activity_result";

    public static void start(Activity activity, Intent intent, ResultDispatcher.Callback callback) {
        ResultDispatcher dispatcher = ResultDispatcher.newInstance(intent, callback);
        // commitAllowingStateLoss does not throw after the activity has saved its state, which
        // commit would.
        activity.getFragmentManager().beginTransaction().add(dispatcher, TAG).commitAllowingStateLoss();
    }
}
