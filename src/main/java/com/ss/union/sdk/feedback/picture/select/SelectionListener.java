/*
 * Each method is reached through a Runnable in this package that loops over PictureSelector's
 * listeners. For example, FileTask calls onCompressSuccess and ErrorTask calls onCompressFailed.
 */
package com.ss.union.sdk.feedback.picture.select;

import java.io.File;

/**
 * Steps of one picked picture as PictureSelector reports them, always on the main thread: the
 * original file, its preview in the bound view, and its compression.
 */
public interface SelectionListener {
    void onOriginalLoaded(File file);

    void onOriginalLoadFailed(String message, Throwable e);

    void onShowSuccess();

    void onShowFailed(Throwable e);

    void onCompressStart();

    void onCompressSuccess(File file);

    void onCompressFailed(Throwable e);
}
