/*
 * Init callback that only keeps the application reference; its success handler has an empty body.
 */
package org.cocos2dx.javascript;

 class InitSuccessCallback implements com.ss.union.login.sdk.callback.InitCallback {
    final MultiDexApplication application;

    InitSuccessCallback(MultiDexApplication multiDexApplication) {
        this.application = multiDexApplication;
    }

    @Override
    public void onInitSuccess() {
    }
}
