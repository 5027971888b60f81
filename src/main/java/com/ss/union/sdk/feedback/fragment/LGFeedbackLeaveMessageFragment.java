/*
 * Screen where the user adds a message, with optional pictures, to an existing feedback thread
 * named by the id in its arguments. The base fragment drives initViews, initData and
 * initListeners. Submitting checks the trimmed text and the network, logs a click event, then
 * either replies at once or first waits for the photo card to finish compressing. Results come
 * back through separate classes in this package, which reach the private steps through the static
 * bridge methods here. On failure the loading state is hidden, a custom toast is shown and the
 * error code is reported.
 */
package com.ss.union.sdk.feedback.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.NetworkUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.feedback.view.AddPhotoCard;
import com.ss.union.sdk.views.KeyboardUtils;
import app.feedback.FeedbackReporter;
import feedback.request.FeedbackRequester;
import game.union.sdk.module.common.widget.ToastHelper;
import lib.game.sdk.ui.listener.ClickListenerWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写意见
 */
public class LGFeedbackLeaveMessageFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private ImageView closeButton;
    EditText contentEditText;

    private TextView textCountView;
    private TextView submitButton;
    AddPhotoCard photoCard;

    // 参数，意见id
    private long feedbackId;

    Runnable dismissCallback;

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayout("lg_fragment_feedback_leave_message");
    }

    @Override
    protected void initViews() {
        this.rootView = findViewByName("lg_feedback_leave_message_root_view");
        this.closeButton = (ImageView) findViewByName("lg_feedback_leave_message_iv_close");
        this.contentEditText = (EditText) findViewByName("lg_feedback_leave_message_et");
        this.textCountView = (TextView) findViewByName("lg_feedback_leave_message_text_num");
        this.submitButton = (TextView) findViewByName("lg_feedback_leave_message_submit_btn");
        this.photoCard = (AddPhotoCard) findViewByName("lg_feedback_leave_message_add_photo_card");
        initRootView(rootView);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Defaults to 0 when the key is absent, and the field also stays 0 when there are no
            // arguments; replyToThread receives this value unchanged.
            feedbackId = getArguments().getLong("key_feedback_id", 0);
        }
    }

    @Override
    protected void initListeners() {
        rootView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Only the submit button goes through ClickListenerWrapper; close and background taps
        // reach onClick directly.
        submitButton.setOnClickListener(new ClickListenerWrapper(this));
        contentEditText.setFocusable(true);
        contentEditText.setFocusableInTouchMode(true);
        // Focus is requested now, and EditFocusTask is also posted to run 100 ms later on the edit
        // text's queue.
        contentEditText.requestFocus();
        contentEditText.postDelayed(new EditFocusTask(this), 100);
        contentEditText.addTextChangedListener(new MessageTextWatcher(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            onExit();
        } else if (v == submitButton) {
            submitFeedback();
        } else if (v == rootView) {
            // Tapping the empty background only hides the soft keyboard; it does not close the
            // screen.
            KeyboardUtils.hideSoftInput(getContext(), contentEditText);
        }
    }

    @SuppressLint("SetTextI18n")
    final void updateTextCount(String content) {
        // Shows the given string's length out of 50, so "hello" gives "5/50"; the number is not
        // clamped.
        textCountView.setText(String.valueOf(content.length()) + "/50");
    }

    private String getContent() {
        // Leading and trailing spaces are dropped, so the length check and the submitted text both
        // use the trimmed content.
        return contentEditText.getText().toString().trim();
    }

    /**
     * Returns true when submission must stop, after the reason has already been shown. Length is
     * checked before network, so "  ab " trims to 2 characters and is rejected for length even
     * when offline.
     */
    private boolean checkInput() {
        if (getContent().length() < 3) {
            // 提示留言过短
            ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_feedback_min_input_num"));
            return true;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // 提示无网络
            ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("error_no_network"));
            return true;
        }
        return false;
    }

    private void submitFeedback() {
        if (checkInput()) {
            return;
        }
        showLoading();
        // One requester serves the whole submission; when pictures must be compressed first, it is
        // handed to LeaveMessagePhotoCallback.
        FeedbackRequester requester = new FeedbackRequester();
        Map<String, String> map = new HashMap<>();
        map.put("feedback_click", "submit_message_click");
        FeedbackReporter.sendFeedback(map);
        // 根据是否选择图片，区分请求
        if (!photoCard.containsPicture()) {
            // 没有图片，直接上传评论
            submitMessage(null, requester);
            return;
        }
        // 有图片，先等待压缩结果
        photoCard.asyncWaitCompressResult(new LeaveMessagePhotoCallback(this, requester));
    }

    /**
     * 提交评论
     */
    private void submitMessage(String[] imageKeys, FeedbackRequester requester) {
        // Sends the thread id, the trimmed text and the image keys, which are null when there are
        // no pictures; LeaveMessageSubmitCallback receives the outcome.
        requester.replyToThread(feedbackId, getContent(), imageKeys, new LeaveMessageSubmitCallback(this));
    }

    /**
     * Static bridge that lets other classes in this package trigger the private failure handling.
     */
    static void onSubmitFailed(LGFeedbackLeaveMessageFragment fragment, int code) {
        fragment.onSubmitFailed(code);
    }

    static void submitMessage(LGFeedbackLeaveMessageFragment fragment, String[] imageKeys, FeedbackRequester requester) {
        fragment.submitMessage(imageKeys, requester);
    }

    private void onSubmitFailed(int code) {
        // Loading is always hidden before the toast and the report, whatever the code.
        hideLoading();
        showSubmitResult(false);
        reportSubmitFailure(code);
    }

    private void showSubmitResult(boolean success) {
        try {
            int res;
            String msg;
            // Picks the icon and text pair for the result; any failure looking up resources is
            // swallowed.
            if (success) {
                res = ResourceHelper.getInstance().getImage("lg_user_feedback_submit_result_success");
                msg = ResourceHelper.getInstance().getString("lg_feedback_leave_message_success");
            } else {
                res = ResourceHelper.getInstance().getImage("lg_user_feedback_submit_result_failure");
                msg = ResourceHelper.getInstance().getString("lg_feedback_leave_message_failure");
            }
            showToast(res, msg);
        } catch (Throwable ex) {
        }
    }

    private void showToast(int imgRes, String msg) {
        try {
            // Skips when there is no activity or it is finishing, because inflating the layout
            // needs a live activity.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The layout and view ids are resolved by name at runtime, so a missing resource only
            // ends up as the caught exception below.
            View view = View.inflate(getActivity(), ResourceHelper.getInstance().getLayout("lg_user_feedback_submit_result_toast"), null);
            ImageView icon = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_submit_result_toast_icon"));
            TextView content = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_submit_result_toast_content"));
            icon.setImageResource(imgRes);
            content.setText(msg);
            ToastHelper.Builder options = new ToastHelper.Builder();
            options.setView(view);
            options.setText("placeHolder");
            ToastHelper.getInstance().show(options);
        } catch (Throwable ex) {
        }
    }

    /**
     * Same toast as a failed reply but with the picture-failure text; it can be called from this
     * package.
     */
    final void showSubmitFailure() {
        try {
            int res = ResourceHelper.getInstance().getImage("lg_user_feedback_submit_result_failure");
            String msg = ResourceHelper.getInstance().getString("lg_user_feedback_submit_picture_result_toast_failure");
            showToast(res, msg);
        } catch (Throwable ex) {
        }
    }

    private void reportSubmitFailure(int code) {
        Map<String, String> map = new HashMap<>();
        map.put("feedback_click", "submit_message_click");
        map.put("feedback_result", "message_fail");
        // The numeric code is sent as text, so -1 becomes "-1"; the click key matches the one sent
        // on submit.
        map.put("feedback_error", "" + code);
        FeedbackReporter.sendFeedback(map);
    }

    @Override
    protected void onExit() {
        // Hides the keyboard while the edit text is still attached, before the base class leaves
        // the screen.
        KeyboardUtils.hideSoftInput(getContext(), contentEditText);
        super.onExit();
    }

    public static LGFeedbackLeaveMessageFragment newInstance(Bundle param) {
        LGFeedbackLeaveMessageFragment fragment = new LGFeedbackLeaveMessageFragment();
        // The bundle is expected to carry "key_feedback_id"; initData shows what happens when it
        // does not.
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void handleMsg(Message msg) {

    }

}
