/*
 * Delayed task that calls DebugEnvMonitor.dispatchToActivity again; that call schedules a further
 * attempt if no usable activity is on top yet.
 */
package com.ss.union.sdk.debug;

final class RetryShowRunnable implements Runnable {
    final DebugEnvMonitor.ActivityCallback callback;

    RetryShowRunnable(DebugEnvMonitor.ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Exceptions are dropped here, so a failed retry schedules nothing further.
        try {
            DebugEnvMonitor.dispatchToActivity(callback);
        } catch (Exception e) {
        }
    }
}
