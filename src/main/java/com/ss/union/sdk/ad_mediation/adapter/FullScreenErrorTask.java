/*
 * Runnable that, when run, passes a load failure's code and message to the owning loader's
 * listener, which it reads at run time rather than at construction.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import com.bytedance.msdk.api.AdError;

class FullScreenErrorTask implements Runnable {
    final FullScreenVideoLoader owner;
    final AdError error;

    FullScreenErrorTask(FullScreenVideoLoader owner, AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.listener.onError(error.code, error.message);
    }
}
