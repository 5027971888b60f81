/*
 * Runnable that passes the stored Throwable to onCompressFailed on each listener in the selector's
 * list, in list order. With no listeners it does nothing.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Tells the listeners that compression failed.
 */
class ErrorTask implements Runnable {
    final PictureSelector selector;
    final Throwable exception;

    ErrorTask(PictureSelector selector, Throwable exception) {
        this.selector = selector;
        this.exception = exception;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onCompressFailed(exception);
        }
    }
}
