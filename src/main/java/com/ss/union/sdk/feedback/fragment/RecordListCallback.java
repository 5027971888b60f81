/*
 * Handles the result of loading the feedback records. An error is logged and shown as the
 * no-network state. Null or empty data shows the empty state, and any records go to the fragment's
 * showRecords.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.FeedbackRecord;

import java.util.List;

class RecordListCallback implements ResultCallback {
    final LGFeedbackRecordFragment fragment;

    RecordListCallback(LGFeedbackRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked; list elements are only checked as FeedbackRecord when they are
        // used.
        this.onRecordsLoaded((List<FeedbackRecord>) data);
    }

    @Override
    public void onError(int code, String message) {
        CommonLogger.error("Feedback", "拉取反馈记录失败: " + code + ",message=" + message);
        this.fragment.showNoNetwork();
    }

    public void onRecordsLoaded(List<FeedbackRecord> records) {
        if (records == null || records.isEmpty()) {
            this.fragment.showEmpty();
        } else {
            LGFeedbackRecordFragment.showRecords(this.fragment, records);
        }
    }
}
