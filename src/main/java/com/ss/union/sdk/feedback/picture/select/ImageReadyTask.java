/*
 * Runnable that calls onShowSuccess on each listener in the selector's list, in list order. It
 * carries no data, only the signal.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Tells the listeners that the preview shows in the bound view.
 */
class ImageReadyTask implements Runnable {
    final PictureSelector selector;

    ImageReadyTask(PictureSelector selector) {
        this.selector = selector;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onShowSuccess();
        }
    }
}
