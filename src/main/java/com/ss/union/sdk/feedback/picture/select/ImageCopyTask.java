/*
 * Runs on its own thread and copies the picked content URI into a local file at the selector's
 * imagePath, creating that path first if it is still empty. If the stream cannot be opened, or any
 * exception occurs while copying, the failure goes through dispatchFailure and the task ends. On
 * success it posts the loaded file, sets imageCopied and calls commitPicture.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.union.gamecommon.util.StreamUtil;

import java.io.File;
import java.io.InputStream;

class ImageCopyTask implements Runnable {
  final PictureSelector selector;
  final Activity activity;
  final Uri uri;

  ImageCopyTask(
          final PictureSelector selector,
          final Activity activity,
          final Uri uri) {
    this.selector = selector;
    this.activity = activity;
    this.uri = uri;
  }

  @Override
  public void run() {
    InputStream inputStream = null;
    try {
      inputStream = activity.getContentResolver().openInputStream(uri);
      if (inputStream == null) {
        selector.dispatchFailure("fail to open Image inputStream", new IllegalStateException("fail to open Image" + " inputStream"));
        return;
      }
      if (TextUtils.isEmpty(selector.imagePath)) {
        selector.imagePath = selector.createImagePath(activity);
      }
      StreamUtil.copyToFile(inputStream, new File(selector.imagePath), false);
    } catch (Exception e) {
      e.printStackTrace();
      selector.dispatchFailure(e.getMessage(), e);
      return;
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Exception ignored) {
        }
      }
    }
    File file = new File(selector.imagePath);
    selector.dispatchLoadedFile(file);
    selector.imageCopied = true;
    selector.commitPicture(activity);
  }
}
