/*
 * Runnable that delivers one list of compressed files to each compress listener registered on the
 * card.
 */
package com.ss.union.sdk.feedback.view;

import java.io.File;
import java.util.List;

/**
 * Runnable that hands the compressed files to every compress listener registered on the card.
 */
class CompressSuccessNotifier implements Runnable {
    final AddPhotoCard card;
    final List<File> files;

    CompressSuccessNotifier(AddPhotoCard card, List<File> files) {
        this.card = card;
        this.files = files;
    }

    @Override
    public void run() {
        try {
            // The listeners are copied to an array first because PendingCompressListener removes
            // itself from the list inside onSuccess; iterating the copy keeps that removal out of
            // this loop. Any exception, including one thrown by a listener, is caught here and
            // stops the loop at that listener.
            final AddPhotoCard.CompressListener[] listeners = card.compressResultListeners.toArray(new AddPhotoCard.CompressListener[0]);
            for (AddPhotoCard.CompressListener listener : listeners) {
                listener.onSuccess(files);
            }
        } catch (Exception ignore) {
        }
    }
}
