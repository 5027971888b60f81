/*
 * Acts only after the text has changed, updating the counter and then the submit state; the two
 * earlier callbacks are empty.
 */
package com.ss.union.sdk.feedback.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Description typed: the counter shows the length against the limit of 50 and the submit button
 * follows.
 */
class DescTextWatcher implements TextWatcher {
    final LGUserFeedbackFragment fragment;

    DescTextWatcher(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter may be absent, in which case only the submit state is refreshed. With 12
        // characters typed, it shows "12/50".
        if (fragment.wordsLeftView != null) {
            fragment.wordsLeftView.setText(s.length() + "/50");
        }
        fragment.refreshSubmitState();
    }
}
