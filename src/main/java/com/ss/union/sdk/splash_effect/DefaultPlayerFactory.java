/*
 * Default factory behind SplashEffectManager.attachPlayer: render type 0 yields a
 * TextureViewPlayer and any other value a VideoViewPlayer, and attachPlayer always passes 0.
 */
package com.ss.union.sdk.splash_effect;

import android.content.Context;

import com.ss.union.sdk.splash_effect.view.TextureViewPlayer;
import com.ss.union.sdk.splash_effect.view.VideoViewPlayer;

final class DefaultPlayerFactory implements SplashEffectManager.PlayerFactory {

    @Override
    public VideoPlayer createPlayer(Context context, int renderType) {
        if (renderType == 0) {
            return new TextureViewPlayer(context);
        } else {
            return new VideoViewPlayer(context);
        }
    }
}
