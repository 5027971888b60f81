/*
 * Retry-button handler on the no-network card that reruns the fragment's request through retry,
 * which also restores the content view.
 */
package com.ss.union.sdk.age_tips;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LGAgeTipsDetailFragment fragment;

    RetryClickListener(LGAgeTipsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.retry();
    }
}
