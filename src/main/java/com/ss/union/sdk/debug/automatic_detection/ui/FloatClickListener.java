/*
 * Handles taps on the float view. A tap on a collapsed bubble expands it on its current side, and
 * a tap on an expanded bubble opens the detection panel.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

class FloatClickListener implements View.OnClickListener {
    final FloatWindow floatWindow;

    FloatClickListener(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void onClick(View v) {
        switch (floatWindow.dockState) {
            case LEFT_EXPEND:
            case RIGHT_EXPEND:
                floatWindow.openPanel();
                break;
            case LEFT_NORMAL:
                floatWindow.expandLeft();
                break;
            case RIGHT_NORMAL:
                floatWindow.expandRight();
                break;
            default:
                break;
        }
    }
}
