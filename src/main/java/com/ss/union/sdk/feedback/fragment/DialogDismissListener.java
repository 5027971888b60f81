/*
 * Runs when the feedback dialog closes. It restores the screen orientation that the feedback
 * fragment saved, tells the fragment's callback whether feedback was submitted, and then deletes
 * cached picture files. Each step reads the fragment's fields at dismiss time, so the callback
 * sees the final submitted flag.
 */
package com.ss.union.sdk.feedback.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.union.gamecommon.util.OrientationUtils;
import com.ss.union.sdk.base.dialog.BaseDialogFragment;
import com.ss.union.sdk.feedback.picture.select.PictureUtil;

class DialogDismissListener implements BaseDialogFragment.DismissListener {

    final LGUserFeedbackFragment feedbackFragment;

    final Activity activity;

    DialogDismissListener(LGUserFeedbackFragment feedbackFragment, Activity activity) {
        this.feedbackFragment = feedbackFragment;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null orientation means none was saved, so the current orientation is kept.
        if (feedbackFragment.orientation != null) {
            OrientationUtils.setOrientation(activity, feedbackFragment.orientation);
        }
        if (feedbackFragment.callback != null) {
            feedbackFragment.callback.onClose(feedbackFragment.submitted);
        }
        PictureUtil.deleteCachedImages();
    }

}
