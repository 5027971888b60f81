/*
 * Receives the outcome of a real-name check and writes it to the debug log under
 * RealNameAuthResult; neither method keeps state or does anything besides logging.
 */
package org.cocos2dx.javascript;

import android.util.Log;

 class RealNameAuthCallback implements com.ss.union.login.sdk.callback.RealNameCallback {
    final MultiDexApplication application;

    RealNameAuthCallback(MultiDexApplication multiDexApplication) {
        this.application = multiDexApplication;
    }

    @Override
    public void onFail(e.i.b.d.a.a_2 error) {
        Log.d("RealNameAuthResult", "onFail errorCode : " + error.a() + "--errorMsg = " + error.b());
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult) {
        Log.d("RealNameAuthResult", "onSuccess isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult);
    }
}
