/*
 * A single no-argument notification that carries only success, with no failure path.
 */
package com.ss.union.login.sdk.callback;

/**
 * Told once when the SDK's init has finished.
 */
public interface InitCallback {
    void onInitSuccess();
}
