/*
 * At process start, initialises the SDK's application part and hands the push listeners and the
 * anti-addiction exit callback to the SDK. It then builds the game's SdkConfig and starts the
 * SDK's init with it. The init callback is added before initWithConfig, so it is in place when
 * init completes. exit finishes every activity on the SDK's activity stack from the top down, then
 * kills the process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.app.ActivityStack;
import com.ss.union.sdk.push.callback.IPushService;

import core.game.base.common.SdkConfig;
import e.i.b.g.j.AntiAddiction;

/**
 * The game's application: starts the SDK with the game's config and hands it the game's
 * callbacks.
 */
public class MultiDexApplication extends Application {
    /**
     * SdkInitTest expects the SDK's game config to report this id after the application has
     * started.
     */
    static final String APP_ID = "10086";

    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.initApplication(this);

        IPushService pushService = SdkManager.getPushService();
        pushService.setOnPushMessageArriveListener(new PushArriveCallback(this));
        pushService.setOnNotificationClickListener(new NotificationClickCallback(this));
        AntiAddiction.register(new AntiAddictionExitCallback(this));

        SdkConfig config = new SdkConfig()
                .setAppId(APP_ID)
                .setGameName(getString(R.string.app_name))
                .setPermissionListProvider(new PermissionListProvider(this))
                .setRealNameCallback(new RealNameAuthCallback(this))
                .setSplashBrandEffectListener(new SplashEndCallback());
        SdkManager.addInitCallback(new InitSuccessCallback(this));
        SdkManager.initWithConfig(this, config);
    }

    /**
     * Ends the game: finishes its activities, then its process. Called on the main thread.
     */
    public void exit() {
        Activity top;
        while ((top = ActivityStack.getInstance().getTopActivity()) != null) {
            top.finish();
        }
        // The process is killed only after finish has been called on every activity the stack
        // returned.
        Process.killProcess(Process.myPid());
    }
}
