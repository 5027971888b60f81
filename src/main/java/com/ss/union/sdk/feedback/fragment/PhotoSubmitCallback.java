/*
 * Continues a main-form submission after photo compression ends. With no files, the item goes
 * straight to the submitter and its reply reaches handleMsg. Otherwise the files are uploaded
 * through the fragment's uploadPhotosAndSubmit.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.sdk.feedback.bean.FeedbackItem;
import com.ss.union.sdk.feedback.view.AddPhotoCard;

import java.io.File;
import java.util.List;

class PhotoSubmitCallback implements AddPhotoCard.CompressListener {
    final LGUserFeedbackFragment fragment;
    final FeedbackItem feedback;

    PhotoSubmitCallback(LGUserFeedbackFragment fragment, FeedbackItem feedback) {
        this.fragment = fragment;
        this.feedback = feedback;
    }

    @Override
    public void onSuccess(List<File> files) {
        // 没有图片参与, 直接提交
        if (files == null || files.isEmpty()) {
            this.fragment.feedbackSubmitter.submitFeedback(this.fragment.messageHandler, this.feedback);
            return;
        }
        // 上传图片并提交
        LGUserFeedbackFragment.uploadPhotosAndSubmit(this.fragment, files, this.feedback);
    }

    @Override
    public void onFail(List<Throwable> errors) {
        // A compression failure dismisses the dialog that submitFeedback opened, then shows the
        // failure toast and clears the photos.
        this.fragment.dismissLoadingDialog();
        this.fragment.showSubmitFailure();
        this.fragment.photoCard.reset();
    }
}
