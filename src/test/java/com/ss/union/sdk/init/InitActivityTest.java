/*
 * Tests InitActivity as opened through its static start methods. Each method makes a host activity
 * start an intent; open() takes that intent and builds the activity from it. The checks cover
 * which fragment appears in fragment_container, how back and the page buttons end the activity,
 * and how permission results reach PermissionFragment's static listener as "granted/denied"
 * strings.
 */
package com.ss.union.sdk.init;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.init.fragment.InitBrowserFragment;
import com.ss.union.sdk.init.fragment.PermissionFragment;
import com.ss.union.sdk.init.fragment.PrivacyPolicyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.game.base.util.app.AppContext;
import org.cocos2dx.javascript.R;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private static final String CAMERA = "android.permission.CAMERA";
    private Activity host;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is static and replaced in every test, so results only collects what this
        // test's requests produce.
        PermissionFragment.setResultListener((granted, denied) -> results.add(granted + "/" + denied));
    }

    private InitActivity open() {
        // Robolectric records the intent the host started instead of launching it, so the activity
        // is built from that intent by hand.
        Intent intent = shadowOf(host).getNextStartedActivity();
        InitActivity activity = Robolectric.buildActivity(InitActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Fragment current(InitActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(id("fragment_container"));
    }

    private int id(String name) {
        return ResourceHelper.getInstance().getIdentifier("id", name);
    }

    @Test
    public void browserLoadsTheUrlAndBackLeaves() {
        // Only the URL handed to the WebView is checked, not whether the page loads.
        String url = "file:///android_asset/lg_app_config.json";
        InitActivity.startBrowser(host, url);
        InitActivity activity = open();
        Fragment fragment = current(activity);
        assertTrue(fragment instanceof InitBrowserFragment);
        WebView webView = fragment.getView().findViewById(id("lg_init_browser_webview"));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        fragment.getView().findViewById(id("lg_init_browser_back")).performClick();
        // The back button on the browser page finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyShowsItsTextAndBackIgnoresFastRepeats() {
        InitActivity.startPrivacyPolicy(host);
        InitActivity activity = open();
        Fragment policy = current(activity);
        assertTrue(policy instanceof PrivacyPolicyFragment);
        TextView content = policy.getView().findViewById(id("lg_privacy_policy_content"));
        assertEquals(activity.getString(R.string.lg_privacy_policy_content), content.getText().toString());
        // A second page on the stack: back returns to the policy, a fast repeat is ignored.
        activity.replaceFragment(new InitBrowserFragment(), false);
        idle(0);
        activity.onBackPressed();
        idle(0);
        assertTrue(current(activity) instanceof PrivacyPolicyFragment);
        // This press comes right after the previous one and is ignored, so the activity does not
        // finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // After 600 ms a press counts again, and the policy's own back button finishes the
        // activity.
        idle(600);
        current(activity).getView().findViewById(id("lg_privacy_policy_back")).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionRequestDispatchesGrantedAndDeniedLists() {
        // CAMERA is already granted, but both permissions are still requested.
        shadowOf(host.getApplication()).grantPermissions(CAMERA);
        InitActivity.requestPermissions(host, true, new String[]{CAMERA, PHONE});
        InitActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The listener gets granted and denied lists split by the result codes, and the activity
        // finishes once it has delivered them.
        assertEquals("[[" + CAMERA + "]/[" + PHONE + "]]", results.toString());
        assertTrue(activity.isFinishing());

        // Empties the host's started intents, so the checks below see only what later requests
        // start.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // the system's permission screen
        }
        // asked just now and no skip of the time space: no screen, the lists come at once
        InitActivity.requestPermissions(host, false, new String[]{CAMERA, PHONE});
        // No activity is started, and the listener gets the same lists as before, as the
        // comparison of the first two results shows.
        assertNull(shadowOf(host).getNextStartedActivity());
        // all granted: nothing to ask
        shadowOf(host.getApplication()).grantPermissions(PHONE);
        InitActivity.requestPermissions(host, true, new String[]{PHONE});
        // With everything granted no screen opens, and the listener gets PHONE as granted and an
        // empty denied list.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(results.get(0), results.get(1));
        assertEquals("[" + PHONE + "]/[]", results.get(2));
    }
}
