/*
 * Calls the game's end-of-splash listener and clears it, so a later run with no newly set listener
 * does nothing.
 */
package com.ss.union.sdk.splash_effect;

final class SplashFinishNotifier implements Runnable {

    @Override
    public void run() {
        if (SplashEffectManager.pendingListener != null) {
            SplashEffectManager.pendingListener.onFinish();
            SplashEffectManager.pendingListener = null;
        }
    }
}
