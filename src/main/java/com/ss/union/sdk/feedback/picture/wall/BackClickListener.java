/*
 * Holds the wall fragment and forwards every tap to its close method. This listener keeps no state
 * and sends no result itself.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.view.View;

/**
 * Back button of the wall: closes it; onDestroy then reports the result.
 */
class BackClickListener implements View.OnClickListener {
    final PictureWallFragment fragment;

    BackClickListener(PictureWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
