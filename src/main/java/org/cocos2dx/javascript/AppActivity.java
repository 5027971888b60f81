/*
 * The game activity publishes itself in the static app field. It keeps one anti-addiction callback
 * registered for its lifetime: created and registered in onCreate, and unregistered in onDestroy.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import e.i.b.g.j.AntiAddiction;

/**
 * The game's activity. While it lives, anti-addiction notices are shown in the game.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;
    private AntiAddictionActivityCallback antiAddictionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        antiAddictionCallback = new AntiAddictionActivityCallback(this);
        AntiAddiction.register(antiAddictionCallback);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same instance that onCreate registered, before the activity itself is
        // torn down.
        AntiAddiction.unregister(antiAddictionCallback);
        super.onDestroy();
    }
}
