// Stand-in for the ad-mediation SDK's TTBannerView (com.bytedance.msdk.api.banner.TTBannerView).
// Plain: a load builds a plain view (the slot's name, at the slot's size, with a close button
// when allowed); onAdShow comes when it is attached to a window, a tap is onAdClicked, the close
// button onAdClosed. destroy detaches and drops the view.
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTBannerView extends StandInAd {

    private boolean allowShowCloseBtn;
    private FrameLayout bannerView;
    private TTAdBannerListener listener;

    public TTBannerView(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * Seconds between refreshes; the stand-in's content never changes, so a refresh would show the
     * same view and none is made.
     */
    public void setRefreshTime(int refreshTime) {
    }

    public void setAllowShowCloseBtn(boolean allowShowCloseBtn) {
        this.allowShowCloseBtn = allowShowCloseBtn;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdSlot slot, final TTAdBannerLoadCallBack callBack) {
        final AdError error = checkLoad();
        answer(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callBack.onAdFailedToLoad(error);
                    return;
                }
                bannerView = buildView(slot);
                loaded = true;
                callBack.onAdLoaded();
            }
        });
    }

    private FrameLayout buildView(AdSlot slot) {
        FrameLayout view = new FrameLayout(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight()));
        view.setBackgroundColor(Color.LTGRAY);
        TextView text = new TextView(activity);
        text.setText("Banner " + adUnitId);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked();
            }
        });
        if (allowShowCloseBtn) {
            Button close = new Button(activity);
            close.setText("关闭");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAdClosed();
                }
            });
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /**
     * Null until a load succeeded and after destroy.
     */
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
        listener = null;
    }
}
