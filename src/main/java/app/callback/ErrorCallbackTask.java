/*
 * Carries an ApiError to a ResultCallback so that onError can run later, on whatever thread
 * executes this task; ResponseHandler.dispatchError posts it to TaskExecutor.
 */
package app.callback;

import com.ss.union.login.sdk.callback.ResultCallback;

import app.net.ApiError;

class ErrorCallbackTask implements Runnable {
    final ResponseHandler owner;
    final ResultCallback callback;
    final ApiError error;

    ErrorCallbackTask(ResponseHandler owner, ResultCallback callback, ApiError error) {
        this.owner = owner;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        this.callback.onError(this.error.getCode(), this.error.getMessage());
    }
}
