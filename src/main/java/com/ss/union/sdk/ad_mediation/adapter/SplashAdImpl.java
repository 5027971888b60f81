/*
 * Wraps a mediation TTSplashAd as an LGMediationAdSplashAd and shows it in a full-screen window of
 * its own. On the main looper, showAd adds a translucent FrameLayout through the host's
 * WindowManager and has the ad render into it. dismissAd takes that window down and tells the
 * callback. destroy(), a failed show or the listener adapter can each trigger dismissal; the
 * destroyed flag lets only the first one act.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.splash.TTSplashAd;
import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.sdk.debug.GameLog;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

import java.util.Objects;

/**
 * 封装穿山甲开屏广告，用于屏蔽穿山甲广告实现类
 */
public class SplashAdImpl implements LGMediationAdSplashAd {


    /**
     * The host whose WindowManager holds container, so dismissAd removes the view from the same
     * manager it was added to.
     */
    private Activity activity;
    /**
     * Non-null once a show has begun, which makes any later showAd return at once.
     */
    private FrameLayout container;

    /**
     * Set by the first dismissAd and never reset, so onAdDismiss fires at most once per object.
     */
    private boolean destroyed = false;

    private TTSplashAd splashAd;

    LGMediationAdSplashAd.InteractionCallback interactionCallback;

    public SplashAdImpl(TTSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void destroy() {
        try {
            if (splashAd != null) {
                splashAd.destroy();
            }
        } catch (Throwable ignored) {
        }
        dismissAd();
    }

    @Override
    public void setInteractionCallback(InteractionCallback callback) {
        this.interactionCallback = callback;
    }

    @Override
    public void showAd(Activity host) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CommonLogger.log("LGMediationAdSplashAdImpl", "show SplashAd switch main thread");
            TaskExecutor.getInstance().post(new SplashShowTask(this, host));
            return;
        }

        if (host == null || container != null) {
            return;
        }

        activity = host;

        GameLog.logInfoWithPrefix("LightGameLog", "fun_ad 网盟广告", "showSplashAd()");

        Objects.requireNonNull(interactionCallback, "must set InteractionCallback before showSplashAd");

        splashAd.setTTAdSplashListener(new SplashAdListenerAdapter(this));

        container = new FrameLayout(host);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added as an application window over the activity, filling the screen with
        // FLAG_FULLSCREEN.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.format = PixelFormat.TRANSLUCENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // If adding the window or showing the ad throws, the ad is dismissed at once, which still
        // calls onAdDismiss.
        try {
            host.getWindowManager().addView(container, lp);
            splashAd.showAd(container);
        } catch (Throwable ignored) {
            dismissAd();
        }
    }

    /**
     * Removes the window if one was made, then calls onAdDismiss; removal errors are swallowed so
     * the callback is still reached.
     */
    final void dismissAd() {
        if (destroyed) {
            return;
        }

        destroyed = true;
        try {
            if (container != null) {
                container.removeAllViews();
                activity.getWindowManager().removeView(container);
            }
        } catch (Throwable ignored) {
        }
        interactionCallback.onAdDismiss();
    }
}
