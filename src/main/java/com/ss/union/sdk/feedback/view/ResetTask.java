/*
 * Runnable that calls the card's static updateData with a new empty CopyOnWriteArrayList, dropping
 * every picked image the card held.
 */
package com.ss.union.sdk.feedback.view;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Empties the card after a failed submit: the row goes back to a single add slot.
 */
class ResetTask implements Runnable {
    final AddPhotoCard card;

    ResetTask(AddPhotoCard card) {
        this.card = card;
    }

    @Override
    public void run() {
        AddPhotoCard.updateData(card, new CopyOnWriteArrayList<AddPhotoCard.ImageInfo>());
    }
}
