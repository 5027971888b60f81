/*
 * Generic two-way request result: onSuccess with data of type T, or onError with a code and
 * message.
 */
package com.ss.union.login.sdk.callback;

/**
 * Result of an SDK request: the parsed data, or an error code with its message.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(int code, String message);
}
