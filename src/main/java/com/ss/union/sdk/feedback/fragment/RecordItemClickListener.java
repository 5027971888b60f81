/*
 * Bound to one row's holder and record. A click clears the record's new-reply flag and badge, then
 * opens the detail through DialogOperations with the record id.
 */
package com.ss.union.sdk.feedback.fragment;

import android.app.Activity;
import android.view.View;

import com.ss.union.gamecommon.util.ActivityUtil;

import app.dialog.DialogOperations;
import com.ss.union.sdk.feedback.bean.FeedbackRecord;

/**
 * Tap on a record: its detail opens (flow 7) and its "new reply" mark goes, as the replies are
 * about to be read.
 */
class RecordItemClickListener implements View.OnClickListener {
    final LGFeedbackRecordFragment.FeedbackRecordViewHolder holder;
    final FeedbackRecord record;

    RecordItemClickListener(LGFeedbackRecordFragment.FeedbackRecordViewHolder holder, FeedbackRecord record) {
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        Activity activity = ActivityUtil.getActivity(v.getContext());
        // If no activity stands behind the view's context, nothing happens and the mark stays.
        if (activity == null) {
            return;
        }
        // The model flag is cleared together with the badge, so the record and the row agree.
        record.hasNewReply = false;
        holder.newReplyBadge.setVisibility(View.GONE);
        DialogOperations.showFeedbackDetail(activity, record.id);
    }
}
