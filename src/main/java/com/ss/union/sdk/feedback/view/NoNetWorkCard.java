/*
 * Shows a network error message with a retry button. After the first time the card is made
 * visible, every later setVisibility(VISIBLE) call also shows a network error toast.
 */
package com.ss.union.sdk.feedback.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;

import com.ss.union.gamecommon.util.ResourceHelper;

import game.union.sdk.module.common.widget.ToastHelper;

@Keep
public class NoNetWorkCard extends CardView {
    private View mBtnRetry;


    public NoNetWorkCard(Context context) {
        this(context, null);
    }

    public NoNetWorkCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetWorkCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getLayoutName() {
        return "lg_common_no_network";
    }

    @Override
    public void initView() {
        super.initView();
        mBtnRetry = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_tv_retry"));
    }

    /**
     * mBtnRetry is set only in initView and is not null-checked here, so initView must have run
     * first.
     */
    public void listenRetryClick(OnClickListener listener) {
        mBtnRetry.setOnClickListener(antiShake(listener));
    }

    /**
     * showToast gates all toasts, while isFirstToast holds back only the first one.
     */
    private boolean showToast = true;
    private boolean isFirstToast = true;

    @Override
    public void setVisibility(int visibility) {
        // The visibility changes first, whatever happens with the toast.
        super.setVisibility(visibility);
        // No toast the first time the card becomes visible
        if (visibility == View.VISIBLE && showToast) {
            // Repeated calls count as well. A first VISIBLE sets isFirstToast to false without a
            // toast, and a second VISIBLE toasts even if the card was never hidden in between.
            if (!isFirstToast) {
                toastNetworkError();
            }
            isFirstToast = false;

        }
    }

    private void toastNetworkError() {
        ToastHelper.getInstance().showByResName("lg_common_toast_network_error");
    }
}
