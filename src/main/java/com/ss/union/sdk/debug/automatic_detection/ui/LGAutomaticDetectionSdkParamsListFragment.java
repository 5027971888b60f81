/*
 * A full-screen list of SDK parameters from DetectionFacade's param store. initViews sets the
 * header title and back button. loadData builds a ParameterListAdapter and binds it to the list
 * view. Tapping an item opens the parameter detail page through SdkParamsItemClickListener, and
 * the back button calls goBack.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.ui.layout.LGCommonHeaderLayout;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.detection.adapter.ParameterListAdapter;

public class LGAutomaticDetectionSdkParamsListFragment extends BaseFragment {
    private LGCommonHeaderLayout headerLayout;
    private ListView listView;
    private ParameterListAdapter adapter;

    @Override
    protected void initViews() {
        View root = findView("lg_automatic_detection_params_list_root_view");
        headerLayout = (LGCommonHeaderLayout) findView("lg_automatic_detection_params_list_header_layout");
        listView = (ListView) findView("lg_automatic_detection_params_list_view");
        setupRootView(root);
        // The title reuses the same string resource as the right-hand button text on the detection
        // detail page.
        headerLayout.setTitle(ResourceHelper.getInstance().getString("lg_automatic_detection_sdk_params_btn"))
                .setBackVisibility(View.VISIBLE);

    }

    @Override
    protected void initListeners() {
        headerLayout.setBackClickListener(new SdkParamsListBackListener(this));
    }

    @Override
    protected void loadData() {
        // getParams is read only when the adapter is first built; later loadData calls reuse that
        // adapter without asking the store again.
        if (adapter == null) {
            adapter = new ParameterListAdapter(DetectionFacade.getParamStore().getParams());
            adapter.setOnParameterClickListener(new SdkParamsItemClickListener(this));
        }
        // setAdapter runs on every call, so the list is rebound even when the adapter already
        // existed.
        listView.setAdapter(adapter);
    }

    @Override
    public void handleMsg(Message msg) {

    }

    public static LGAutomaticDetectionSdkParamsListFragment newInstance(Bundle data) {
        LGAutomaticDetectionSdkParamsListFragment fragment = new LGAutomaticDetectionSdkParamsListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_automatic_detection_sdk_params_list");
    }

    @Override
    protected void initData() {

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
