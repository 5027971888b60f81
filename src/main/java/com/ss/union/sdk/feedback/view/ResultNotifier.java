/*
 * Runs a result list through onFail on each compress listener registered on the card.
 */
package com.ss.union.sdk.feedback.view;

import java.util.List;

class ResultNotifier implements Runnable {
    final AddPhotoCard card;
    final List results;

    ResultNotifier(AddPhotoCard card, List results) {
        this.card = card;
        this.results = results;
    }

    @Override
    public void run() {
        try {
            // The listener collection is copied to an array before the loop. The try surrounds the
            // whole loop, so a listener that throws stops every listener after it, and nothing is
            // reported.
            final AddPhotoCard.CompressListener[] listeners = card.compressResultListeners.toArray(new AddPhotoCard.CompressListener[0]);
            for (AddPhotoCard.CompressListener listener : listeners) {
                listener.onFail(results);
            }
        } catch (Exception ignore) {

        }
    }
}
