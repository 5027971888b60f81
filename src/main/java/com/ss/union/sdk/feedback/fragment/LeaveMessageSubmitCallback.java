/*
 * Handles the reply to a leave-message submission. onSuccess takes the payload as a Boolean
 * outcome, and onError passes the error code to the fragment's onSubmitFailed.
 */
package com.ss.union.sdk.feedback.fragment;

import java.util.HashMap;
import java.util.Map;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.login.sdk.callback.ResultCallback;

import game.union.sdk.module.common.widget.ToastHelper;
import app.feedback.FeedbackReporter;

class LeaveMessageSubmitCallback implements ResultCallback {

    final LGFeedbackLeaveMessageFragment fragment;

    LeaveMessageSubmitCallback(LGFeedbackLeaveMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        this.onLeaveMessageResult((Boolean) data);
    }

    @Override
    public void onError(int code, String message) {
        LGFeedbackLeaveMessageFragment.onSubmitFailed(this.fragment, code);
    }

    public void onLeaveMessageResult(Boolean success) {
        this.fragment.dismissLoadingDialog();
        // A false result only dismisses the dialog; nothing is shown or reported.
        if (success) {
            ToastHelper.getInstance().showText(ResourceHelper.getInstance().getString("lg_feedback_leave_message_success"));
            Map<String, String> values = new HashMap<>();
            values.put("feedback_click", "submit_message_click");
            values.put("feedback_result", "message_success");
            FeedbackReporter.sendFeedback(values);
            // On success the optional dismissCallback runs after the toast and the message_success
            // event, and before onExit closes the fragment.
            if (this.fragment.dismissCallback != null) {
                this.fragment.dismissCallback.run();
            }
            this.fragment.onExit();
        }
    }
}
