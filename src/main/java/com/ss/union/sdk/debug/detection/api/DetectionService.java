/*
 * Delivers a detection report to a ResultCallback, which the detail page uses, and records a
 * DetectResult for a module under a key.
 */
package com.ss.union.sdk.debug.detection.api;

import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;
import com.ss.union.sdk.debug.report.DetectReport;

public interface DetectionService {
    void loadDetection(ResultCallback<DetectReport> callback);

    void addParam(ModuleType moduleType, String key, DetectResult value);
}
