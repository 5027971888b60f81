/*
 * Handles the retry button of the no-network layout. It checks connectivity again and either shows
 * a network error toast or reloads the detection data.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

import com.ss.union.gamecommon.util.NetworkUtils;

import game.union.sdk.module.common.widget.ToastHelper;

class DetailNetworkRetryListener implements View.OnClickListener {
    final LGAutomaticDetectionDetailFragment fragment;

    DetailNetworkRetryListener(LGAutomaticDetectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checking here adds the toast; calling loadData offline would only switch to the same
        // no-network view again.
        if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            ToastHelper.getInstance().showByResName("lg_common_toast_network_error");
        } else {
            fragment.loadData();
        }
    }
}
