/*
 * Shows the nickname page inside MainDialog. The BaseFragment hooks find the field and the two
 * buttons, prefill the field from the arguments, and attach the click listeners. Confirm and close
 * both shut the whole dialog before telling the listener, so the listener runs after close has
 * been requested. The listener must be set through setResultListener; without it the dialog still
 * closes, but no one hears the result.
 */
package com.ss.union.login.sdk.module.user.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;

import game.union.sdk.module.common.widget.ToastHelper;
import sdk.inner.core.platform.common.user.nickname.listener.NickNameResultListener;

/**
 * Update-nickname dialog (flow 3): an edit field prefilled with the automatic nickname; confirm
 * hands the trimmed text to the NickNameResultListener, close tells it the user cancelled.
 */
public class UpdateNickNameFragment extends BaseFragment {
    /**
     * Argument key of the prefilled nickname; a missing or empty value leaves the field as the
     * layout has it.
     */
    public static final String KEY_AUTO_NICK_NAME = "key_auto_nick_name";

    private EditText nickNameInput;
    private View confirmButton;
    private View closeButton;
    private NickNameResultListener resultListener;

    public static UpdateNickNameFragment newInstance(Bundle bundle) {
        UpdateNickNameFragment fragment = new UpdateNickNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setResultListener(NickNameResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_update_nick_name");
    }

    @Override
    protected void initViews() {
        nickNameInput = findView("lg_update_nick_name_et");
        confirmButton = findView("lg_update_nick_name_confirm");
        closeButton = findView("lg_update_nick_name_close");
    }

    @Override
    protected void initData() {
        // The arguments are null when the fragment was created without newInstance, and the
        // ternary guards that case.
        String autoNickName = getArguments() == null ? null : getArguments().getString(KEY_AUTO_NICK_NAME);
        if (!TextUtils.isEmpty(autoNickName)) {
            nickNameInput.setText(autoNickName);
            // Puts the cursor after the suggested name, so typing continues it instead of
            // inserting before it.
            nickNameInput.setSelection(autoNickName.length());
        }
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(wrapClick(new ConfirmClickListener(this)));
        closeButton.setOnClickListener(wrapClick(new CloseClickListener(this)));
    }

    @Override
    protected void loadData() {
    }

    /**
     * An empty name is refused with a toast and the dialog stays.
     */
    final void confirm() {
        // The text is trimmed, so "  Ann " is passed on as "Ann", and input made only of spaces
        // counts as empty.
        String nickName = nickNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_update_nick_name_empty"));
            return;
        }
        // Close comes first, so onSuccess runs with the dialog already asked to close.
        close();
        if (resultListener != null) {
            resultListener.onSuccess(nickName);
        }
    }

    final void cancel() {
        close();
        if (resultListener != null) {
            resultListener.onCancel();
        }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Touching outside does not dismiss, so the page is left through its confirm or close
        // button.
        return false;
    }

    /**
     * This page sends itself no messages, so there is nothing to handle.
     */
    @Override
    public void handleMsg(Message msg) {
    }

    /**
     * Static nested listeners hold the fragment in an explicit field; each one calls a single
     * package-private method of it.
     */
    static class ConfirmClickListener implements View.OnClickListener {
        final UpdateNickNameFragment fragment;

        ConfirmClickListener(UpdateNickNameFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.confirm();
        }
    }

    static class CloseClickListener implements View.OnClickListener {
        final UpdateNickNameFragment fragment;

        CloseClickListener(UpdateNickNameFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.cancel();
        }
    }
}
