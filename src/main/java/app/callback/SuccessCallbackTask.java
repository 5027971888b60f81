/*
 * Holds a result and passes it to the callback's onSuccess when run;
 * ResponseHandler.dispatchSuccess posts it to TaskExecutor so that delivery happens later.
 */
package app.callback;

import com.ss.union.login.sdk.callback.ResultCallback;

class SuccessCallbackTask implements Runnable {
    final ResponseHandler owner;
    final ResultCallback callback;
    final Object result;

    SuccessCallbackTask(ResponseHandler owner, ResultCallback callback, Object result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        this.callback.onSuccess(this.result);
    }
}
