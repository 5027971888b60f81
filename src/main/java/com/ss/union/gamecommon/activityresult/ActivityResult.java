/*
 * Immutable value handed to ResultDispatcher.Callback: a start that threw carries RESULT_CANCELED,
 * null data and the exception, while a real answer carries the activity's code and data with a
 * null error.
 */
package com.ss.union.gamecommon.activityresult;

import android.content.Intent;

/**
 * What a started activity answered: its result code and data, or the error that kept it from
 * starting.
 */
public class ActivityResult {
    private final int resultCode;
    private final Intent data;
    private final Throwable error;

    public ActivityResult(int resultCode, Intent data, Throwable error) {
        this.resultCode = resultCode;
        this.data = data;
        this.error = error;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
