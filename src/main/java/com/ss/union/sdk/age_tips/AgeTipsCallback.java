/*
 * Receives the age-tips request result and posts the fragment's UI updates to TaskExecutor as
 * runnables instead of touching the fragment directly from the response.
 */
package com.ss.union.sdk.age_tips;

import com.ss.union.login.sdk.callback.ResultCallback;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

class AgeTipsCallback implements ResultCallback {
    final LGAgeTipsDetailFragment fragment;

    AgeTipsCallback(LGAgeTipsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Object object) {
        this.showAgeTips((String) object);
    }

    /**
     * Every error, whatever its code, ends in the no-network card.
     */
    public void onError(int code, String message) {
        TaskExecutor.getInstance().post(new NoNetRunnable(this));
    }

    public void showAgeTips(String text) {
        TaskExecutor.getInstance().post(new SetAgeTipsTextRunnable(this, text));
    }
}
