/*
 * Receives the server's answer to a thumb vote. Success only writes a debug line under the
 * Feedback tag. A failure writes an error line with the code and message and shows that message as
 * a toast.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.login.sdk.callback.ResultCallback;

import game.union.sdk.module.common.widget.ToastHelper;

/**
 * Result of a thumb up/down. The thumbs already show the choice; a failure is logged and its
 * message toasted.
 */
class ThumbSubmitCallback implements ResultCallback<Boolean> {

    ThumbSubmitCallback(LGUserFeedbackDetailFragment fragment) {
    }

    @Override
    public void onSuccess(Boolean data) {
        CommonLogger.debug("Feedback", "评价提交成功");
    }

    @Override
    public void onError(int code, String message) {
        CommonLogger.error("Feedback", "评价提交失败: " + code + ",message=" + message);
        ToastHelper.getInstance().showText(message);
    }
}
