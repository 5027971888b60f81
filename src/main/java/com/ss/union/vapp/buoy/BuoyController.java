/*
 * Process-wide singleton that keeps at most one floating FloatWindow and moves it between
 * activities. show is synchronized, so dismissing the old window and showing the new one are never
 * interleaved.
 */
package com.ss.union.vapp.buoy;

import android.app.Activity;

import com.ss.union.sdk.debug.automatic_detection.ui.FloatWindow;

import java.lang.ref.WeakReference;

/**
 * Keeps the one floating button (the detection FloatWindow): shown on one activity at a time; a
 * show on another activity moves it there.
 */
public class BuoyController {
    private static final BuoyController INSTANCE = new BuoyController();

    private BaseBuoyView buoyView;
    /**
     * Weak, so the controller does not keep a finished activity alive.
     */
    private WeakReference<Activity> hostActivity = new WeakReference<>(null);

    public static BuoyController getInstance() {
        return INSTANCE;
    }

    public synchronized void show(Activity activity, int x, int y) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Already shown on this same activity: the existing window and position stay.
        if (buoyView != null && hostActivity.get() == activity && buoyView.isShowing()) {
            return;
        }
        if (buoyView != null) {
            try {
                buoyView.dismiss();
            } catch (Exception ignored) {
                // The old activity's window is already gone.
            }
        }
        // A fresh FloatWindow is made on every move; the old one is not reused.
        buoyView = new FloatWindow();
        hostActivity = new WeakReference<>(activity);
        buoyView.show(activity, x, y);
    }

    public synchronized BaseBuoyView getBuoyView() {
        return buoyView;
    }
}
