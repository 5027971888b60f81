/*
 * A main-looper handler that collapses the float window when the delayed message 99 from
 * scheduleHide arrives; it ignores every other message.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FloatAutoHideHandler extends Handler {
    final FloatWindow floatWindow;

    FloatAutoHideHandler(FloatWindow floatWindow, Looper looper) {
        super(looper);
        this.floatWindow = floatWindow;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 99) {
            // Only expanded states collapse, each toward the edge it is docked on. A collapsed
            // bubble is left unchanged, for example when a drag already reset it.
            switch (floatWindow.dockState) {
                case LEFT_EXPEND:
                    floatWindow.collapseLeft();
                    break;
                case RIGHT_EXPEND:
                    floatWindow.collapseRight();
                    break;
                default:
                    break;
            }
        }
    }
}
