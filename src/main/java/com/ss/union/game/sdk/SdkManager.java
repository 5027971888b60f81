package com.ss.union.game.sdk;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.union.login.sdk.callback.InitCallback;
import com.ss.union.login.sdk.callback.LoginCallback;
import com.ss.union.login.sdk.callback.LoginListener;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.adapter.UnifyAdManager;
import com.ss.union.sdk.init.hook.InitHooks;
import com.ss.union.sdk.push.callback.IPushService;
import core.game.base.common.SdkConfig;
import sdkcore.union.base.service.analytics.AnalyticsService;
import sdkcore.union.base.service.analytics.AnalyticsServiceHolder;
import sdkcore.union.base.service.push.PushServiceHolder;

import java.util.ArrayList;
import java.util.List;

public class SdkManager {
    /**
     * Only finishInit sets this flag, under the class lock that addInitCallback reads it in.
     */
    private static volatile boolean initialized = false;
    private static List<InitCallback> pendingInitCallbacks = new ArrayList<>();
    private static LoginCallback loginCallback = SdkInitializer.getInstance();

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static LGMediationAdService getMediationAdService() {
        return UnifyAdManager.getInstance();
    }

    public static IPushService getPushService() {
        return PushServiceHolder.getService();
    }

    public static AnalyticsService getAnalyticsService() {
        return AnalyticsServiceHolder.getService();
    }

    /**
     * 初始化 Application
     *
     * @param application app application
     */
    public static void initApplication(Application application) {
        ApplicationInitializer.attach(application);
    }

    /**
     * 初始化sdk
     *
     * @param context context
     * @param config  cfg
     */
    public static void initWithConfig(Context context, SdkConfig config) {
        // Both arguments are checked up front, so a null fails at this call with the argument
        // named.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (config == null) {
            throw new NullPointerException("config is null");
        }
        SdkInitializer.init(context, config);
    }

    /**
     * 请求权限
     *
     * @param context context
     */
    public static void requestPermissions(Context context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    public static void registerLoginListener(LoginListener listener) {
        SdkInitializer.getInstance().registerLoginListener(listener);
    }

    /**
     * sdk初始化完成状态
     *
     * @return true表示初始化已完成
     */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * isInitialized() still returns false while the hook runs. The flag is set and the list is
     * taken and cleared under the class lock that addInitCallback also holds, so a callback added
     * from any thread either lands in the taken list or runs at once, and each fires once. The
     * callbacks run outside the lock. Null entries are skipped.
     */
    static void finishInit() {
        InitHooks.onInitFinished();
        List<InitCallback> callbacks = new ArrayList<>();
        synchronized (SdkManager.class) {
            initialized = true;
            if (pendingInitCallbacks != null) {
                callbacks.addAll(pendingInitCallbacks);
                pendingInitCallbacks.clear();
            }
        }
        for (InitCallback cb : callbacks) {
            if (cb != null) {
                cb.onInitSuccess();
            }
        }
    }

    /**
     * Null is ignored. After init the callback runs synchronously on the caller's thread; before
     * init it waits in the list for finishInit.
     */
    public static void addInitCallback(InitCallback callback) {
        if (callback != null) {
            synchronized (SdkManager.class) {
                if (!initialized) {
                    pendingInitCallbacks.add(callback);
                    return;
                }
            }
            callback.onInitSuccess();
        }
    }
}
