/*
 * Receives the result of picture compression for the feedback fragment and only logs it: on
 * success the file count and each absolute path, on failure the first error's message. It changes
 * no state.
 */
package com.ss.union.sdk.feedback.fragment;

import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.sdk.feedback.view.AddPhotoCard;

import java.io.File;
import java.util.List;

class PhotoCompressCallback implements AddPhotoCard.CompressListener {

    final LGUserFeedbackFragment feedbackFragment;

    PhotoCompressCallback(LGUserFeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public void onSuccess(List<File> fileList) {
        StringBuilder builder = new StringBuilder();
        builder.append("fileCount: ").append(fileList.size()).append("\n");
        for (File file : fileList) {
            builder.append(file.getAbsolutePath()).append("\n");
        }
        CommonLogger.debug("LGUserFeedbackFragment", "压缩成功:" + builder.toString());
    }

    @Override
    public void onFail(List<Throwable> error) {
        // Only the first error is logged, so the list is expected to hold at least one entry.
        CommonLogger.debug("LGUserFeedbackFragment", "压缩失败: " + error.get(0).getMessage());
    }

}
