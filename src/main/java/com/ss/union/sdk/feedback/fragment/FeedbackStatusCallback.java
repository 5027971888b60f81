/*
 * Turns the fetched feedback status into the record red dot on the feedback fragment. The dot is
 * shown only when a status arrives with at least one unread reply, and it is hidden after any
 * request error.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.LGFeedbackStatus;

class FeedbackStatusCallback implements ResultCallback {

    final LGUserFeedbackFragment feedbackFragment;

    FeedbackStatusCallback(LGUserFeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The result is cast without a check, so the requester must deliver an LGFeedbackStatus or
        // null.
        handleFeedbackStatus((LGFeedbackStatus) data);
    }

    @Override
    public void onError(int code, String msg) {
        CommonLogger.debug("LGUserFeedbackFragment", "getFeedbackStatusFail: " + code + ",msg=" + msg);
        feedbackFragment.hideRecordRedDot();
    }

    public void handleFeedbackStatus(LGFeedbackStatus data) {
        CommonLogger.debug("LGUserFeedbackFragment", "data: " + data);
        // A null status or a count of zero or less hides the dot; for example, 3 unread replies
        // show it.
        if (data != null && data.unreadReplyCount > 0) {
            feedbackFragment.showRecordRedDot();
        } else {
            feedbackFragment.hideRecordRedDot();
        }
    }

}
