/*
 * The game-facing pair of sign-in outcomes: open id and token on success, or code and message on
 * failure.
 */
package com.ss.union.login.sdk.callback;

/**
 * The game's listener for the account sign-in result.
 */
public interface LoginListener {
    void onLoginSuccess(String openId, String token);

    void onLoginFail(int code, String message);
}
