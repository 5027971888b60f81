/*
 * Runnable that forwards a message and a Throwable to onOriginalLoadFailed on each listener in the
 * selector's list, in list order. Both values are handed on unchanged, exactly as the task was
 * built with them.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Tells the listeners that no original file could be had (cancel, camera or copy failure).
 */
class FailureTask implements Runnable {
    final PictureSelector selector;
    final String message;
    final Throwable exception;

    FailureTask(PictureSelector selector, String message, Throwable exception) {
        this.selector = selector;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onOriginalLoadFailed(message, exception);
        }
    }
}
