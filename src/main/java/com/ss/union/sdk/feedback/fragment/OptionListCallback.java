/*
 * Receives the upload result of a leave-message submission as a list of options. It collects each
 * option's id and calls submitMessage with them. An upload error goes to onSubmitFailed with its
 * code.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.FeedbackOption;

import java.util.List;

class OptionListCallback implements ResultCallback {

    final LeaveMessagePhotoCallback parent;

    OptionListCallback(LeaveMessagePhotoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object data) {
        this.onOptionsLoaded((List<FeedbackOption>) data);
    }

    @Override
    public void onError(int code, String message) {
        LGFeedbackLeaveMessageFragment.onSubmitFailed(this.parent.fragment, code);
    }

    public void onOptionsLoaded(List<FeedbackOption> options) {
        // The ids keep list order: two options with ids x and y give {x, y}, and an empty list
        // gives an empty array.
        String[] ids = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            ids[i] = options.get(i).id;
        }
        LGFeedbackLeaveMessageFragment.submitMessage(this.parent.fragment, ids, this.parent.uploader);
    }
}
