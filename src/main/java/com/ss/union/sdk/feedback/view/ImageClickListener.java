/*
 * One instance is bound to each slot's ImageInfo. The clicked view is ignored, and the card
 * decides from the ImageInfo what to open.
 */
package com.ss.union.sdk.feedback.view;

import android.view.View;

/**
 * Click on one photo slot: the wall for a picked photo, the picker for the add slot.
 */
class ImageClickListener implements View.OnClickListener {
    final AddPhotoCard card;
    final AddPhotoCard.ImageInfo imageInfo;

    ImageClickListener(AddPhotoCard card, AddPhotoCard.ImageInfo imageInfo) {
        this.card = card;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onClick(View v) {
        card.onImageInfoClick(imageInfo);
    }
}
