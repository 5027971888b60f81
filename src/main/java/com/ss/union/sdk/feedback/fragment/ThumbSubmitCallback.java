package com.ss.union.sdk.feedback.fragment;

import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.login.sdk.callback.ResultCallback;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * Result of a thumb up/down. The thumbs already show the choice; a failure is logged and the
 * detail reloads so they show what the server kept.
 */
class ThumbSubmitCallback implements ResultCallback<Boolean> {
    final LGUserFeedbackDetailFragment fragment;

    ThumbSubmitCallback(LGUserFeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean data) {
        CommonLogger.debug("Feedback", "thumb submitted");
    }

    @Override
    public void onError(int code, String message) {
        CommonLogger.debug("Feedback", "thumb failed: " + code + ",message=" + message);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null) {
                    LGUserFeedbackDetailFragment.access$4700(fragment, false);
                }
            }
        });
    }
}
