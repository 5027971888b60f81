/*
 * Walks the selector's listener list and calls onCompressStart on each listener in list order. An
 * empty list makes the task do nothing.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Tells the listeners that compression has started (the compressor's start call).
 */
class CancelTask implements Runnable {
    final PictureSelector selector;

    CancelTask(PictureSelector selector) {
        this.selector = selector;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onCompressStart();
        }
    }
}
