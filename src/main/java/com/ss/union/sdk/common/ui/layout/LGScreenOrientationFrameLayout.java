/*
 * Forwards each configuration change the framework delivers to this view to at most one registered
 * listener. With none set, the change is handled by FrameLayout alone.
 */
package com.ss.union.sdk.common.ui.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Passes configuration changes (rotation) of its window to a listener; used by views added
 * straight to the window manager, which no activity tells.
 */
public class LGScreenOrientationFrameLayout extends FrameLayout {
    private OnScreenOrientationListener listener;

    public LGScreenOrientationFrameLayout(Context context) {
        super(context);
    }

    public LGScreenOrientationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds a single listener: a later call replaces it, and null stops the forwarding.
     */
    public void setScreenOrientationListener(OnScreenOrientationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The super call keeps FrameLayout's own handling of the change, and the listener is
        // called only after it.
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public interface OnScreenOrientationListener {
        void onConfigurationChanged(Configuration newConfig);
    }
}
