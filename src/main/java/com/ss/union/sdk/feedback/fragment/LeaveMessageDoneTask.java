/*
 * Calls the detail page's static loadDetail with true, the flag that asks for the scroll to the
 * end after loading.
 */
package com.ss.union.sdk.feedback.fragment;

/**
 * Runs when a message was left from the detail page: the detail loads again and scrolls to the new
 * message at the end.
 */
class LeaveMessageDoneTask implements Runnable {
    final LGUserFeedbackDetailFragment fragment;

    LeaveMessageDoneTask(LGUserFeedbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LGUserFeedbackDetailFragment.loadDetail(fragment, true);
    }
}
