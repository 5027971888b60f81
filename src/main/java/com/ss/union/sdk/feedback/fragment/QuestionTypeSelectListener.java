/*
 * Ignores the position and id of the clicked item and only asks the page to recheck its submit
 * state.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A question type was picked: the submit button may become enabled.
 */
class QuestionTypeSelectListener implements AdapterView.OnItemClickListener {
    final LGUserFeedbackFragment fragment;

    QuestionTypeSelectListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.refreshSubmitState();
    }
}
