/*
 * Maps detection outcomes to integer codes; fromCode turns 1 into PASS, 2 into FAIL and any other
 * value into UN_DETECTION.
 */
package com.ss.union.sdk.debug.model;

public enum DetectResult {
  UN_DETECTION(0),
  PASS(1),
  FAIL(2),
  ;

  final int code;

  DetectResult(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public static DetectResult fromCode(int code) {
    switch (code) {
      case 1:
        return PASS;
      case 2:
        return FAIL;
      default:
        return UN_DETECTION;
    }
  }
}
