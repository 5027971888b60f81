// Part of the stand-in for the ad-mediation SDK (com.bytedance.msdk.*), with no counterpart of
// its own: the full-screen "video" that TTFullVideoAd and TTRewardAd show. A dialog over the
// activity with the slot's name (tap = click), a skip button and a close button; the video
// "plays" for VIDEO_MILLIS and then completes. Skip or close dismiss it, which ends in onClose.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandInVideoDialog {

    public static final long VIDEO_MILLIS = 5000;

    public interface Events {
        void onShow();

        void onClick();

        void onComplete();

        void onSkip();

        void onClose();

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Events events;
    private Dialog dialog;
    private boolean completed;

    public StandInVideoDialog(Events events) {
        this.events = events;
    }

    public void show(Activity activity, String title) {
        if (activity == null || activity.isFinishing()) {
            events.onError();
            return;
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText(title);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.onClick();
            }
        });
        root.addView(text);
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!completed) {
                    handler.removeCallbacksAndMessages(null);
                    events.onSkip();
                }
                dialog.dismiss();
            }
        });
        root.addView(skip);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(close);

        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacksAndMessages(null);
                events.onClose();
            }
        });
        try {
            dialog.show();
        } catch (RuntimeException e) {
            events.onError();
            return;
        }
        events.onShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                completed = true;
                events.onComplete();
            }
        }, VIDEO_MILLIS);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
