/*
 * Adapter over SelectionListener whose seven callbacks all have empty bodies. A caller that cares
 * about one step, such as onCompressSuccess, subclasses it and overrides only that method. Because
 * the class is abstract, it must be subclassed even when nothing is overridden.
 */
package com.ss.union.sdk.feedback.picture.select;

import java.io.File;

/**
 * Base of the selection listeners: each step does nothing, so a subclass overrides only the steps
 * it acts on.
 */
public abstract class PhotoLoadCallback implements SelectionListener {
    @Override
    public void onOriginalLoaded(File file) {
    }

    @Override
    public void onOriginalLoadFailed(String message, Throwable e) {
    }

    @Override
    public void onShowSuccess() {
    }

    @Override
    public void onShowFailed(Throwable e) {
    }

    @Override
    public void onCompressStart() {
    }

    @Override
    public void onCompressSuccess(File file) {
    }

    @Override
    public void onCompressFailed(Throwable e) {
    }
}
