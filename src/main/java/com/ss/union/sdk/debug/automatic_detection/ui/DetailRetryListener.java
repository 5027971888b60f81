/*
 * Handles the retry layout's button by calling loadData, which checks the network again and then
 * shows loading or no-network.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

class DetailRetryListener implements View.OnClickListener {
    final LGAutomaticDetectionDetailFragment fragment;

    DetailRetryListener(LGAutomaticDetectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
