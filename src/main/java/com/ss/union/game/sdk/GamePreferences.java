/*
 * Reads and writes the cached age-tips text in a private SharedPreferences file, opened through
 * AppContext on every call, so AppContext must be initialized first.
 */
package com.ss.union.game.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import core.game.base.util.app.AppContext;

/**
 * The SDK's values kept across launches, in the app's shared preferences.
 */
public class GamePreferences {
    private static final String FILE_NAME = "lg_game_preferences";
    private static final String KEY_AGE_TIPS = "age_tips";
    private static final GamePreferences INSTANCE = new GamePreferences();

    private GamePreferences() {
    }

    public static GamePreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The age-tips text last received from the server; empty when none was cached. */
    public String getAgeTips() {
        return prefs().getString(KEY_AGE_TIPS, "");
    }

    public void setAgeTips(String ageTips) {
        // apply changes the in-memory value at once and writes in the background. Putting null
        // removes the key, after which getAgeTips returns an empty string again.
        prefs().edit().putString(KEY_AGE_TIPS, ageTips).apply();
    }
}
