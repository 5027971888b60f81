/*
 * Runnable that delivers the stored compressed file through onCompressSuccess to each listener in
 * the selector's list, in list order. Every listener gets the same File object.
 */
package com.ss.union.sdk.feedback.picture.select;

import java.io.File;

/**
 * Hands the compressed file to the listeners.
 */
class FileTask implements Runnable {
    final PictureSelector selector;
    final File file;

    FileTask(PictureSelector selector, File file) {
        this.selector = selector;
        this.file = file;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onCompressSuccess(file);
        }
    }
}
