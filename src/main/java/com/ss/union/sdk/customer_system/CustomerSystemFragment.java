/*
 * A BaseFragment whose hooks build a full-screen white page. getLayoutId picks the layout,
 * initViews finds the views by name, initData sets the header and contact text, and initListeners
 * wires back and the feedback entry. The feedback page is built from this page's own arguments, so
 * whatever Bundle newInstance received is passed on. Nothing is loaded and no messages are
 * handled.
 */
package com.ss.union.sdk.customer_system;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.ui.layout.LGCommonHeaderLayout;
import com.ss.union.sdk.feedback.fragment.LGUserFeedbackFragment;

/**
 * Customer service page (flow 1): how to reach customer service, and the entry to the feedback
 * page, which opens on top of it in the same dialog.
 */
public class CustomerSystemFragment extends BaseFragment {
    private LGCommonHeaderLayout headerLayout;
    private TextView contactView;
    private View feedbackEntry;

    public static CustomerSystemFragment newInstance(Bundle bundle) {
        CustomerSystemFragment fragment = new CustomerSystemFragment();
        // The bundle is kept as the fragment's arguments so openFeedback can hand it on unchanged.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_customer_system");
    }

    @Override
    protected void initViews() {
        View root = findView("lg_customer_system_root_view");
        headerLayout = findView("lg_customer_system_header_layout");
        contactView = findView("lg_customer_system_tv_contact");
        feedbackEntry = findView("lg_customer_system_feedback_entry");
        setupRootView(root);
    }

    @Override
    protected void initData() {
        // Relies on initViews having filled headerLayout and contactView. The chained setters all
        // return the same header.
        headerLayout.setTitle(ResourceHelper.getInstance().getString("lg_customer_system_title"))
                .setBackVisibility(View.VISIBLE);
        contactView.setText(ResourceHelper.getInstance().getString("lg_customer_system_contact"));
    }

    @Override
    protected void initListeners() {
        headerLayout.setBackClickListener(new BackClickListener(this));
        // Back is wired directly, while the feedback entry goes through BaseFragment's wrapClick.
        feedbackEntry.setOnClickListener(wrapClick(new FeedbackEntryClickListener(this)));
    }

    @Override
    protected void loadData() {
    }

    final void openFeedback() {
        // Passes the same arguments on, so the feedback page sees what this page was opened with.
        startFragment(LGUserFeedbackFragment.newInstance(getArguments()));
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Taps outside the page do not close it.
        return false;
    }

    @Override
    protected String getBackgroundColor() {
        return "#FFFFFF";
    }

    @Override
    public void handleMsg(Message msg) {
    }

    /**
     * Static nested listeners reach the fragment through a field rather than as inner classes.
     */
    static class BackClickListener implements View.OnClickListener {
        final CustomerSystemFragment fragment;

        BackClickListener(CustomerSystemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.goBack();
        }
    }

    static class FeedbackEntryClickListener implements View.OnClickListener {
        final CustomerSystemFragment fragment;

        FeedbackEntryClickListener(CustomerSystemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.openFeedback();
        }
    }
}
