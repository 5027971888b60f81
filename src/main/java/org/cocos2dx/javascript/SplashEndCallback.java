/*
 * Passed to SdkConfig as the splash brand effect listener; its single callback writes one debug
 * log line.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.ss.union.login.sdk.callback.LGSplashBrandEffectListener;

/**
 * The end of the splash brand effect is only logged; the game is already showing under it.
 */
class SplashEndCallback implements LGSplashBrandEffectListener {
    @Override
    public void onFinish() {
        Log.d("SplashBrandEffect", "onFinish");
    }
}
