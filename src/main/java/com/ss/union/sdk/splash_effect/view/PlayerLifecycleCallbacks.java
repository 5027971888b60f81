/*
 * Sees every activity of the application but acts only on the one that is the player's context.
 */
package com.ss.union.sdk.splash_effect.view;

import android.app.Activity;
import android.app.Application;

import com.ss.union.sdk.common.app.SimpleActivityLifecycleCallbacks;

/**
 * Pauses the VideoViewPlayer when the activity showing it pauses, and stops watching once that
 * activity is destroyed.
 */
final class PlayerLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
    final VideoViewPlayer player;
    final Application application;

    PlayerLifecycleCallbacks(VideoViewPlayer player, Application application) {
        this.player = player;
        this.application = application;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Identity comparison: it matches only when the player's context is that exact activity.
        // An application context never matches.
        if (activity == player.getContext()) {
            player.pause();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == player.getContext()) {
            // Unregistering ends all callbacks for this instance, so no later activity pauses the
            // player.
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
