/*
 * Retries the image load for one wall page, using the adapter, holder and path kept in that page's
 * ImageLoadListener.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.view.View;

/**
 * Tap on a page's reload overlay: loads the page's image again.
 */
class ReloadClickListener implements View.OnClickListener {
    final ImageLoadListener loadListener;

    ReloadClickListener(ImageLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onClick(View v) {
        // The overlay's click listener is removed before the reload starts, so further taps on the
        // overlay do nothing while this load runs.
        loadListener.holder.loadingContainer.setOnClickListener(null);
        PictureWallFragment.loadImage(loadListener.adapter, loadListener.holder, loadListener.path);
    }
}
