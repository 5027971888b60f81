/*
 * Each method matches one picker button. A tap outside the buttons also ends in onCancel.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Choice made on the picture picker (flow 8). The picker has closed when it is called.
 */
public interface PickerListener {
    void onTakePhoto();

    void onChooseAlbum();

    void onCancel();
}
