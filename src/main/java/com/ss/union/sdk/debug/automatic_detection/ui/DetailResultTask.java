/*
 * Carries one detection report to the page and, when run, chooses between the page's retry state
 * and its report display.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import com.ss.union.sdk.debug.report.DetectReport;

/**
 * The detection result arrives on a worker thread; this shows it on the main thread: the report,
 * or the retry view when there is none.
 */
class DetailResultTask implements Runnable {
    final LGAutomaticDetectionDetailFragment fragment;
    final DetectReport report;

    DetailResultTask(LGAutomaticDetectionDetailFragment fragment, DetectReport report) {
        this.fragment = fragment;
        this.report = report;
    }

    @Override
    public void run() {
        // The page may have been closed while the request ran.
        if (!fragment.isAdded()) {
            return;
        }
        // A null report, whatever caused it, always leads to showRetry.
        if (report == null) {
            fragment.showRetry();
        } else {
            fragment.showDetection(report);
        }
    }
}
