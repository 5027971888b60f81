/*
 * One callback on close; submitted is false when the page closes without a submission.
 */
package com.ss.union.login.sdk.callback;

/**
 * Told when the feedback page closes, with whether feedback was submitted while it was open.
 */
public interface LGUserFeedbackCallback {
    void onClose(boolean submitted);
}
