// Stand-in for the ad-mediation SDK's TTSplashAd (com.bytedance.msdk.api.splash.TTSplashAd).
// Plain: a load answers through its callback at once (so the time-out never runs out and the
// fallback slot is never needed); showAd puts a plain view (the slot's name, tap = click, and a
// skip button) into the container, reports onAdShow, and dismisses after COUNTDOWN_MILLIS.
// destroy stops the countdown and removes the view.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTSplashAd extends StandInAd {

    public static final long COUNTDOWN_MILLIS = 5000;

    private TTSplashAdListener listener;
    private ViewGroup container;
    private View splashView;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * This stub ignores the slot, the fallback request info and timeOut and makes no network
     * request, unlike the SDK, which fetches the splash ad over the network and gives up once
     * timeOut runs out.
     */
    public void loadAd(AdSlot slot, PangleNetworkRequestInfo fallback, final TTSplashAdLoadCallback callback, int timeOut) {
        final AdError error = checkLoad();
        answer(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onSplashAdLoadFail(error);
                    return;
                }
                loaded = true;
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        if (!loaded || destroyed || splashView != null) {
            return;
        }
        this.container = container;
        FrameLayout view = new FrameLayout(container.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(container.getContext());
        text.setText("开屏广告 " + adUnitId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        });
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button skip = new Button(container.getContext());
        skip.setText("跳过");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainHandler.removeCallbacksAndMessages(null);
                if (listener != null) listener.onAdSkip();
            }
        });
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView = view;
        if (listener != null) listener.onAdShow();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdDismiss();
            }
        }, COUNTDOWN_MILLIS);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (container != null && splashView != null) {
            container.removeView(splashView);
        }
        splashView = null;
        listener = null;
    }
}
