/*
 * Shows the feedback form and runs its whole cycle. loadData shows a spinner, posts a 5-second
 * timeout runnable and requests question types. The reply comes back through messageHandler to
 * handleMsg, which fills the type grid, or four default types, and reveals the form.
 * refreshSubmitState enables submit only when a type is selected and the description is not empty.
 * submitFeedback checks the text, then either submits at once or waits for photo compression and
 * uploads the images. Submission replies also reach handleMsg, which opens the success page or
 * shows a failure toast. Helper classes in the package reach private members through static
 * methods such as uploadPhotosAndSubmit.
 */
package com.ss.union.sdk.feedback.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.NetworkUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.gamecommon.util.SpanBuilder;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.login.sdk.callback.LGUserFeedbackCallback;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.request.BaseRequester;
import com.ss.union.sdk.feedback.bean.FeedbackItem;
import com.ss.union.sdk.feedback.bean.QuestionTypeBean;
import com.ss.union.sdk.feedback.view.AddPhotoCard;
import com.ss.union.sdk.feedback.view.FeedbackHeaderView;
import com.ss.union.sdk.feedback.view.NoNetWorkCard;
import com.ss.union.sdk.views.KeyboardUtils;

import core.game.base.util.app.AppContext;
import game.union.sdk.module.common.widget.SoftKeyboardWatcher;
import game.union.sdk.module.common.widget.ToastHelper;
import game.union.sdk.module.common.widget.ViewController;
import app.feedback.FeedbackReporter;
import feedback.ui.QuestionAdapter;
import feedback.request.FeedbackRequester;
import feedback.request.FeedbackSubmitter;
import game.union.sdk.task.CancelableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * feedback
 */
public class LGUserFeedbackFragment extends BaseFragment {

    /**
     * The loading layout, no-network card and body view take turns: showLoadingLayout, showContent and
     * showNoNetwork each make exactly one of them visible.
     */
    private View frameView;
    private FeedbackHeaderView headerView;

    /**
     * Package-visible so compression callbacks such as PhotoSubmitCallback can reset it after a
     * failure.
     */
    AddPhotoCard photoCard;

    private NoNetWorkCard noNetworkCard;

    private RelativeLayout loadingLayout;

    private ImageView loadingImage;

    View contentView;

    /**
     * Its measured height is where the portrait keyboard animation in adjustForKeyboard starts.
     */
    View bodyView;

    private TextView titleView;

    private View dividerView;

    /**
     * animateTranslation scrolls it to the bottom before each translation animation.
     */
    ScrollView scrollView;

    private View scrollBodyView;

    private TextView questionTypeTitle;

    private GridView questionTypesGrid;

    /**
     * Holds the selectable types. Its selected item becomes the submitted typeName, and its
     * selected index (-1 when nothing is chosen) controls the submit button.
     */
    private QuestionAdapter questionTypeAdapter;

    TextView descTitle;

    EditText descInput;

    private TextView submitButton;

    TextView wordsLeftView;

    // 反馈提交
    FeedbackSubmitter feedbackSubmitter;

    /**
     * Created in initComponents and used for the record red-dot status and for image upload.
     * refreshRecordRedDot makes no request while it is null.
     */
    private FeedbackRequester feedbackRequester;


    private boolean sentOnce = false;
    private boolean resumed = false;

    /**
     * Kept in step with the header dot and passed to the success page when a submission succeeds.
     */
    boolean hasRecordRedDot = false;


    /**
     * Main-looper handler that only carries the load timeout. loadData, handleMsg and onDestroy
     * each clear all of its callbacks.
     */
    private Handler mainHandler;

    private ViewController controller;

    View decorView;

    private int bottomOffset;

    private int lastPosition = -1;

    /**
     * Set by bindWindowListener and released in onDestroy through releaseWindowListener.
     */
    private SoftKeyboardWatcher windowListener;

