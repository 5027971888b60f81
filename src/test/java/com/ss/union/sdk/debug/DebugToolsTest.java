/*
 * Tests two debug features. The crash-trigger flag is read from a switch file on external storage
 * by a background reader thread, and it is only applied when storage can be read. The
 * sandbox-environment monitor shows a notice dialog and a floating button on the top activity and
 * moves the button to each newly created activity.
 */
package com.ss.union.sdk.debug;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.*;
import android.view.View;
import android.view.WindowManager;

import com.ss.union.vapp.buoy.BaseBuoyView;
import com.ss.union.vapp.buoy.BuoyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import core.game.base.common.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {
    /**
     * Writes the switch file under external storage's root directory, creating the directory
     * first, and closes the writer through try-with-resources.
     */
    private static void writeSwitch(String content) throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "ohayooSdkDebugSwitch"))) {
            out.write(content);
        }
    }

    /** Reads the switch file as the init does and waits for the reader thread's result. */
    private static void readSwitch() throws Exception {
        DebugSwitch.startSwitchReader();
        // Fifty rounds of a 20 ms sleep and a looper idle, about 1 s in total, give the reader
        // thread time to finish and any result it posts to the main looper time to run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void switchFileSetsCrashTriggerWhenStorageIsReadable() throws Exception {
        // Starts from false so that a true value can only come from the file.
        DebugSwitch.crashTriggerEnabled = false;
        writeSwitch("{\"switch_trigger_crash\":true}");
        readSwitch();
        // The file asks for the crash trigger, but without storage permission the flag stays
        // false.
        assertFalse(DebugSwitch.crashTriggerEnabled);

        // Once read permission is granted, the same file turns the flag on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        readSwitch();
        assertTrue(DebugSwitch.crashTriggerEnabled);
    }

    @Test
    public void sandboxShowsNoticeAndFloatingButtonOnTopActivityAndItsRecreations() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // With a default config the monitor shows no "lg_dialog" fragment; the sandbox config that
        // follows shows the notice and the floating button.
        DebugEnvMonitor.monitor(top, new SdkConfig());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(top.getFragmentManager().findFragmentByTag("lg_dialog"));

        DebugEnvMonitor.monitor(top, new SdkConfig().setSandboxEnv(true));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) top.getFragmentManager().findFragmentByTag("lg_dialog");
        ArrayList<View> shown = new ArrayList<>();
        notice.getDialog().getWindow().getDecorView().findViewsWithText(shown, "当前为沙盒环境，上线前请切换环境", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        BaseBuoyView button = BuoyController.getInstance().getBuoyView();
        assertTrue(button.isShowing());

        // Creating another activity moves the button: a new buoy view shows on it and the old one
        // stops showing.
        Activity again = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(button, BuoyController.getInstance().getBuoyView());
        assertTrue(BuoyController.getInstance().getBuoyView().isShowing());
        assertFalse(button.isShowing());
        ArrayList<View> attached = new ArrayList<>();
        // Exactly one attached `TYPE_APPLICATION_PANEL` window exists, and its token is the new
        // activity's decor window token, so the button is tied to that activity's window.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(again.getWindowManager())).getViews()) {
            if (view.isAttachedToWindow() && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                attached.add(view);
            }
        }
        assertEquals(1, attached.size());
        assertNotNull(again.getWindow().getDecorView().getWindowToken());
        assertSame(again.getWindow().getDecorView().getWindowToken(), ((WindowManager.LayoutParams) attached.get(0).getLayoutParams()).token);
    }
}
