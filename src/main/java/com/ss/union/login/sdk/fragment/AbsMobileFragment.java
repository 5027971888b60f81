/*
 * Gives support-library fragments one loading dialog that is reused between shows and hidden when
 * the view is destroyed.
 */
package com.ss.union.login.sdk.fragment;

import android.support.v4.app.Fragment;

import com.ss.union.sdk.base.dialog.LoadingDialog;

/**
 * Base of the SDK's pages shown in its own activities: a loading dialog over the page while it
 * waits for data.
 */
public abstract class AbsMobileFragment extends Fragment {
    private LoadingDialog loadingDialog;

    public void showLoading() {
        // The previous dialog is passed back in and the returned one is kept, so hideLoading
        // always acts on the latest dialog.
        loadingDialog = LoadingDialog.show(getActivity(), loadingDialog);
    }

    public void hideLoading() {
        LoadingDialog.hide(loadingDialog);
    }

    @Override
    public void onDestroyView() {
        // Hidden first so no loading dialog outlives the page's view.
        hideLoading();
        super.onDestroyView();
    }
}
