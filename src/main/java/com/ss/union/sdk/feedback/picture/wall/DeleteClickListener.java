/*
 * Forwards each tap to the fragment's deleteCurrentPicture, which decides which page is current.
 * This listener keeps no page state of its own.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.view.View;

/**
 * Delete button of the wall: removes the page on show.
 */
class DeleteClickListener implements View.OnClickListener {
    final PictureWallFragment fragment;

    DeleteClickListener(PictureWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteCurrentPicture();
    }
}
