// Stand-in for the ad-mediation SDK's TTAdDislike (com.bytedance.msdk.api.TTAdDislike): the
// "dislike" dialog of an ad. Plain: a list dialog of the given reasons; onShow when it shows,
// onSelected(position, reason) for a choice, onCancel when it is cancelled.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class TTAdDislike {

    private final Activity activity;
    private final String[] reasons;
    private TTDislikeCallback callback;

    public TTAdDislike(Activity activity, String[] reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    public void setDislikeCallback(TTDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.onSelected(which, reasons[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (callback != null) callback.onCancel();
                    }
                })
                .create();
        dialog.show();
        if (callback != null) callback.onShow();
    }
}
