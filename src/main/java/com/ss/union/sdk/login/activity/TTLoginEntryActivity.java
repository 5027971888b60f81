/*
 * Receives an authorization result from the intent this activity was started with and forwards it
 * to the listener returned by OauthCallbackManager.getToutiaoListener. onCreate gets accountApi
 * from a factory and passes it the intent with this activity as the callback target, which then
 * calls one of the a overloads. A response whose b() is 2 becomes onSuccess with field d or onFail
 * with fields a and b, and a(Intent) becomes onFail with code -202. Once a listener has been
 * called, the manager is cleared and the activity finishes.
 */
package com.ss.union.sdk.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.account.b.a.a_2;
import com.bytedance.sdk.account.b.c.b_2;
import com.bytedance.sdk.account.b.c.d_2;
import com.ss.union.sdk.debug.GameLog;

import base.game.sdk.service.oauth.OauthCallbackManager;

public class TTLoginEntryActivity extends Activity implements a_2 {
    com.bytedance.sdk.account.open.tt.a.a_2 accountApi;

    private void onAuthCodeReceived(String authCode) {
        logDebug("ttOauth onSuc()");

        OauthCallbackManager.OauthListener listener = OauthCallbackManager.getInstance().getToutiaoListener();
        // With no registered listener the result is dropped and the activity is not finished here.
        if (listener == null) {
            return;
        }
        listener.onSuccess(authCode);
        finishLogin();
    }
    @Override
    public void a(b_2 baseResp) {
        logDebug("ttOauth onResp() type:" + baseResp.b());
        // Responses of any other type are only logged.
        if (baseResp.b() == 2) {
            d_2 authResp = (d_2) baseResp;
            if (baseResp.a()) {
                onAuthCodeReceived(authResp.d);
            } else {
                onLoginFailed(authResp.a, authResp.b);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountApi = com.bytedance.sdk.account.open.tt.impl.b_2.a(this);
        accountApi.a(this.getIntent(), this);
    }

    @Override
    public void a(Intent intent) {

        onLoginFailed(-202, "系统错误，请稍后再试");
    }

    private void onLoginFailed(int code, String msg) {
        logDebug("ttOauth onFail() code:" + code + ",msg:" + msg);
        OauthCallbackManager.OauthListener listener = OauthCallbackManager.getInstance().getToutiaoListener();
        if (listener == null) {
            return;
        }
        listener.onFail(code, msg);
        finishLogin();
    }

    private void finishLogin() {
        OauthCallbackManager.getInstance().clear();
        finish();
    }

    public void logDebug(String msg) {
        GameLog.logInfoWithPrefix("LightGameLog","fun_account 帐号",msg);
    }

    @Override
    public void a(com.bytedance.sdk.account.b.c.a_2 abstractRequest) {

    }
}
