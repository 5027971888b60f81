/*
 * Confirmation page shown after feedback is submitted. It receives the record red-dot state
 * through its arguments, passes it to the header when the views are built, and offers ways to open
 * the feedback record list. Opening that list hides the dot first.
 */
package com.ss.union.sdk.feedback.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.feedback.view.FeedbackHeaderView;

/**
 * 提交成功
 */
public class LGFeedbackSubmitSuccessFragment extends BaseFragment {

    private View container;
    private View recordView = null;

    private FeedbackHeaderView headerView;

    private boolean redDotStatus = false;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected String getBackgroundColor() {
        return "#ffffff";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreate so the value is ready before initViews builds the header; it
            // defaults to false when there are no arguments.
            redDotStatus = bundle.getBoolean("key_red_dot_status", false);
        }
    }

    @Override
    protected void initViews() {
        this.container = findViewByName("lg_submit_success_container");
        this.recordView = findViewByName("lg_view_record");
        this.headerView = (FeedbackHeaderView) findViewByName("lg_submit_header");
        this.headerView.showRecord(redDotStatus);
        initRootView(container);
    }

    @Override
    protected void initListeners() {
        headerView.listenClose(new SuccessCloseClickListener(this));
        headerView.listenBack(new SuccessBackClickListener(this));
        headerView.listenJumpFeedbackRecord(new SuccessJumpRecordListener(this));
        // Only the record view's click goes through wrapClickListener; the header listeners are
        // handed to the header directly.
        recordView.setOnClickListener(wrapClickListener(new SuccessRecordClickListener(this)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayout("lg_feedback_fragment_submit_success");
    }

    @Override
    public void handleMsg(Message msg) {

    }

    public static LGFeedbackSubmitSuccessFragment newInstance(boolean hasRedDot) {
        LGFeedbackSubmitSuccessFragment fragment = new LGFeedbackSubmitSuccessFragment();
        Bundle bundle = new Bundle();
        // The flag travels in the arguments bundle under the same key that onCreate reads.
        bundle.putBoolean("key_red_dot_status", hasRedDot);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 跳转到意见记录页面
    final void navigateToRecord() {
        // The dot is hidden before the record page is pushed, and nothing in this fragment shows
        // it again.
        headerView.showRecordRedDot(false);
        startFragment(LGFeedbackRecordFragment.newInstance());
    }

}
