/*
 * Posted after a failed age-tips request to stop the loading indicator and replace the fragment's
 * content with the no-network card.
 */
package com.ss.union.sdk.age_tips;

class NoNetRunnable implements Runnable {
    final AgeTipsCallback callback;

    NoNetRunnable(AgeTipsCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.fragment.hideLoading();
        this.callback.fragment.showNoNetCard();
    }
}
