/*
 * Continues a leave-message submission after photo compression. The compressed files are uploaded
 * through the given requester, and the upload result goes to OptionListCallback. If compression
 * fails, it dismisses the loading dialog, shows the failure toast and clears the photo card.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.sdk.feedback.view.AddPhotoCard;

import feedback.request.FeedbackRequester;

import java.io.File;
import java.util.List;

class LeaveMessagePhotoCallback implements AddPhotoCard.CompressListener {
    final LGFeedbackLeaveMessageFragment fragment;
    final FeedbackRequester uploader;

    LeaveMessagePhotoCallback(LGFeedbackLeaveMessageFragment fragment, FeedbackRequester uploader) {
        this.fragment = fragment;
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(List<File> files) {
        // 上传图片
        File[] requestFiles = files.toArray(new File[]{});
        this.uploader.uploadImages(requestFiles, new OptionListCallback(this));
    }

    @Override
    public void onFail(List<Throwable> errors) {
        this.fragment.dismissLoadingDialog();
        this.fragment.showSubmitFailure();
        this.fragment.photoCard.reset();
    }
}
