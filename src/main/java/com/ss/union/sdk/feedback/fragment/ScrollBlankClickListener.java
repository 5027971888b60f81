/*
 * Clears focus from the description before hiding the keyboard, unlike ContentClickListener, which
 * only hides the keyboard.
 */
package com.ss.union.sdk.feedback.fragment;

import android.view.View;

/**
 * Tap on the blank part of the scroll body: the description loses focus and the keyboard goes.
 */
class ScrollBlankClickListener implements View.OnClickListener {
    final LGUserFeedbackFragment fragment;

    ScrollBlankClickListener(LGUserFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.descInput.clearFocus();
        fragment.hideKeyboard();
    }
}
