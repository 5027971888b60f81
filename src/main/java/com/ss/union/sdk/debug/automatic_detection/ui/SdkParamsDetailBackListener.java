/*
 * Back button handler for the parameter detail page; it calls goBack on that fragment.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.view.View;

class SdkParamsDetailBackListener implements View.OnClickListener {
    final LGAutomaticDetectionSdkParamsDetailFragment fragment;

    SdkParamsDetailBackListener(LGAutomaticDetectionSdkParamsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
