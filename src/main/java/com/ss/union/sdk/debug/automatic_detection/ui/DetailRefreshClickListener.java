/*
 * Handles the detail header's back button, registered in initListeners, by calling the fragment's
 * goBack; no data is reloaded.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

class DetailRefreshClickListener implements View.OnClickListener {
    final LGAutomaticDetectionDetailFragment fragment;

    DetailRefreshClickListener(LGAutomaticDetectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
