/*
 * Closes the picker before reporting onCancel, so the listener sees a picker that is already
 * closed. With no listener set, the tap only closes it.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.view.View;

/**
 * Cancel button: closes the picker and tells the listener nothing was chosen.
 */
class CancelClickListener implements View.OnClickListener {
    final PicturePickerFragment fragment;

    CancelClickListener(PicturePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
        if (fragment.listener != null) {
            fragment.listener.onCancel();
        }
    }
}
