/*
 * Looks up the app's own launch intent through the PackageManager and starts it. When the package
 * declares no launcher activity, it logs an error and does nothing.
 */
package com.ss.union.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Opens the game: starts the launcher activity of the app's own package.
 */
public class GameLauncher {
    private static final GameLauncher INSTANCE = new GameLauncher();

    private GameLauncher() {
    }

    public static GameLauncher getInstance() {
        return INSTANCE;
    }

    public void startLaunchActivity(Context context) {
        // getLaunchIntentForPackage returns null when no activity in the package handles the main
        // launcher action.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            Log.e("LG_Push", "no launch activity in " + context.getPackageName());
            return;
        }
        // A click from a notification comes with a non-activity context, which needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
