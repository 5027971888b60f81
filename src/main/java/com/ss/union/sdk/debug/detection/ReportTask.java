package com.ss.union.sdk.debug.detection;

import com.ss.union.sdk.debug.report.DetectReport;

class ReportTask implements Runnable {

  final DetectCallback owner;
  final String json;

  ReportTask(DetectCallback owner, String json) {
    this.owner = owner;
    this.json = json;
  }

  /**
   * Runs on a TaskExecutor thread; onSuccess gets a report even when parsing filled nothing in.
   */
  @Override
  public void run() {
    String resultJson = owner.owner.parseData(json, owner.listener);
    DetectReport report = new DetectReport();
    report.parse(resultJson);
    if (owner.listener != null) {
      owner.listener.onSuccess(report);
    }
  }
}
