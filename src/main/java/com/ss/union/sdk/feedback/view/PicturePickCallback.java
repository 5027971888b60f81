/*
 * Links the picker buttons to the card's loader for one slot. Each callback asks
 * card.getCommonLoader for the slot's ImageInfo, so the camera or gallery result lands in that
 * slot.
 */
package com.ss.union.sdk.feedback.view;

import com.ss.union.sdk.feedback.picture.select.PickerListener;

/**
 * Picker choice for one empty slot: the camera or the gallery fills that slot.
 */
class PicturePickCallback implements PickerListener {
    final AddPhotoCard card;
    final AddPhotoCard.ImageInfo imageInfo;

    PicturePickCallback(AddPhotoCard card, AddPhotoCard.ImageInfo imageInfo) {
        this.card = card;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onTakePhoto() {
        card.getCommonLoader(imageInfo).openCamera();
    }

    @Override
    public void onChooseAlbum() {
        card.getCommonLoader(imageInfo).openGallery();
    }

    @Override
    public void onCancel() {
        // Cancel changes no slot; it only writes a debug line.
        card.logDebug("选择图片取消");
    }
}
