/*
 * A single no-argument callback; the reason the effect ended is not passed on.
 */
package com.ss.union.login.sdk.callback;

/**
 * Told when the splash brand effect has ended (played through, failed or left).
 */
public interface LGSplashBrandEffectListener {
    void onFinish();
}
