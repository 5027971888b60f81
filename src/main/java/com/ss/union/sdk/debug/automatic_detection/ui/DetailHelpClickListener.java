/*
 * Handles a click on the detail header's right-hand button, set in initListeners, by opening an
 * info dialog over the fragment's activity.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

import app.dialog.DialogOperations;

class DetailHelpClickListener implements View.OnClickListener {
    final LGAutomaticDetectionDetailFragment fragment;

    DetailHelpClickListener(LGAutomaticDetectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogOperations.showInfoDialog(fragment.getActivity());
    }
}
