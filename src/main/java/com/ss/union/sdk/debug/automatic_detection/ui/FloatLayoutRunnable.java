/*
 * initLayoutParams posts this onto the float container, which defers reposition to a later pass of
 * the UI thread.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

class FloatLayoutRunnable implements Runnable {
    final FloatWindow floatWindow;

    FloatLayoutRunnable(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void run() {
        floatWindow.reposition();
    }
}
