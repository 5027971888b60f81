package com.ss.union.sdk.feedback.picture.select;

import android.view.View;

/**
 * Tap on the dimmed area around the buttons: same as cancel.
 */
class RootClickListener implements View.OnClickListener {
    final PicturePickerFragment fragment;

    RootClickListener(PicturePickerFragment fragment) {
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
