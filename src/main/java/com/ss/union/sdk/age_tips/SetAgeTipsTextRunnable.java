/*
 * Posted with the fetched age-tips text to hide loading, then show the text. It falls back to the
 * no-network card when the text is null or empty, as it is when the response lacks age_tips.
 */
package com.ss.union.sdk.age_tips;

import android.text.TextUtils;

class SetAgeTipsTextRunnable implements Runnable {
    final String text;
    final AgeTipsCallback callback;

    SetAgeTipsTextRunnable(AgeTipsCallback callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    public void run() {
        this.callback.fragment.hideLoading();
        if (TextUtils.isEmpty(text)) {
            this.callback.fragment.showNoNetCard();
        } else {
            this.callback.fragment.showContent();
            this.callback.fragment.contentText.setText(text);
        }
    }
}
