/*
 * Wraps a mediation TTBannerView as an LGMediationAdBannerAd and places its view on screen. Both
 * show overloads end in showInParent, which puts the banner inside a BannerContainerView sized
 * from the DTO and offset by the margins. Calls made off the main looper are posted as
 * BannerShowTask, BannerShowInParentTask or BannerRemoveTask, and each of these calls back into
 * the same public method. parentView and containerView record where the banner went, so remove()
 * can detach it and destroy the ad.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.banner.TTBannerView;
import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.sdk.ad_mediation.views.BannerContainerView;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * 封装穿山甲广告，用于屏蔽穿山甲广告实现类
 */
public class BannerAdImpl implements LGMediationAdBannerAd {

    private TTBannerView bannerView;
    /**
     * Set only when showInParent runs on the main thread with a usable parent; remove() does
     * nothing while it is null.
     */
    private ViewGroup parentView;
    private BannerContainerView containerView;

    private LGMediationAdNativeBannerAdDTO dto;

    private InteractionCallback interactionCallback;

    public BannerAdImpl(TTBannerView bannerView, LGMediationAdNativeBannerAdDTO dto) {
        this.bannerView = bannerView;
        this.dto = dto;
    }

    /**
     * Attaches nothing when the parent or its context is null, when the banner view is null, or
     * when the banner already has a parent, so repeating show with the same banner adds no second
     * copy.
     */
    private void showInParent(ViewGroup parent, int leftMargin, int topMargin) {
        CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd width parent");
        if (parent == null) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd parent = null");
            return;
        }
        if (parent.getContext() == null) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd parent.getContext() = null");
            return;
        }

        // Off the main looper, the request is posted as a BannerShowInParentTask, which re-enters
        // through show(parent).
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd switch main thread");
            TaskExecutor.getInstance().post(new BannerShowInParentTask(this, parent));
            return;
        }

        // Recorded before the banner checks, so from here on remove() no longer returns early.
        parentView = parent;

        View banner = bannerView.getBannerView();
        if (banner == null) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd banner = null");
            return;
        }
        if (banner.getParent() != null) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd banner had parent");
            return;
        }

        // The banner wraps its content and is centred, so a banner smaller than the container sits
        // in its middle.
        FrameLayout.LayoutParams bannerLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerLP.gravity = Gravity.CENTER;
        banner.setLayoutParams(bannerLP);

        containerView = new BannerContainerView(parentView.getContext()).setMargin(leftMargin, topMargin);
        // Container size comes from dto.expectedImageSize: an expected size of 600 by 150 gives a
        // 600x150 box, offset by leftMargin and topMargin, which are also passed to setMargin.
        ViewGroup.MarginLayoutParams containerLP = new ViewGroup.MarginLayoutParams(dto.expectedImageSize.width, dto.expectedImageSize.height);
        containerLP.topMargin = topMargin;
        containerLP.leftMargin = leftMargin;
        containerView.setLayoutParams(containerLP);

        containerView.addView(banner);
        parentView.addView(containerView);
    }

    @Override
    public void remove() {
        if (parentView == null) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            TaskExecutor.getInstance().post(new BannerRemoveTask(this));
            return;
        }
        // Teardown errors are swallowed; the inner try means a throwing destroy() still lets the
        // container be taken out of the parent.
        try {
            if (containerView != null) {
                containerView.removeAllViews();
            }
            try {
                bannerView.destroy();
            } catch (Throwable ignored) {
            }
            parentView.removeView(containerView);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setInteractionCallback(InteractionCallback callback) {
        // Replaces any earlier banner listener; the adapter forwards events to callback and also
        // calls remove() when the ad closes.
        interactionCallback = callback;
        bannerView.setTTAdBannerListener(new BannerAdListenerAdapter(this, callback));
    }

    @Override
    public void show(Activity activity, int leftMargin, int topMargin) {
        CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd " + leftMargin + " " + topMargin);
        if (Looper.getMainLooper() != Looper.myLooper()) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd switch main thread");
            TaskExecutor.getInstance().post(new BannerShowTask(this, activity, leftMargin, topMargin));
            return;
        }

        // Checked only after the thread switch, so a null activity is dropped when the posted
        // retry runs.
        if (activity == null) {
            CommonLogger.log("LGMediationAdBannerAdImpl", "show BannerAd activity = null");
            return;
        }
        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }

        View decoView = activity.getWindow().getDecorView();
        // android.R.id.content is the activity's content frame, so the banner is laid over the
        // app's own layout.
        ViewGroup parent = decoView.findViewById(android.R.id.content);
        showInParent(parent, leftMargin, topMargin);
    }

    @Override
    public void show(ViewGroup parent) {
        showInParent(parent, 0, 0);
    }
}
