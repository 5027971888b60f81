/*
 * Runs the SDK's init and relays sign-in results to the game. init stores the config, wires the
 * config's callbacks into their managers, starts DebugEnvMonitor, then asks for the config's
 * permissions. onPermissionResult closes that request and calls SdkManager.finishInit, so init is
 * complete only once the permission result has come back. The same singleton serves as the
 * LoginCallback: each sign-in saves the account, then tells whatever LoginListener
 * registerLoginListener last set.
 */
package com.ss.union.game.sdk;

import android.content.Context;

import app.account.AccountManager;

import com.ss.union.login.sdk.callback.LoginCallback;
import com.ss.union.login.sdk.callback.LoginListener;
import com.ss.union.login.sdk.callback.IPermissionListProvider;
import com.ss.union.sdk.debug.DebugEnvMonitor;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.init.InitActivity;
import com.ss.union.sdk.init.fragment.PermissionFragment;
import com.ss.union.sdk.splash_effect.SplashEffectManager;

import java.util.List;

import core.game.base.common.SdkConfig;
import core.game.base.util.app.AppContext;
import e.i.b.d.RealNameAuth;

/**
 * The SDK's init for the game's config: stores the config, hands the game's callbacks on, starts
 * the sandbox monitor and requests the game's permissions; the permission result finishes the
 * init. Also the login callback that relays a sign-in to the game's login listener.
 */
public class SdkInitializer implements LoginCallback {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    /**
     * Volatile because registration and the login callbacks may run on different threads; null
     * means no one is told.
     */
    private volatile LoginListener loginListener;

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    static void init(Context context, SdkConfig config) {
        GameLog.logInit();
        // The long-lived holders get the application context; only the permission request uses the
        // caller's own context.
        Context appContext = context.getApplicationContext();
        AppContext.init(appContext);
        // From here on SdkContext.getInstance stops returning null.
        GameConfigHolder.setConfig(config);
        RealNameAuth.setCallback(config.getRealNameCallback());
        SplashEffectManager.setSplashBrandEffectListener(config.getSplashBrandEffectListener());
        DebugEnvMonitor.monitor(appContext, config);

        IPermissionListProvider provider = config.getPermissionListProvider();
        List<String> permissions = provider == null ? null : provider.getPermissionList();
        // No provider, or a null list, becomes an empty array, so the request is still made with
        // no permissions instead of being skipped.
        String[] requested = permissions == null ? new String[0] : permissions.toArray(new String[0]);
        // Set before the request because the result can arrive inside requestPermissions; a
        // listener set afterwards would miss it.
        PermissionFragment.setResultListener(new InitPermissionListener());
        // With no activity on top (init from Application.onCreate) the result comes at once.
        InitActivity.requestPermissions(context, false, requested);
    }

    static void onPermissionResult(List<String> granted, List<String> denied) {
        // Unregisters the listener set in init before the init is finished.
        PermissionFragment.setResultListener(null);
        GameLog.logInfo("LightGameLog", "permissions granted: " + granted + ", denied: " + denied);
        SdkManager.finishInit();
    }

    void registerLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    @Override
    public void onSuccess(String openId, String token) {
        // The account is saved whether or not a listener is registered.
        AccountManager.getInstance().saveAccount(openId, token);
        // The volatile field is read once, so the null check and the call see the same listener
        // even if registerLoginListener runs meanwhile.
        LoginListener listener = loginListener;
        if (listener != null) {
            listener.onLoginSuccess(openId, token);
        }
    }

    @Override
    public void onFail(int code, String message) {
        LoginListener listener = loginListener;
        if (listener != null) {
            listener.onLoginFail(code, message);
        }
    }
}
