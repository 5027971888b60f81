/*
 * Closes the picker before calling onTakePhoto on the listener, if one is set, so the camera
 * starts from a closed picker. With no listener the tap only closes it.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.view.View;

/**
 * Take button: closes the picker and asks the listener to open the camera.
 */
class TakeClickListener implements View.OnClickListener {
    final PicturePickerFragment fragment;

    TakeClickListener(PicturePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
        if (fragment.listener != null) {
            fragment.listener.onTakePhoto();
        }
    }
}
