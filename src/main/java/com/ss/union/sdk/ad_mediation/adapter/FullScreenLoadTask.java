/*
 * Runnable that, when run, wraps the owner's current ad in a FullScreenVideoAdImpl and delivers it
 * to the owner's listener.
 */
package com.ss.union.sdk.ad_mediation.adapter;

class FullScreenLoadTask implements Runnable {
    final FullScreenVideoLoader owner;

    FullScreenLoadTask(FullScreenVideoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onFullVideoAdLoad(new FullScreenVideoAdImpl(owner.ad));
    }
}
