/*
 * Common dialog page. initData copies its arguments, stored under "key_*" names, into the four
 * views and three int states that set the plain button's visibility, close behaviour and back
 * behaviour. Clicks go through wrapClick to two small static listeners, which call back into the
 * fragment. Each handler first closes the dialog when the settings say so, then tells the
 * callback. The callback is held only in a field, not in the arguments, so a page rebuilt from its
 * bundle reports to nobody until setCallback is called again.
 */
package com.ss.union.sdk.common.dialog.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.model.callback.CommonDialogCallback;
import com.ss.union.sdk.common.model.params.CommonDialogParams;

/**
 * The common dialog (flow 4): title, description, the emphasised button and the optional plain
 * (weakness) button; the pressed button goes to the CommonDialogCallback.
 */
public class SDKCommonFragment extends BaseFragment {
    private TextView titleView;
    private TextView descriptionView;
    private TextView enhanceButton;
    private TextView weaknessButton;
    private CommonDialogCallback callback;
    /**
     * The three states below are filled in by initData; their defaults match those of
     * CommonDialogParams.
     */
    private int weaknessBtnBackState;
    private int weaknessBtnCloseState;
    private int weaknessBtnState;

    public static SDKCommonFragment newInstance(Bundle bundle) {
        SDKCommonFragment fragment = new SDKCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(CommonDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_sdk_common_dialog");
    }

    @Override
    protected void initViews() {
        titleView = findView("lg_sdk_common_dialog_title");
        descriptionView = findView("lg_sdk_common_dialog_description");
        enhanceButton = findView("lg_sdk_common_dialog_enhance_btn");
        weaknessButton = findView("lg_sdk_common_dialog_weakness_btn");
    }

    @Override
    protected void initData() {
        // Missing arguments act as an empty bundle: no title or description, and a hidden plain
        // button that closes the dialog.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        setText(titleView, args.getString("key_title"));
        setText(descriptionView, args.getString("key_description"));
        // Unlike the title and description, the button texts stay visible even when the text is
        // null or empty.
        enhanceButton.setText(args.getString("key_enhance_btn_text"));
        weaknessButton.setText(args.getString("key_weakness_btn_text"));
        weaknessBtnBackState = args.getInt("key_weakness_btn_back_state", CommonDialogParams.BACK_IGNORE);
        weaknessBtnCloseState = args.getInt("key_weakness_btn_close_state", CommonDialogParams.WEAKNESS_CLOSE);
        weaknessBtnState = args.getInt("key_weakness_btn_state", CommonDialogParams.WEAKNESS_BTN_HIDE);
        // Only WEAKNESS_BTN_SHOW shows the plain button; any other value hides it.
        weaknessButton.setVisibility(weaknessBtnState == CommonDialogParams.WEAKNESS_BTN_SHOW ? View.VISIBLE : View.GONE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Example: a title of "" or null is GONE; a description "x" is VISIBLE.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        enhanceButton.setOnClickListener(wrapClick(new EnhanceClickListener(this)));
        weaknessButton.setOnClickListener(wrapClick(new WeaknessClickListener(this)));
    }

    @Override
    protected void loadData() {
    }

    /**
     * The emphasised button always closes the dialog.
     */
    final void onEnhanceClick() {
        // The close runs before the callback, so the callback is called with the dialog already
        // closing.
        close();
        if (callback != null) {
            callback.onEnhanceBtnClick();
        }
    }

    final void onWeaknessClick() {
        // Only WEAKNESS_CLOSE closes the dialog; WEAKNESS_KEEP or any other value keeps it open.
        // The callback runs in both cases.
        if (weaknessBtnCloseState == CommonDialogParams.WEAKNESS_CLOSE) {
            close();
        }
        if (callback != null) {
            callback.onWeaknessBtnClick();
        }
    }

    @Override
    protected boolean onBackPressed() {
        // Returning true ends MainDialog's back handling; false lets it pop a page or cancel the
        // dialog.
        if (weaknessBtnBackState == CommonDialogParams.BACK_AS_WEAKNESS) {
            onWeaknessClick();
            return true;
        }
        return false;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Outside touches never close this page, because MainDialog requires both the dialog and
        // the page to allow it.
        return false;
    }

    @Override
    public void handleMsg(Message msg) {
    }

    static class EnhanceClickListener implements View.OnClickListener {
        final SDKCommonFragment fragment;

        EnhanceClickListener(SDKCommonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onEnhanceClick();
        }
    }

    static class WeaknessClickListener implements View.OnClickListener {
        final SDKCommonFragment fragment;

        WeaknessClickListener(SDKCommonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onWeaknessClick();
        }
    }
}
