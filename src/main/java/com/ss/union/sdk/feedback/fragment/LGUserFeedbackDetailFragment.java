/*
 * Detail page for one feedback thread. It loads the thread by the id in its arguments, shows its
 * messages in a list, and lets the user rate the answer with thumbs up or down or leave a
 * follow-up message. The network is checked before loading and before rating, and a retry card
 * appears when offline. Loaded data reaches the private update methods through static bridges used
 * by the result callbacks in this package. Thumb clicks share a two-second throttle, update the
 * buttons at once and then send the choice; when the thread has new replies, the list jumps to the
 * first one.
 */
package com.ss.union.sdk.feedback.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.NetworkUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.feedback.bean.FeedbackThread;
import com.ss.union.sdk.feedback.bean.FeedbackMessage;
import com.ss.union.sdk.feedback.view.FeedbackHeaderView;
import com.ss.union.sdk.feedback.view.NoNetWorkCard;
import feedback.ui.FeedbackDetailAdapter;
import feedback.request.FeedbackRequester;
import app.dialog.DialogOperations;
import game.union.sdk.module.common.widget.ToastHelper;
import lib.game.sdk.ui.listener.ClickListenerWrapper;

import java.util.List;

/**
 * 我的意见详情页
 */
public class LGUserFeedbackDetailFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private FeedbackHeaderView headerView;
    private ListView listView;
    private LinearLayout thumbUpLayout;
    private ImageView thumbUpImage;
    private LinearLayout thumbDownLayout;
    private ImageView thumbDownImage;
    private TextView leaveMessageView;
    private NoNetWorkCard noNetworkCard;
    private LinearLayout mainContainer;
    /**
     * Package-visible; updateThumbState is what makes it visible.
     */
    LinearLayout toolsLayout;

    private FeedbackRequester presenter;

    private long feedbackId;

    private FeedbackDetailAdapter adapter;

    /**
     * Created with this fragment and handed to the bottom message dialog.
     */
    public Runnable onLeaveMessage = new LeaveMessageDoneTask(this);

    /**
     * Starts at 0, so the first click always passes the throttle.
     */
    private long lastClickTime = 0;

    /**
     * Shared by both thumbs. A click 1.5 s after the last accepted one is refused and does not
     * move the window, so the next click is accepted only 2 s after that earlier accepted one.
     */
    private boolean checkClickInterval() {
        // 快速点击2秒之内无效
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    private void onThumbUp() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // 无网络
            ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("error_no_network"));
            return;
        }
        // The buttons and the thanks toast change before markHelpful is called, so the screen does
        // not wait for the server.
        setThumbUpSelected();
        ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_feedback_thanks"));
        submitThumb(true);
    }

    private void onThumbDown() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // 无网络
            ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("error_no_network"));
            return;
        }
        setThumbDownSelected();
        ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_feedback_thanks"));
        submitThumb(false);
    }

    private void setThumbUpSelected() {
        thumbUpImage.setImageResource(ResourceHelper.getInstance().getDrawable("lg_thumb_up_light"));
        thumbDownImage.setImageResource(ResourceHelper.getInstance().getDrawable("lg_thumb_down_gray"));
        // The chosen side is disabled and the other enabled, so the same rating cannot be sent
        // twice in a row but can still be switched.
        thumbUpLayout.setEnabled(false);
        thumbDownLayout.setEnabled(true);
    }

    private void setThumbDownSelected() {
        thumbDownImage.setImageResource(ResourceHelper.getInstance().getDrawable("lg_thumb_down_light"));
        thumbUpImage.setImageResource(ResourceHelper.getInstance().getDrawable("lg_thumb_up_gray"));
        thumbUpLayout.setEnabled(true);
        thumbDownLayout.setEnabled(false);
    }

    /**
     * Neutral state: both icons gray and both buttons clickable.
     */
    private void resetThumbs() {
        thumbUpImage.setImageResource(ResourceHelper.getInstance().getDrawable("lg_thumb_up_gray"));
        thumbDownImage.setImageResource(ResourceHelper.getInstance().getDrawable("lg_thumb_down_gray"));
        thumbUpLayout.setEnabled(true);
        thumbDownLayout.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v == thumbUpLayout) {
            if (checkClickInterval()) {
                onThumbUp();
            } else {
                ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_common_operating_frequency"));
            }
        } else if (v == thumbDownLayout) {
            if (checkClickInterval()) {
                onThumbDown();
            } else {
                ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_common_operating_frequency"));
            }
        } else if (v == leaveMessageView) {
            Bundle bundle = new Bundle();
            bundle.putLong("key_feedback_id", feedbackId);
            // The bundle key matches the one the leave-message screen reads in initData, and
            // onLeaveMessage is passed along with it.
            DialogOperations.showBottomDialog(getActivity(), bundle, onLeaveMessage);
        }
    }

    @Override
    protected void initViews() {
        rootView = findViewByName("lg_feedback_detail_root_view");
        headerView = (FeedbackHeaderView) findViewByName("lg_feedback_header_view");
        listView = (ListView) findViewByName("user_feedback_detail_list_view");
        thumbUpLayout = (LinearLayout) findViewByName("user_feedback_detail_thumb_up_layout");
        thumbUpImage = (ImageView) findViewByName("user_feedback_detail_thumb_up_image");
        thumbDownLayout = (LinearLayout) findViewByName("user_feedback_detail_thumb_down_layout");
        thumbDownImage = (ImageView) findViewByName("user_feedback_detail_thumb_down_image");
        leaveMessageView = (TextView) findViewByName("user_feedback_detail_leave_a_message");
        noNetworkCard = (NoNetWorkCard) findViewByName("lg_feedback_card_no_network");
        mainContainer = (LinearLayout) findViewByName("lg_feedback_detail_main_container");
        toolsLayout = (LinearLayout) findViewByName("lg_feedback_detail_tools_layout");
        initRootView(rootView);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // A missing key gives -1, and with no arguments at all the field stays 0; either value
            // goes to every request unchanged.
            feedbackId = getArguments().getLong("key_feedback_id", -1L);
        }
        this.presenter = new FeedbackRequester();
    }

    @Override
    protected void initListeners() {
        headerView.listenBack(new DetailBackClickListener(this));
        headerView.listenClose(new DetailCloseClickListener(this));
        // Thumb and message taps go through ClickListenerWrapper as well as the two-second
        // throttle.
        thumbUpLayout.setOnClickListener(new ClickListenerWrapper(this));
        thumbDownLayout.setOnClickListener(new ClickListenerWrapper(this));
        leaveMessageView.setOnClickListener(new ClickListenerWrapper(this));
        noNetworkCard.listenRetryClick(new DetailRetryClickListener(this));
    }

    @Override
    protected void loadData() {
        // The first load does not force a scroll to the bottom.
        loadDetail(false);
    }

    @Override
    protected String getBackgroundColor() {
        return "#FFFFFF";
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayout("lg_fragment_user_feedback_detail");
    }

    public static LGUserFeedbackDetailFragment newInstance(Bundle param) {
        LGUserFeedbackDetailFragment fragment = new LGUserFeedbackDetailFragment();
        fragment.setArguments(param);
        return fragment;
    }

    static void loadDetail(LGUserFeedbackDetailFragment fragment, boolean isScrollToLast) {
        fragment.loadDetail(isScrollToLast);
    }

    private void loadDetail(boolean isScrollToLast) {
        // When offline, the retry card replaces the main content, and no request is made and no
        // loading is shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            noNetworkCard.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
            return;
        } else {
            noNetworkCard.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
        }
        showLoading();
        // DetailLoadCallback is created with this fragment and the scroll flag.
        presenter.getThreadDetail(feedbackId, new DetailLoadCallback(this, isScrollToLast));
    }

    @Override
    public void handleMsg(Message msg) {

    }

    static void updateThumbState(LGUserFeedbackDetailFragment fragment, FeedbackThread data) {
        fragment.updateThumbState(data);
    }

    static void updateDetail(LGUserFeedbackDetailFragment fragment, boolean isScrollToLast, FeedbackThread data) {
        fragment.updateDetail(isScrollToLast, data);
    }

    private void updateThumbState(FeedbackThread data) {
        toolsLayout.setVisibility(View.VISIBLE);
        // Code 1 selects thumbs up and 2 selects thumbs down; any other value, such as 0, shows
        // both unselected.
        switch (data.thumbStatus) {
            case 1:
                setThumbUpSelected();
                break;
            case 2:
                setThumbDownSelected();
                break;
            default:
                resetThumbs();
                break;
        }
    }

    private void updateDetail(boolean isScrollToLast, FeedbackThread data) {
        updateAdapter(data);
        scrollToLatestReply(adapter, data);
        // Runs after scrollToLatestReply, so a requested scroll to the last row overrides the jump
        // to the first new reply.
        if (isScrollToLast) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    private void updateAdapter(FeedbackThread data) {
        // The adapter is created on the first result and reused for later results with the new
        // thread.
        if (adapter == null) {
            adapter = new FeedbackDetailAdapter(data);
            listView.setAdapter(adapter);
        } else {
            adapter.setThread(data);
        }
    }

    private void submitThumb(boolean isClickedUp) {
        presenter.markHelpful(feedbackId, isClickedUp, new ThumbSubmitCallback(this));
    }

    /**
     * 如果有新回复，则自动滑到第一条新回复的位置
     */
    private void scrollToLatestReply(FeedbackDetailAdapter adapter, FeedbackThread data) {
        List<FeedbackMessage> replies = data.replies;
        // newPos stays 0 only when no reply is new. A match at index i selects list row i + 1, so
        // replies [old, new, new] give row 2, and a new first reply gives row 1, not 0.
        int newPos = 0;
        if (replies != null) {
            for (int i = 0; i < replies.size(); i++) {
                FeedbackMessage reply = replies.get(i);
                if (reply.isNew) {
                    // 找到第一条新回复的位置
                    newPos = i + 1;
                    break;
                }
            }
        }
        if (newPos == 0) {
            return;
        }
        listView.setSelection(newPos);
        // The task runs 2 seconds later and receives this fragment and the adapter used for this
        // update.
        listView.postDelayed(new DetailCallbackTask(this, adapter), 2000);
    }

}
