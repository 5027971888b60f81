/*
 * Robolectric tests of SDK start-up. The first test relies on the test application's onCreate
 * having already run init with the game's config, and checks that the login callback relays
 * success and failure to a registered listener. The second test resets the private initialized
 * flag, runs init on an activity with a permission list, and drives the launched init screen
 * through its permission result until init completes.
 */
package com.ss.union.game.sdk;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ss.union.login.sdk.callback.LoginListener;
import com.ss.union.sdk.init.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import core.game.base.common.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    /**
     * Counts init callback calls; JUnit creates a new test instance for each method, so each test
     * starts at zero.
     */
    private int initCount;

    @Test
    public void appStartInitsWithGameConfigAndRelaysLogin() {
        // MultiDexApplication.onCreate ran the init with the game's config.
        assertTrue(SdkManager.isInitialized());
        assertEquals("10086", GameConfigHolder.getInstance().getAppId());
        StringBuilder got = new StringBuilder();
        SdkManager.registerLoginListener(new LoginListener() {
            public void onLoginSuccess(String openId, String token) {
                got.append(openId).append('/').append(token).append(';');
            }

            public void onLoginFail(int code, String message) {
                got.append(code).append(message);
            }
        });
        // Both success and failure are forwarded to the listener, in call order.
        SdkManager.getLoginCallback().onSuccess("open1", "tok1");
        SdkManager.getLoginCallback().onFail(-3, "cancel");
        assertEquals("open1/tok1;-3cancel", got.toString());
    }

    @Test
    public void initOnActivityAsksPermissionsThenFiresCallbacksOnce() throws Exception {
        Field initialized = SdkManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // The static flag is cleared so that initWithConfig runs the whole flow again.
        initialized.set(null, false);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.addInitCallback(() -> initCount++);

        SdkManager.initWithConfig(game, new SdkConfig().setAppId("7")
                .setPermissionListProvider(() -> Arrays.asList(READ_PHONE_STATE, READ_EXTERNAL_STORAGE)));
        // Init is still pending right after initWithConfig returns, until the permission screen
        // reports back.
        assertFalse(SdkManager.isInitialized());
        Intent flow;
        // Skips any other activities the game activity started and stops at the first InitActivity
        // intent. If there is none, getNextStartedActivity returns null and the loop throws.
        do {
            flow = shadowOf(game).getNextStartedActivity();
        } while (!flow.getComponent().getClassName().equals(InitActivity.class.getName()));
        assertEquals(22, flow.getIntExtra("flow_type", -1));

        // setup() creates and resumes the screen, which is expected to request exactly the
        // provided permissions, in order.
        ActivityController<InitActivity> screen = Robolectric.buildActivity(InitActivity.class, flow).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(READ_PHONE_STATE, READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // Grants the first permission and denies the second: init completes either way, and the
        // log line lists the granted and denied permissions separately.
        screen.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});

        assertTrue(SdkManager.isInitialized());
        assertEquals("7", GameConfigHolder.getInstance().getAppId());
        assertEquals(1, initCount);
        assertTrue(ShadowLog.getLogsForTag("LightGameLog").stream().anyMatch(item -> item.msg.equals(
                "permissions granted: [" + READ_PHONE_STATE + "], denied: [" + READ_EXTERNAL_STORAGE + "]")));
        assertTrue(screen.get().isFinishing());
        // A finished init fires nothing again; a callback added later fires at once.
        SdkManager.finishInit();
        assertEquals(1, initCount);
        SdkManager.addInitCallback(() -> initCount++);
        assertEquals(2, initCount);
    }
}
