/*
 * One-shot wrapper placed in the card's compressResultListeners around a submit's own listener.
 */
package com.ss.union.sdk.feedback.view;

import java.io.File;
import java.util.List;

/**
 * Waits for the compression still running when a submit asked for it: passes the first result
 * on once, then unregisters itself.
 */
class PendingCompressListener implements AddPhotoCard.CompressListener {
    final AddPhotoCard card;
    final AddPhotoCard.CompressListener listener;

    PendingCompressListener(AddPhotoCard card, AddPhotoCard.CompressListener listener) {
        this.card = card;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<File> files) {
        // Removing itself before forwarding means a later result never reaches the wrapped
        // listener. CompressSuccessNotifier iterates a copy, so this removal does not disturb its
        // loop.
        card.compressResultListeners.remove(this);
        listener.onSuccess(files);
    }

    @Override
    public void onFail(List<Throwable> exceptions) {
        card.compressResultListeners.remove(this);
        listener.onFail(exceptions);
    }
}
