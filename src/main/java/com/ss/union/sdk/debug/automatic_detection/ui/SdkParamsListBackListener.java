/*
 * Back button handler for the parameter list page; it calls goBack on that fragment.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

class SdkParamsListBackListener implements View.OnClickListener {
    final LGAutomaticDetectionSdkParamsListFragment fragment;

    SdkParamsListBackListener(LGAutomaticDetectionSdkParamsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
