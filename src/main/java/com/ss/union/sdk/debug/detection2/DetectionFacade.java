/*
 * Static access points that return the detection singletons as their API interfaces:
 * DetectionInfoRegistry as the DetectionParamStore and DetectionChecker as the DetectionService,
 * so callers depend only on those interfaces.
 */
package com.ss.union.sdk.debug.detection2;

import com.ss.union.sdk.debug.detection.api.DetectionParamStore;
import com.ss.union.sdk.debug.detection.api.DetectionService;
import com.ss.union.sdk.debug.detection.DetectionChecker;
import com.ss.union.sdk.debug.detection.DetectionInfoRegistry;

public class DetectionFacade {

    public static DetectionParamStore getParamStore() {
        return DetectionInfoRegistry.getInstance();
    }

    public static DetectionService getDetectionService() {
        return DetectionChecker.getInstance();
    }

}
