/*
 * Drives the two login entry activities with hand-built result intents and checks what reaches the
 * listeners held by the shared OauthCallbackManager. Each case registers a listener that records
 * "ok:<code>" or "fail:<code>:<msg>" into results. It then starts an activity through onCreate
 * only and asserts three things: the recorded text, that the manager's listener slot was emptied,
 * and whether the activity finished.
 */
package com.ss.union.sdk.login.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.game.sdk.service.oauth.OauthCallbackManager;
import com.bytedance.sdk.account.open.tt.impl.b_2;
import e.e.f.d.a.a_2;

@RunWith(RobolectricTestRunner.class)
public class LoginEntryActivityTest {

    /**
     * All listeners made here append to this one list in call order, so results.get(1) is the
     * second answer within a test.
     */
    private final List<String> results = new ArrayList<>();
    private final OauthCallbackManager manager = OauthCallbackManager.getInstance();

    private OauthCallbackManager.OauthListener listener() {
        return new OauthCallbackManager.OauthListener() {
            @Override
            public void onSuccess(String authCode) {
                results.add("ok:" + authCode);
            }

            @Override
            public void onFail(int code, String msg) {
                results.add("fail:" + code + ":" + msg);
            }
        };
    }

    /**
     * Only onCreate runs, so any answer and finish() the assertions see must happen during
     * creation.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).create().get();
    }

    @Test
    public void toutiaoEntryHandsCodeOverClearsAndFinishes() {
        manager.setToutiaoListener(listener());
        // With ERROR_CODE 0, the test expects the AUTH_CODE value to reach onSuccess unchanged.
        Intent intent = new Intent().putExtra(b_2.TYPE, 2)
                .putExtra(b_2.ERROR_CODE, 0)
                .putExtra(b_2.AUTH_CODE, "code-tt");
        Activity activity = start(TTLoginEntryActivity.class, intent);
        assertEquals("[ok:code-tt]", results.toString());
        assertNull(manager.getToutiaoListener());
        assertTrue(activity.isFinishing());

        // an intent the sign-in library cannot read is a -202 failure
        manager.setToutiaoListener(listener());
        start(TTLoginEntryActivity.class, new Intent());
        // Index 1 because the first case's answer is still at index 0.
        assertEquals("fail:-202:系统错误，请稍后再试", results.get(1));
    }

    @Test
    public void douyinEntryHandsFailureOverStaysWithoutListener() {
        manager.setDouyinListener(listener());
        Intent intent = new Intent().putExtra(a_2.TYPE, 2)
                .putExtra(a_2.ERROR_CODE, -2)
                .putExtra(a_2.ERROR_MSG, "cancelled");
        Activity activity = start(TikTokLoginEntryActivity.class, intent);
        assertEquals("[fail:-2:cancelled]", results.toString());
        assertNull(manager.getDouyinListener());
        assertTrue(activity.isFinishing());

        // nobody waiting: nothing is told and the activity stays
        intent.putExtra(a_2.ERROR_CODE, 0).putExtra(a_2.AUTH_CODE, "x");
        Activity second = start(TikTokLoginEntryActivity.class, intent);
        // Still one entry, because the success went nowhere.
        assertEquals(1, results.size());
        assertFalse(second.isFinishing());
    }
}
