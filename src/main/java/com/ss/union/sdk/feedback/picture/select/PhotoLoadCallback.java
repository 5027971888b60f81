package com.ss.union.sdk.feedback.picture.select;

import com.ss.union.gamecommon.util.CommonLogger;

import java.io.File;

/**
 * Base of the selection listeners: logs each step, so a subclass overrides only the steps it
 * acts on.
 */
public abstract class PhotoLoadCallback implements SelectionListener {
    private static final String TAG = "PictureSelector";

    @Override
    public void onOriginalLoaded(File file) {
        CommonLogger.debug(TAG, "original loaded: " + file);
    }

    @Override
    public void onOriginalLoadFailed(String message, Throwable e) {
        CommonLogger.debug(TAG, "original load failed: " + message);
    }

    @Override
    public void onShowSuccess() {
        CommonLogger.debug(TAG, "shown");
    }

    @Override
    public void onShowFailed(Throwable e) {
        CommonLogger.debug(TAG, "show failed: " + e);
    }

    @Override
    public void onCompressStart() {
        CommonLogger.debug(TAG, "compress start");
    }

    @Override
    public void onCompressSuccess(File file) {
        CommonLogger.debug(TAG, "compressed: " + file);
    }

    @Override
    public void onCompressFailed(Throwable e) {
        CommonLogger.debug(TAG, "compress failed: " + e);
    }
}
