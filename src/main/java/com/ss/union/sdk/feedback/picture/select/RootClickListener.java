/*
 * Adds no behaviour of its own; the inherited onClick closes the picker and then reports onCancel.
 */
package com.ss.union.sdk.feedback.picture.select;

/**
 * Tap on the dimmed area around the buttons: same as cancel.
 */
class RootClickListener extends CancelClickListener {

    RootClickListener(PicturePickerFragment fragment) {
        super(fragment);
    }
}
