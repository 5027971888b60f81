/*
 * Close-button click handler that makes the fragment pop the back stack through goBack.
 */
package com.ss.union.sdk.age_tips;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LGAgeTipsDetailFragment fragment;

    CloseClickListener(LGAgeTipsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.goBack();
    }
}
