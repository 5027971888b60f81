/*
 * Closes the picker first and then, if a listener is set, calls its onChooseAlbum. The gallery
 * therefore opens only after the picker is gone, and with no listener the tap just closes it.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.view.View;

/**
 * Album button: closes the picker and asks the listener to open the gallery.
 */
class AlbumClickListener implements View.OnClickListener {
    final PicturePickerFragment fragment;

    AlbumClickListener(PicturePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
        if (fragment.listener != null) {
            fragment.listener.onChooseAlbum();
        }
    }
}
