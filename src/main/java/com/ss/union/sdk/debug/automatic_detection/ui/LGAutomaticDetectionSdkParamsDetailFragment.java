/*
 * A full-screen page for one SDK parameter. initData reads a title and detail text from the
 * arguments under key_title and key_detail, where SdkParamsItemClickListener puts them. It shows
 * them in the header and a text view. loadData does nothing, and the back button calls goBack.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.ui.layout.LGCommonHeaderLayout;

public class LGAutomaticDetectionSdkParamsDetailFragment extends BaseFragment {
    private LGCommonHeaderLayout headerLayout;
    private TextView descriptionView;

    @Override
    protected void initViews() {
        View root = findView("lg_detection_parameter_detail_root_view");
        headerLayout = (LGCommonHeaderLayout) findView("lg_detection_parameter_detail_header_layout");
        descriptionView = (TextView) findView("lg_detection_parameter_detail_tv_params_description");
        setupRootView(root);
    }

    @Override
    protected void initData() {
        Bundle data = getArguments();
        // Both stay empty when there are no arguments; a present Bundle without a key still gives
        // null from getString.
        String title = "", detail = "";
        if (data != null) {
            title = data.getString("key_title");
            detail = data.getString("key_detail");
        }
        // Relies on initViews having set headerLayout and descriptionView; without them these
        // calls throw.
        headerLayout.setTitle(title).setBackVisibility(View.VISIBLE);
        descriptionView.setText(detail);
    }

    @Override
    protected void initListeners() {
        headerLayout.setBackClickListener(new SdkParamsDetailBackListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    public static LGAutomaticDetectionSdkParamsDetailFragment newInstance(Bundle data) {
        LGAutomaticDetectionSdkParamsDetailFragment fragment = new LGAutomaticDetectionSdkParamsDetailFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_automatic_detection_sdk_params_detail");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected String getBackgroundColor() {
        return "#000000";
    }
}
