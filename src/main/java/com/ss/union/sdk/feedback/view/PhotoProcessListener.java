/*
 * Forwards photo pipeline events for one image to its card. Every callback first calls super and
 * then records progress on the shared ImageInfo item. Compression success and failure both update
 * the item and then ask the card to check whether all compressions have finished. A successful
 * display marks the item selected and adds its photo view, while load and display failures raise a
 * toast.
 */
package com.ss.union.sdk.feedback.view;

import android.text.TextUtils;

import com.ss.union.sdk.feedback.picture.select.PhotoLoadCallback;

import game.union.sdk.module.common.widget.ToastHelper;

import java.io.File;

class PhotoProcessListener extends PhotoLoadCallback {
    final AddPhotoCard.ImageInfo item;
    final AddPhotoCard card;

    PhotoProcessListener(AddPhotoCard card, AddPhotoCard.ImageInfo item) {
        this.card = card;
        this.item = item;
    }

    @Override
    public void onOriginalLoaded(File file) {
        super.onOriginalLoaded(file);
        item.originalFile = file;
        card.logDebug("加载原图成功:" + file.getAbsolutePath());
    }

    @Override
    public void onCompressStart() {
        // The flag is set before super runs, so it already reads true during the base class
        // handling.
        item.compressing = true;
        super.onCompressStart();
        card.logDebug("压缩开始:");
    }

    @Override
    public void onOriginalLoadFailed(String message, Throwable e) {
        super.onOriginalLoadFailed(message, e);
        // An empty or null message skips the toast but is still logged.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.getInstance().show(message);
        }
        card.logDebug("加载原图失败:" + message);
    }

    @Override
    public void onCompressSuccess(File file) {
        super.onCompressSuccess(file);
        item.compressedFile = file;
        // compressing and compressSuccess are settled before checkCompressFinished runs, so the
        // card sees this item's final state.
        item.compressing = false;
        item.compressSuccess = true;
        card.logDebug("压缩成功:" + file.getAbsolutePath());
        card.checkCompressFinished();
    }

    @Override
    public void onShowSuccess() {
        super.onShowSuccess();
        item.selected = true;
        card.addPhotoView();
        card.logDebug("展示图片成功:");
    }

    @Override
    public void onCompressFailed(Throwable e) {
        super.onCompressFailed(e);
        // A failure clears compressing the same way, so a failed item also counts as finished when
        // the card checks.
        item.compressing = false;
        item.compressSuccess = false;
        card.logDebug("压缩失败:");
        card.checkCompressFinished();
    }

    @Override
    public void onShowFailed(Throwable e) {
        super.onShowFailed(e);
        ToastHelper.getInstance().show(e.getMessage());
        card.logDebug("展示图片失败:" + e.getMessage());
    }
}
