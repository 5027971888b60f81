/*
 * Hands the full text to the leave-message page after each change, and the page works out and
 * shows the count. The two earlier callbacks do nothing.
 */
package com.ss.union.sdk.feedback.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Message typed: the counter follows.
 */
class MessageTextWatcher implements TextWatcher {
    final LGFeedbackLeaveMessageFragment fragment;

    MessageTextWatcher(LGFeedbackLeaveMessageFragment fragment) {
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
        fragment.updateTextCount(s.toString());
    }
}
