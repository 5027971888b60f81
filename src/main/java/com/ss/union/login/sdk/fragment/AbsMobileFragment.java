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
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
