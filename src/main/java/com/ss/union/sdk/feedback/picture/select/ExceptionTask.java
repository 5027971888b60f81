/*
 * Runnable that passes the stored Throwable to onShowFailed on every listener in the selector's
 * list, so each one learns the preview step failed. An empty list has no effect.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Tells the listeners that the preview could not be shown.
 */
class ExceptionTask implements Runnable {
    final PictureSelector selector;
    final Throwable exception;

    ExceptionTask(PictureSelector selector, Throwable exception) {
        this.selector = selector;
        this.exception = exception;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onShowFailed(exception);
        }
    }
}
