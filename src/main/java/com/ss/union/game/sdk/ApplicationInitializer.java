/*
 * Runs the application-wide setup in a fixed order. AppContext is filled first, so later code that
 * calls AppContext.getContext, such as the preference classes, finds a context. Then the activity
 * stack, the splash effect and the push service are set up.
 */
package com.ss.union.game.sdk;

import android.app.Application;

import com.ss.union.gamecommon.app.ActivityStack;
import com.ss.union.sdk.splash_effect.SplashEffectManager;

import core.game.base.util.app.AppContext;
import sdkcore.union.base.service.push.PushServiceHolder;

/**
 * Application-level part of the SDK start: the app context, the activity stack, the splash effect
 * on the first activity and the push channel.
 */
class ApplicationInitializer {
    static void attach(Application application) {
        AppContext.init(application);
        ActivityStack.getInstance().register(application);
        SplashEffectManager.registerLifecycleCallbacks(application);
        // Creating the push service connects it to the push channel.
        PushServiceHolder.getService();
    }
}
