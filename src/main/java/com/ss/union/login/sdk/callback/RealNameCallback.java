/*
 * Two outcomes of the check: onFail carries an error object, while onSuccess carries two
 * independent flags for name validity and adulthood.
 */
package com.ss.union.login.sdk.callback;

/**
 * Result of the real-name check: a failure with its error, or whether the name is valid and the
 * player an adult.
 */
public interface RealNameCallback {
    void onFail(e.i.b.d.a.a_2 error);

    void onSuccess(boolean isRealNameValid, boolean isAdult);
}
