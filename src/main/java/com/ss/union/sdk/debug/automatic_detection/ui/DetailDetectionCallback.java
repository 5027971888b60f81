/*
 * Carries the result of a detection load to the detail fragment. Success and error both end in a
 * DetailResultTask posted through TaskExecutor, and an error posts it with a null report.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.report.DetectReport;

import core.infra.base.general.foundation.concurrent.TaskExecutor;

class DetailDetectionCallback implements ResultCallback {
    final LGAutomaticDetectionDetailFragment fragment;

    DetailDetectionCallback(LGAutomaticDetectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the service delivers a DetectReport; any other payload throws
        // ClassCastException here.
        onDetectionLoaded((DetectReport) data);
    }

    @Override
    public void onError(int code, String message) {
        GameLog.logError("LGAutomaticDetectionDetailFragment", "code = " + code + "--message = " + message);
        // The error is only logged, and the task is still posted, with no report.
        TaskExecutor.getInstance().post(new DetailResultTask(fragment, null));
    }

    void onDetectionLoaded(DetectReport report) {
        TaskExecutor.getInstance().post(new DetailResultTask(fragment, report));
    }
}
