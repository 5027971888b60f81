/*
 * Bridges a network response to detection results: errors go straight to the owning checker's
 * dispatchError, while a success body is handed to a ReportTask on the TaskExecutor.
 */
package com.ss.union.sdk.debug.detection;

import com.ss.union.login.sdk.callback.ResultCallback;

import app.net.ApiError;
import app.net.ResponseCallback;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

class DetectCallback implements ResponseCallback {

  final DetectionChecker owner;
  final ResultCallback listener;

  DetectCallback(DetectionChecker owner, ResultCallback listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onError(ApiError error) {
    owner.dispatchError(error, listener);
  }

  @Override
  public void onSuccess(String soucre) {
    // Parsing and the listener's onSuccess then both happen inside ReportTask.
    TaskExecutor.getInstance().execute(new ReportTask(this, soucre));
  }
}
