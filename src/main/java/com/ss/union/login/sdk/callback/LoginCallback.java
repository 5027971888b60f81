/*
 * Two exclusive outcomes: onSuccess with the open id and token, or onFail with an error code and
 * message.
 */
package com.ss.union.login.sdk.callback;

/**
 * Where the SDK hands a finished sign-in: the account's open id and token, or the failure.
 */
public interface LoginCallback {
    void onSuccess(String openId, String token);

    void onFail(int code, String message);
}
