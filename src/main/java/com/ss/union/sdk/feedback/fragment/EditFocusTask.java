/*
 * Asks the input method service to show the keyboard for the leave-message field, using that
 * field's own context.
 */
package com.ss.union.sdk.feedback.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Shortly after the leave-message page opens: the keyboard comes up for the message field.
 */
class EditFocusTask implements Runnable {
    final LGFeedbackLeaveMessageFragment fragment;

    EditFocusTask(LGFeedbackLeaveMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = fragment.contentEditText.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and the keyboard is then simply not shown.
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        if (imm != null) {
            imm.showSoftInput(fragment.contentEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
