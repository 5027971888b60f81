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
     * Only finishInit sets this flag. It is volatile so addInitCallback on another thread reads
     * the latest value without taking a lock.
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
     * isInitialized() still returns false while the hook runs. The flag is set before the list is
     * drained, so a callback that calls addInitCallback from onInitSuccess runs at once. Without
     * that order it would be added mid-iteration and throw ConcurrentModificationException. Null
     * entries are skipped, and clearing the list means each queued callback fires once.
     */
    static void finishInit() {
        InitHooks.onInitFinished();
        initialized = true;
        if (pendingInitCallbacks != null) {
            for (InitCallback cb : pendingInitCallbacks) {
                if (cb != null) {
                    cb.onInitSuccess();
                }
            }
            pendingInitCallbacks.clear();
        }
    }

    /**
     * Null is ignored. After init the callback runs synchronously on the caller's thread; before
     * init it waits in the list for finishInit.
     */
    public static void addInitCallback(InitCallback callback) {
        if (callback != null) {
            if (initialized) {
                callback.onInitSuccess();
            } else {
                pendingInitCallbacks.add(callback);
            }
        }
    }
}
