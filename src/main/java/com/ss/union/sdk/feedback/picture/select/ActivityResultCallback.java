/*
 * Routes the result of the activity launched by PictureSelector.openGallery. A success goes to
 * handleGalleryResult with the activity captured at launch, and a failure goes to
 * handleResultCode, which reports either a cancel or an error.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;

import com.ss.union.gamecommon.activityresult.ActivityResult;
import com.ss.union.gamecommon.activityresult.ResultDispatcher;

class ActivityResultCallback implements ResultDispatcher.Callback {
  final PictureSelector selector;
  final Activity activity;

  ActivityResultCallback(final PictureSelector selector, final Activity activity) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public void onSuccess(ActivityResult galleryResult) {
    selector.handleGalleryResult(activity, galleryResult);
  }

  @Override
  public void onFailure(ActivityResult galleryResult) {
    selector.handleResultCode(galleryResult);
  }
}