    /**
     * Cancelled in onDestroy when set.
     */
    private CancelableTask pendingTask;

    /**
     * Cached in onActivityCreated and cleared in onDestroyView; handleMsg ignores messages once it
     * is null.
     */
    private Activity activity;

    /**
     * message 回调
     */
    WeakHandler messageHandler;

    /**
     * Optional phone field; submitFeedback reads it only when it is non-null.
     */
    EditText phoneInput;

    /**
     * Bundle key that initData reads the orientation from.
     */
    public static String activityOrientationKey = "key_activity_orientation";

    /**
     * Stays null when the arguments lack activityOrientationKey.
     */
    Integer orientation = null;

    @Override
    protected void initViews() {
        decorView = this.activity.getWindow().getDecorView();
        // 问题类型
        int color = Color.parseColor("#FF9900");
        // setColor(color, 0, 1) tints only the first character of each title in #FF9900.
        SpanBuilder titleString = SpanBuilder.of(ResourceHelper.getInstance().getString("lg_user_feedback_question_type_title"));
        titleString.setColor(color, 0, 1);
        this.questionTypeTitle.setText(titleString.build());
        // 问题描述
        SpanBuilder descHint = SpanBuilder.of(ResourceHelper.getInstance().getString("lg_user_feedback_question_desc_title"));
        descHint.setColor(color, 0, 1);
        this.descTitle.setText(descHint.build());

        // 问题类型
        this.questionTypeAdapter = new QuestionAdapter(this.activity);
        this.questionTypesGrid.setAdapter(this.questionTypeAdapter);

        // 键盘事件
        this.descInput.requestFocus();
        // Adds the soft-input focus listener only when a host dialog window exists.
        this.listenWindowFocus();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Must run first: loadData uses feedbackSubmitter, messageHandler and feedbackRequester,
        // and they are created here.
        this.initComponents();
        // 获取传递数据
        Bundle args = this.getArguments();
        // The value is read only when the key is present, so getInt's default of 0 is never
        // stored.
        if (args != null && args.containsKey(activityOrientationKey)) {
            this.orientation = args.getInt(activityOrientationKey);
        }
        // loadData posts its timeout on this handler, so initData must run before loadData.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListeners() {
        // header返回事件
        this.headerView.showRecord(true);
        // Back, close and the record entry each get their own listener holding this fragment.
        this.headerView.listenBack(new HeaderBackListener(this));
        this.headerView.listenClose(new HeaderCloseListener(this));
        this.headerView.listenJumpFeedbackRecord(new RecordEntryListener(this));


        // 图片地址变化回调
        this.photoCard.addCompressListener(new PhotoCompressCallback(this));


        this.questionTypeAdapter.setOnItemClickListener(new QuestionTypeSelectListener(this));
        this.descInput.addTextChangedListener(new DescTextWatcher(this));
        this.submitButton.setOnClickListener(wrapClick(new SubmitClickListener(this)));
        // Starts disabled; refreshSubmitState turns it on once a type is chosen and text is
        // entered.
        this.submitButton.setEnabled(false);
        // 屏蔽scroll点击

        // scroll空白区域监听器 问题描述输入框 失焦
        this.scrollView.getChildAt(0).setOnClickListener(wrapClick(new ScrollBlankClickListener(this)));
        // 内容区域点击屏蔽
        this.contentView.setOnClickListener(wrapClick(new ContentClickListener(this)));

        // 点击重试
        this.noNetworkCard.listenRetryClick(new RetryClickListener(this));

        // Installs the dismiss listener on the host dialog, passing the current activity.
        registerHostDialog();

    }

