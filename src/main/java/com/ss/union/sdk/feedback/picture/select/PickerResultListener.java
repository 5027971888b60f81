/*
 * Routes the result of the camera activity started by openCamera. A success goes to
 * handleCameraResult, which checks the file at imagePath, and a failure goes to handleResultCode,
 * which reports a cancel or an error.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;

import com.ss.union.gamecommon.activityresult.ActivityResult;
import com.ss.union.gamecommon.activityresult.ResultDispatcher;

class PickerResultListener implements ResultDispatcher.Callback {
  final PictureSelector selector;
  final Activity activity;

  PickerResultListener(final PictureSelector selector, final Activity activity) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public void onSuccess(ActivityResult cameraResult) {
    selector.handleCameraResult(activity, cameraResult);
  }

  @Override
  public void onFailure(ActivityResult cameraResult) {
    selector.handleResultCode(cameraResult);
  }
}
