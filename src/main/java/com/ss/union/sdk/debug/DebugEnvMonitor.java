/*
 * Entry point for sandbox-environment debugging. monitor() returns at once unless the config
 * reports a sandbox environment. Otherwise it queues the sandbox notice dialog and then the buoy
 * callback. Both go through dispatchToActivity, which runs a callback on the current top activity
 * or retries later through RetryShowRunnable. Exceptions from this setup are logged through
 * GameLog and not rethrown.
 */
package com.ss.union.sdk.debug;

import android.app.Activity;
import android.content.Context;

import com.ss.union.gamecommon.app.ActivityStack;

import core.game.base.common.SdkConfig;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

public class DebugEnvMonitor {
    private static void startMonitor(Context context, SdkConfig sdkConfig) throws Exception {
        ActivityCallback callback =
                new AppDebugCallback(context);
        dispatchToActivity(callback);
    }

    public static void monitor(Context context, SdkConfig sdkConfig) {
        try {
            if (!sdkConfig.isSandboxEnv()) {
                return;
            }
            // The application context is handed on because AppDebugCallback registers lifecycle
            // callbacks on it.
            Context applicationContext = context.getApplicationContext();
            showSandboxNotice();
            startMonitor(applicationContext, sdkConfig);
        } catch (Exception e) {
            GameLog.logError("DebugEnvMonitor", e.toString());
        }
    }

    static void dispatchToActivity(ActivityCallback callback) throws Exception {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Splash-effect activities are rejected by a class-name substring test. When there is no
        // top activity or it is rejected, the dispatch is retried one second later with no attempt
        // limit, so it repeats until an activity qualifies.
        if (activity != null && !activity.getComponentName().getClassName().contains("com.ss.union.sdk.splash_effect")) {
            callback.onActivity(activity);
        } else {
            // try again later
            TaskExecutor.getInstance().postDelayed(new RetryShowRunnable(callback), 1000L);
        }
    }

    private static void showSandboxNotice() throws Exception {
        dispatchToActivity(new SandboxNoticeAction());
    }

    interface ActivityCallback {
        void onActivity(Activity activity);
    }

}