    /**
     * Shows the spinner first so every path ends in one of the three visible states. When offline
     * it switches to the no-network card and sends no request.
     */
    @Override
    protected void loadData() {
        // 初始显示加载页
        this.showLoadingLayout();
        // 无网络提示
        if (!NetworkUtils.isNetworkAvailable(AppContext.get())) {
            this.showNoNetwork();
            return;
        }

        // Removes any earlier timeout so only one 5000 ms timer is pending.
        this.mainHandler.removeCallbacksAndMessages(null);
        // The timeout fires only if no reply reaches handleMsg within 5000 ms, because handleMsg
        // removes all of this handler's callbacks.
        this.mainHandler.postDelayed(new LoadTimeoutRunnable(this), 5000);

        // 拉取问题类型
        this.requestQuestionTypes();
        // Runs alongside the type request; the status result comes back through
        // FeedbackStatusCallback.
        this.refreshRecordRedDot();
    }


    LGUserFeedbackCallback callback;

    public void setCallback(LGUserFeedbackCallback callback) {
        this.callback = callback;
    }

    /**
     * The arguments may carry activityOrientationKey, which initData reads.
     */
    public static LGUserFeedbackFragment newInstance(Bundle args) {
        LGUserFeedbackFragment fragment = new LGUserFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports one main-page show event each time the fragment is created.
        Map<String, String> data = new HashMap<>();
        data.put("feedback_show", "feedback_mainpage_show");
        FeedbackReporter.sendFeedback(data);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.activity = this.getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected String getBackgroundColor() {
        return "#ffffff";
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The layout and every view are looked up by resource name through ResourceHelper.
        View view = inflater.inflate(ResourceHelper.getInstance().getIdentifier("layout", "lg_fragment_user_feedback"), container, false);
        this.frameView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_frame"));
        this.headerView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_header"));
        this.photoCard = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_card_add_photo"));
        this.contentView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_content"));
        this.bodyView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_body"));
        this.titleView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_title"));
        this.dividerView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_line"));
        this.scrollView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_scroll"));
        this.scrollBodyView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_scroll_body"));
        this.questionTypeTitle = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_question_type_title"));
        this.questionTypesGrid = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_question_types"));
        this.descTitle = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_question_desc_title"));
        this.descInput = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_question_desc"));
        this.wordsLeftView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_question_desc_words_left"));
        this.submitButton = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_user_feedback_question_submit"));
        this.phoneInput = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_et_input_phone"));
        this.loadingLayout = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_rl_loading"));
        this.loadingImage = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_iv_loading"));
        this.noNetworkCard = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_no_network"));
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from cancel are swallowed so the handler, animation and keyboard watcher are
        // still cleaned up.
        if (this.pendingTask != null) {
            try {
                this.pendingTask.cancel();
            } catch (Exception e) {
                // Ignore
            }
        }
        // Drops a pending load timeout so it cannot run after destruction.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }

        if (this.loadingImage != null) {
            this.loadingImage.clearAnimation();
        }

        this.releaseWindowListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, handleMsg drops late replies because activity is null.
        this.activity = null;
        if (this.controller != null) {
            this.controller.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh the record red dot each time the fragment becomes visible.
        if (!hidden) {
            this.refreshRecordRedDot();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard and animates the form back to its resting position.
        this.hideKeyboardOnPause();
    }


    /**
     * Replies to both the question-type request and the submission arrive here. The class of
     * msg.obj tells which request it was, and msg.what tells success from error. For example,
     * MSG_ERROR with a QuestionTypeBean falls back to the four default types and shows the form.
     */
    @Override
    public void handleMsg(Message msg) {
        // Drops messages that have no payload or that arrive after the fragment has lost its
        // activity.
        if (msg.obj == null || this.getActivity() == null || this.activity == null) {
            return;
        }
        this.log("handleMsg() msg.what:" + msg.what + ",msg.obj:" + msg.obj);
        // Every reply cancels the load timeout and clears the spinner and loading dialog before
        // the switch.
        mainHandler.removeCallbacksAndMessages(null);
        this.stopLoadingAnimation();
        this.dismissLoadingDialog();
        switch (msg.what) {
            // 拉取问题类型成功
            case BaseRequester.MSG_SUCCESS:
                if (msg.obj instanceof QuestionTypeBean) {
                    QuestionTypeBean questionTypes = (QuestionTypeBean) msg.obj;
                    this.showQuestionTypes(questionTypes.getTypes());
                } else if (msg.obj instanceof FeedbackItem) {
                    this.submitted = true;
                    this.trackSubmitSuccess();
                    // 跳转到提交成功页面
                    this.startFragment(LGFeedbackSubmitSuccessFragment.newInstance(hasRecordRedDot));
                }
                break;
            case BaseRequester.MSG_ERROR:
                if (msg.obj instanceof QuestionTypeBean) {
                    // A failed type request still reveals the form, using the default types.
                    this.showQuestionTypes(null);
                } else if (msg.obj instanceof FeedbackItem) {
                    this.showSubmitResult(false);
                    this.trackSubmitError(((FeedbackItem) msg.obj).errorCode);
                }
                break;
        }
    }

    /**
     * 监听
     */
    private void listenWindowFocus() {
        // Does nothing unless the fragment sits in a host dialog that has a live Dialog.
        if (this.getHostDialog() != null && this.getHostDialog().getDialog() != null) {
            Window window = this.getHostDialog().getDialog().getWindow();////必须是dialog所在窗体
            this.bodyView.getViewTreeObserver().addOnGlobalFocusChangeListener(new SoftInputFocusListener(this, window));
        }
    }

    /**
     * 释放
     */
    final void releaseWindowListener() {
        // Null until bindWindowListener has run.
        SoftKeyboardWatcher listener = this.windowListener;
        if (listener != null) {
            listener.release();
        }
    }

    /**
     * 是否显示记录小红点
     */
    final void showRecordRedDot() {
        // The flag and the header dot change together, so the success page gets the current state.
        this.hasRecordRedDot = true;
        this.headerView.showRecordRedDot(true);
    }

    /**
     * 隐藏小红点
     */
    final void hideRecordRedDot() {
        this.hasRecordRedDot = false;
        this.headerView.showRecordRedDot(false);
    }

    /**
     * 注册宿主
     */
    private void registerHostDialog() {
        // The dismiss listener gets getActivity() at registration, separate from the activity
        // field that onDestroyView clears.
        Activity activity = this.getActivity();
        this.getHostDialog().setDismissListener(new DialogDismissListener(this, activity));
    }

    /**
     * 是否提交成功
     */
    boolean submitted = false;

    /**
     * 收起键盘
     */
    final void hideKeyboard() {
        View view = this.getContentView();
        KeyboardUtils.hideKeyboard(view.getContext(), view);
    }

    /**
     * hideKeyboardOnPause
     */
    private void hideKeyboardOnPause() {
        // Hides the soft input, then resets the form translation because the keyboard is gone.
        KeyboardUtils.hideSoftInput(this.activity);
        this.adjustForKeyboard();
    }

    /**
     * adjustForKeyboard
     */
    private void adjustForKeyboard() {
        // Landscape only animates the translation back to 0. Portrait also moves the offset from
        // the body's measured height to bottomOffset.
        if (this.isLandscape()) {
            this.animateTranslation(this.contentView.getTranslationY(), 0f, 0, 0);
        } else {
            this.animateTranslation(this.contentView.getTranslationY(), 0f, this.bodyView.getMeasuredHeight(), this.bottomOffset);
        }
    }


    /**
     * 提交反馈
     */
    final void submitFeedback() {
        // 校验描述
        String desc = this.descInput.getText().toString().trim();
        // Counts the characters of the trimmed text, and only 10 to 50 inclusive passes. For
        // example, 9 characters shows the too-short toast and 51 shows the too-long toast.
        int descLen = desc.length();
        if (descLen < 10) {
            showToast(this.activity, 0, ResourceHelper.getInstance().getString("lg_user_feedback_submit_error_words_limit"));
            return;
        }
        if (descLen > 50) {
            showToast(this.activity, 0, ResourceHelper.getInstance().getString("lg_user_feedback_submit_error_words_over_limit"));
            return;
        }
        // 校验问题类型
        String questionType = this.questionTypeAdapter.getSelectedItem();
        // Null means no type is selected.
        if (questionType == null) {
            showToast(this.activity, 0, ResourceHelper.getInstance().getString("lg_user_feedback_submit_error_type_not_selected"));
            return;
        }
        // 提交反馈
        this.showLoadingDialog();
        // The loading dialog is already showing, so each later failure path must dismiss it, as
        // handleMsg and PhotoSubmitCallback do.
        FeedbackItem fi = new FeedbackItem();
        fi.typeName = questionType;
        fi.content = desc;
        // The phone number is optional; without the input, fi.mobilePhone is never assigned.
        if (this.phoneInput != null) {
            String telephone = this.phoneInput.getText().toString().trim();
            fi.mobilePhone = telephone;
        }

        // 埋点上报
        Map<String, String> values = new HashMap<>();
        values.put("feedback_click", "submit_feedback_click");
        FeedbackReporter.sendFeedback(values);
        // 没有图片, 直接提交
        if (!this.photoCard.containsPicture()) {
            this.feedbackSubmitter.submitFeedback(this.messageHandler, fi);
            return;
        }
        // 等待图片压缩完成后提交
        this.photoCard.asyncWaitCompressResult(new PhotoSubmitCallback(this, fi));
    }


    /**
     * Static method that lets other classes in the package call the private joinStrings.
     */
    static String joinStrings(LGUserFeedbackFragment fragment, String[] values) {
        return fragment.joinStrings(values);
    }

    /**
     * Joins with commas and adds no trailing separator, so {a, b, c} gives "a,b,c" and an empty
     * array gives "".
     */
    private String joinStrings(String[] submittedImages) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < submittedImages.length; i++) {
            sb.append(submittedImages[i]);
            if (i < submittedImages.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 显示提交图片失败
     */
    final void showSubmitFailure() {
        // Any error while building the toast is swallowed, and nothing is shown.
        try {
            this.showResultToast(
                    ResourceHelper.getInstance().getDrawableId("lg_user_feedback_submit_result_failure"),
                    ResourceHelper.getInstance().getString("lg_user_feedback_submit_picture_result_toast_failure")
            );
        } catch (Throwable ignored) {

        }
    }

    /**
     * 显示提交结果
     */
    private void showSubmitResult(boolean success) {
        // Picks the icon and text by outcome; both outcomes use the same toast layout in
        // showResultToast.
        try {
            int icon;
            String text;
            if (success) {
                icon = ResourceHelper.getInstance().getDrawableId("lg_user_feedback_submit_result_success");
                text = ResourceHelper.getInstance().getString("lg_user_feedback_submit_result_toast_success");
            } else {
                icon = ResourceHelper.getInstance().getDrawableId("lg_user_feedback_submit_result_failure");
                text = ResourceHelper.getInstance().getString("lg_user_feedback_submit_result_toast_failure");
            }
            this.showResultToast(icon, text);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 提交成功埋点
     */
    private void trackSubmitSuccess() {
        // Uses the same click key as the submit-click event and adds the success result.
        Map<String, String> values = new HashMap<>();
        values.put("feedback_click", "submit_feedback_click");
        values.put("feedback_result", "feedback_success");
        FeedbackReporter.sendFeedback(values);
    }

    /**
     * Static method that lets other classes in the package call the private trackSubmitError.
     */
    static void trackSubmitError(LGUserFeedbackFragment fragment, int errorCode) {
        fragment.trackSubmitError(errorCode);
    }

    /**
     * 提交错误埋点
     */
    private void trackSubmitError(int errorCode) {
        Map<String, String> values = new HashMap<>();
        values.put("feedback_click", "submit_feedback_click");
        values.put("feedback_result", "feedback_fail");
        // The code is sent as a decimal string, so 1001 becomes "1001".
        values.put("feedback_error", errorCode + "");

        FeedbackReporter.sendFeedback(values);
    }

    /**
     * 显示通用提交结果
     */
    private void showResultToast(int resId, String content) {
        // Inflates a custom toast view, sets its icon and text, and shows it through ToastHelper.
        // Any failure, such as a missing resource, is swallowed.
        try {
            int sourceId = ResourceHelper.getInstance().getLayoutId("lg_user_feedback_submit_result_toast");
            View toastView = View.inflate(activity, sourceId, null);
            ImageView icon = toastView.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_submit_result_toast_icon"));
            TextView contentView = toastView.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_submit_result_toast_content"));
            icon.setImageResource(resId);
            contentView.setText(content);
            ToastHelper toastHelper = ToastHelper.getInstance();
            ToastHelper.Builder builder = new ToastHelper.Builder();
            builder.setView(toastView);
            builder.setText("placeHolder");
            toastHelper.show(builder);
        } catch (Throwable ignored) {


        }
    }


    // ================================================
    // 界面状态

    /**
     * 无网络
     */
    private void showNoNetwork() {
        this.bodyView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.noNetworkCard.setVisibility(View.VISIBLE);
        // The spinner also stops in the content state, so it runs only while the loading layout is
        // visible.
        this.stopLoadingAnimation();
    }

    /**
     * 显示内容
     */
    private void showContent() {
        this.loadingLayout.setVisibility(View.GONE);
        this.noNetworkCard.setVisibility(View.GONE);
        this.bodyView.setVisibility(View.VISIBLE);
        this.stopLoadingAnimation();
    }


    /**
     * 显示加载
     */
    private void showLoadingLayout() {
        this.noNetworkCard.setVisibility(View.GONE);
        this.bodyView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.startLoadingAnimation();
    }

    /**
     * 开始加载动画
     */

    private void startLoadingAnimation() {
        // Rotates from 0 to 359 degrees around the view's center (relative to self, 0.5), once per
        // 1000 ms, at constant speed. A repeat count of -1 makes it repeat until clearAnimation.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 359.0F, 1, 0.5F, 1, 0.5F);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        this.loadingImage.startAnimation(rotateAnimation);
    }

    /**
     * 结束加载动画
     */
    private void stopLoadingAnimation() {
        this.loadingImage.clearAnimation();
    }

    /**
     * 展示问题类型
     */
    private void showQuestionTypes(List<String> types) {
        // 只允许展示一遍
        if (this.questionTypeAdapter.getCount() > 0) {
            return;
        }
        // Null or empty input falls back to the defaults, which come back here with four items.
        // The count check above stops a later reply from replacing types that are already shown.
        if (types == null || types.size() <= 0) {
            this.loadDefaultQuestionTypes();
            return;
        }
        if (this.questionTypeAdapter != null) {
            this.questionTypeAdapter.setItems(types);
        }
        // Only a non-empty list reaches this point, so the form is revealed only once it has
        // types.
        this.showContent();
    }

    /**
     * 默认问题类型
     */
    private void loadDefaultQuestionTypes() {
        // 设置问题类型
        List<String> types = new ArrayList<>();
        // Four localized default types, used when the server list is empty or the request fails.
        types.add(ResourceHelper.getInstance().getString("lg_user_feedback_question_type_1"));
        types.add(ResourceHelper.getInstance().getString("lg_user_feedback_question_type_2"));
        types.add(ResourceHelper.getInstance().getString("lg_user_feedback_question_type_3"));
        types.add(ResourceHelper.getInstance().getString("lg_user_feedback_question_type_4"));
        this.showQuestionTypes(types);
    }

    /**
     * 刷新提交按钮状态
     */
    final void refreshSubmitState() {
        // Submit needs a selected type (index not -1) and an untrimmed description longer than 0.
        // For example, a single space enables the button, and submitFeedback then rejects it as
        // under 10 characters.
        if (this.questionTypeAdapter.getSelectedIndex() == -1 || this.descInput.getText().length() <= 0) {
            this.submitButton.setEnabled(false);
            this.submitButton.setTextColor(Color.WHITE);
            this.submitButton.setBackgroundResource(ResourceHelper.getInstance().getIdentifier("drawable", "lg_bg_user_feedback_submit_disable"));
        }
        // 问题类型已经选择, 并且描述已经输入
        else {
            this.submitButton.setEnabled(true);
            this.submitButton.setTextColor(Color.parseColor("#333333"));
            this.submitButton.setBackgroundResource(ResourceHelper.getInstance().getIdentifier("drawable", "lg_bg_user_feedback_submit_enable"));
        }
    }

    /**
     * 是否是横屏
     */
    private boolean isLandscape() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Static method that lets other classes in the package call the private bindWindowListener.
     */
    static void bindWindowListener(LGUserFeedbackFragment fragment, Window window) {
        fragment.bindWindowListener(window);
    }

    /**
     * 监听软键盘
     */
    private void bindWindowListener(Window window) {
        // Keeps the watcher so releaseWindowListener can release it.
        this.windowListener = SoftKeyboardWatcher.watch(window, new KeyboardScrollListener(this));
    }

    /**
     * Runs a 100 ms animator from 0 to 1. Its update listener receives the start value, the total
     * change (to - from), both offsets and the offset change (toOffset - fromOffset). For example,
     * portrait with a body height of 800 and a bottomOffset of 0 gives a change of -800.
     */
    private void animateTranslation(float from, float to, int fromOffset, int toOffset) {
        if (this.scrollView != null) {
            // Scrolls the form to its bottom before the movement starts.
            this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
        int walkDistance = toOffset - fromOffset;
        // A new two-slot array for each animation, handed to the update listener.
        final int[] lastValues = new int[2];
        ValueAnimator transAnimator = ValueAnimator.ofFloat(0f, 1f);
        transAnimator.addUpdateListener(new TranslationUpdateListener(this, lastValues, from, to - from, toOffset, fromOffset, walkDistance));
        transAnimator.setDuration(100);
        transAnimator.start();
    }

    /**
     * 初始化组件
     */
    private void initComponents() {
        // 反馈提交
        this.feedbackSubmitter = new FeedbackSubmitter(this.activity);
        this.feedbackRequester = new FeedbackRequester();
        // The WeakHandler on the main looper delivers request replies to handleMsg on the UI
        // thread.
        this.messageHandler = new WeakHandler(Looper.getMainLooper(), this);

    }

    /**
     * 拉取问题类型
     */
    private void requestQuestionTypes() {
        // Sends a new QuestionTypeBean; handleMsg recognizes the reply by this payload type.
        QuestionTypeBean request = new QuestionTypeBean();
        this.feedbackSubmitter.requestQuestionTypes(this.messageHandler, request);
    }

    private void refreshRecordRedDot() {
        // Makes no status request while the requester is still null.
        if (this.feedbackRequester == null) {
            return;
        }
        this.feedbackRequester.getStatus(new FeedbackStatusCallback(this));
    }

    /**
     * Takes a raw List, expected to hold File objects such as the compressed photos from
     * PhotoSubmitCallback.
     */
    static void uploadPhotosAndSubmit(LGUserFeedbackFragment fragment, List files, FeedbackItem feedback) {
        fragment.uploadPhotosAndSubmit(files, feedback);
    }

    /**
     * 上传图片后提交反馈
     */
    private void uploadPhotosAndSubmit(List<File> files, FeedbackItem feedback) {
        // Converts the list to an array for uploadImages and gives the feedback item to
        // FeedbackListCallback, which receives the upload result.
        this.feedbackRequester.uploadImages(files.toArray(new File[]{}), new FeedbackListCallback(this, feedback));
    }

}
