/*
 * Handles the outcome of starting the splash activity. Success only logs through logDebug, which
 * discards it. Failure logs and prints the error, then calls onSplashStarted so the game's
 * listener still fires.
 */
package com.ss.union.sdk.splash_effect;

import com.ss.union.gamecommon.util.ActivityUtils;

final class SplashPlayCallback implements ActivityUtils.StartCallback {
    @Override
    public void onSuccess() {
        SplashLogger.logDebug("播放开屏特效启动activity成功");
    }

    @Override
    public void onFailure(Throwable t) {
        SplashLogger.logError("播放开屏特效失败：" + t.getMessage());
        t.printStackTrace();
        SplashEffectManager.onSplashStarted();
    }
}
