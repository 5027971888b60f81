/*
 * Holds the page it was built for and calls that page's close on any click; it works for any
 * BaseFragment, not just one debug page.
 */
package com.ss.union.sdk.debug;

import android.view.View;

import com.ss.union.sdk.base.dialog.BaseFragment;

/**
 * Close button of a debug page: closes the dialog the page is shown in.
 */
class CloseClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    CloseClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
