/*
 * Lifecycle callback that shows the floating buoy again at position 0,0 whenever a newly created
 * activity has the component class name recorded when this watcher was registered.
 */
package com.ss.union.sdk.debug;

import android.app.Activity;
import android.os.Bundle;

import com.ss.union.sdk.common.app.SimpleActivityLifecycleCallbacks;
import com.ss.union.vapp.buoy.BuoyController;

class ActivityClassWatcher extends SimpleActivityLifecycleCallbacks {
    final AppDebugCallback callback;
    final String className;

    ActivityClassWatcher(AppDebugCallback callback, String className) {
        super();
        this.callback = callback;
        this.className = className;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String classname = activity.getComponentName().getClassName();
        // Exact string comparison, so only that one activity class matches, not subclasses or
        // similarly named classes.
        if (classname.equals(className)) {
            BuoyController.getInstance().show(activity, 0, 0);
        }
    }

}
