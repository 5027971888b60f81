/*
 * A full-screen page that shows the report of an automatic detection run. loadData checks
 * connectivity, shows the loading view and asks DetectionFacade's service for a report through
 * DetailDetectionCallback. showDetection fills the list and title from a report. The show methods
 * switch between four content views (loading, list, no network, retry), and each makes exactly one
 * of them visible. An optional orientation taken from the arguments is restored on dismiss by
 * DetailDismissListener.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.ss.union.gamecommon.util.NetworkUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.ui.layout.LGCommonHeaderLayout;
import com.ss.union.sdk.common.ui.layout.LGDarkCommonLoadingLayout;
import com.ss.union.sdk.common.ui.layout.LGDarkCommonNetWorkLayout;
import com.ss.union.sdk.common.ui.layout.LGDarkCommonRetryLayout;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.detection.adapter.DetectionListAdapter;
import com.ss.union.sdk.debug.report.DetectReport;

public class LGAutomaticDetectionDetailFragment extends BaseFragment {
    /**
     * The argument key read in initData; an int stored under it becomes orientation.
     */
    public static String ORIENTATION_KEY = "key_activity_orientation";
    private LGCommonHeaderLayout headerLayout;
    private ListView listView;
    private LGDarkCommonLoadingLayout loadingLayout;
    private LGDarkCommonNetWorkLayout noNetworkLayout;
    private LGDarkCommonRetryLayout retryLayout;
    private DetectionListAdapter adapter;
    /**
     * Boxed so that null means the arguments carried no orientation; DetailDismissListener reads
     * it.
     */
    Integer orientation;

    /**
     * Each show method sets all four views and starts or stops the loading animation to match, so
     * any state can follow any other.
     */
    private void showLoadingState() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.startLoading();
        listView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Package-visible, unlike the other state methods, so other classes in this package can show
     * the retry view.
     */
    void showRetry() {
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.stopLoading();
        listView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    private void showNoNetwork() {
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.stopLoading();
        listView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    private void showList() {
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.stopLoading();
        listView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        headerLayout.setBackClickListener(new DetailRefreshClickListener(this))
            .setRightClickListener(new DetailHelpClickListener(this));
        noNetworkLayout.setRetryClickListener(new DetailNetworkRetryListener(this));
        retryLayout.setRetryBtnListener(new DetailRetryListener(this));
        getHostDialog().setDismissListener(new DetailDismissListener(this));
    }

    /**
     * Offline, it shows the no-network view and never calls the service; otherwise the loading
     * view stays up until a result arrives. Both retry listeners also call this.
     */
    @Override
    protected void loadData() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showNoNetwork();
            return;
        }
        showLoadingState();
        DetectionFacade.getDetectionService().loadDetection(new DetailDetectionCallback(this));
    }

    @Override
    protected void initViews() {
        View root = findView("lg_automatic_detection_detail_root_view");
        headerLayout = (LGCommonHeaderLayout) findView("lg_automatic_detection_detail_header_layout");
        listView = (ListView) findView("lg_automatic_detection_detail_list_view");
        loadingLayout = (LGDarkCommonLoadingLayout) findView("lg_automatic_detection_detail_list_loading");
        noNetworkLayout = (LGDarkCommonNetWorkLayout) findView("lg_automatic_detection_detail_list_no_network");
        retryLayout = (LGDarkCommonRetryLayout) findView("lg_automatic_detection_detail_list_retry");
        setupRootView(root);
    }

    @Override
    protected void initData() {
        // Both checks are needed: the arguments are null when newInstance was given null, and
        // getInt returns 0 for a missing key, which would look like a real value.
        if (getArguments() != null && getArguments().containsKey(ORIENTATION_KEY)) {
            orientation = getArguments().getInt(ORIENTATION_KEY);
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * The Bundle becomes the fragment's arguments and may carry ORIENTATION_KEY for initData.
     */
    public static LGAutomaticDetectionDetailFragment newInstance(Bundle data) {
        LGAutomaticDetectionDetailFragment fragment = new LGAutomaticDetectionDetailFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_automatic_detection_detail");
    }

    /**
     * Like the other detection pages: full screen, not closed by outside taps, black background.
     */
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

    /**
     * Creates the adapter once and afterwards swaps in each new report, so a reload keeps the same
     * adapter. report.id is read unconditionally, so a null report fails here.
     */
    void showDetection(DetectReport report) {
        if (adapter == null) {
            adapter = new DetectionListAdapter(report);
            listView.setAdapter(adapter);
        } else {
            adapter.setReport(report);
        }
        // The title is a string resource used as a format pattern, with the report id as its
        // argument.
        setTitle(String.format(ResourceHelper.getInstance().getString("lg_automatic_detection_id_format"), report.id));
        showList();
    }

    /**
     * Also shows the back button and the right-hand button handled by DetailHelpClickListener. It
     * does nothing while headerLayout is still unset.
     */
    private void setTitle(String title) {
        if (headerLayout != null) {
            headerLayout.setTitle(title)
                .setBackVisibility(View.VISIBLE)
                .setRightText(ResourceHelper.getInstance().getString("lg_automatic_detection_sdk_params_btn"))
                .setRightVisibility(View.VISIBLE);
        }
    }
}
