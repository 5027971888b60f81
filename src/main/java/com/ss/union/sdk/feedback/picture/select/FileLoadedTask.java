/*
 * Runnable that calls onOriginalLoaded with the stored file on each listener in the selector's
 * list, in list order. Every listener receives the same File reference.
 */
package com.ss.union.sdk.feedback.picture.select;

import java.io.File;

/**
 * Hands the original (camera or copied) file to the listeners.
 */
class FileLoadedTask implements Runnable {
    final PictureSelector selector;
    final File file;

    FileLoadedTask(PictureSelector selector, File file) {
        this.selector = selector;
        this.file = file;
    }

    @Override
    public void run() {
        for (SelectionListener listener : selector.listeners) {
            listener.onOriginalLoaded(file);
        }
    }
}
