/*
 * Callback run on the first usable top activity in a sandbox environment: it shows the floating
 * buoy there and registers an ActivityClassWatcher for that activity's class.
 */
package com.ss.union.sdk.debug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ss.union.vapp.buoy.BuoyController;

final class AppDebugCallback implements DebugEnvMonitor.ActivityCallback {
    /**
     * Only its application context is used, cast to Application so that lifecycle callbacks can be
     * registered on it.
     */
    final Context context;

    AppDebugCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onActivity(Activity activity) {
        // 悬浮窗
        BuoyController.getInstance().show(activity, 0, 0);

        // 监听界面变化
        String className = activity.getComponentName().getClassName();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new ActivityClassWatcher(this, className));
    }

}
