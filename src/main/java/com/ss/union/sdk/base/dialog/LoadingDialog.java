/*
 * Keeps one non-cancelable spinner per caller. The caller holds the dialog returned by show and
 * passes it back to the next show or to hide, so repeated calls reuse one window instead of
 * stacking new ones.
 */
package com.ss.union.sdk.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * Small spinner shown over a page while it waits for data; not cancelable by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceHelper.getInstance().getLayoutId("lg_base_dialog_loading"));
        if (getWindow() != null) {
            // The transparent window background hides the default dialog frame, so only the
            // inflated spinner layout is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the spinner over the activity, made on first use; returns the dialog to keep for the
     * next call, unchanged when the activity is gone or finishing.
     */
    public static LoadingDialog show(Activity activity, LoadingDialog dialog) {
        if (activity == null || activity.isFinishing()) {
            return dialog;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        // Showing the same dialog again while it is up does nothing: two loads in a row show one
        // spinner, and one hide removes it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void hide(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
