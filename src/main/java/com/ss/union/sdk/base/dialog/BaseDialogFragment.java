/*
 * Shared base for SDK dialogs on the platform DialogFragment. It keeps one dismiss listener and
 * one loading dialog, and on dismiss it runs the framework handling, hides loading, then notifies
 * the listener, in that order.
 */
package com.ss.union.sdk.base.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;

/**
 * Dialog host base: tells the listener a hosted page set when the dialog goes away, and shows a
 * loading dialog above it on request.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private DismissListener dismissListener;
    private LoadingDialog loadingDialog;

    /**
     * One listener per dialog; a later call replaces the earlier one.
     */
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void showLoading() {
        // The old dialog is passed in and the returned one is kept, so hideLoading always targets
        // the latest.
        loadingDialog = LoadingDialog.show(getActivity(), loadingDialog);
    }

    public void hideLoading() {
        LoadingDialog.hide(loadingDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Loading is hidden before the listener runs, so it does not outlive the dialog it was
        // shown for.
        hideLoading();
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
