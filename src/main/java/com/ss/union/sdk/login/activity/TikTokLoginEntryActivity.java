/*
 * Follows the same flow as the other login entry activity, but reports to the listener from
 * getDouyinListener. onCreate gets tiktokApi from a factory called with this activity and 1, and
 * lets it read the launch intent with this activity as the callback. A type-2 response whose c()
 * is true passes field d to onSuccess; otherwise fields a and b go to onFail, and a(Intent)
 * reports -202. After a listener call the manager is cleared and the activity finishes.
 */
package com.ss.union.sdk.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ss.union.sdk.debug.GameLog;

import base.game.sdk.service.oauth.OauthCallbackManager;
import e.e.f.d.a.a.a_2;
import e.e.f.d.a.a.b_2;

public class TikTokLoginEntryActivity extends Activity implements a_2{
    b_2 tiktokApi;

    private void onAuthCodeReceived(String authCode) {
        logDebug("dyOauth onSuc()");
        OauthCallbackManager.OauthListener listener = OauthCallbackManager.getInstance().getDouyinListener();
        if (listener == null) {
            return;
        }
        listener.onSuccess(authCode);
        finishLogin();
    }

    @Override
    public void a(e.e.f.d.a.d.c.b_2 baseResp) {
        logDebug("dyOauth onResp() type:" + baseResp.b());
        if (baseResp.b() == 2) {
            e.e.f.d.a.b.b.b_2 authResp = (e.e.f.d.a.b.b.b_2) baseResp;
            if (baseResp.c()) {
                onAuthCodeReceived(authResp.d);
            } else {
                onLoginFailed(authResp.a, authResp.b);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tiktokApi = e.e.f.d.a.a_2.a(this, 1);
        tiktokApi.a(this.getIntent(), this);
    }

    @Override
    public void a(Intent intent) {

        onLoginFailed(-202, "系统错误，请稍后再试");
    }

    private void onLoginFailed(int code, String msg) {
        logDebug("dyOauth onFail() code:" + code + ",msg:" + msg);
        OauthCallbackManager.OauthListener listener = OauthCallbackManager.getInstance().getDouyinListener();
        // Without a listener, nothing is reported and the activity stays open.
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
    public void a(e.e.f.d.a.d.c.a_2 abstractRequest) {

    }
}
