package com.ss.union.sdk.debug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.MainDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.DialogOperations;
import core.game.base.util.app.AppContext;

@RunWith(RobolectricTestRunner.class)
public class DebugDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MainDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MainDialog) activity.getFragmentManager().findFragmentByTag("lg_dialog");
    }

    private <T extends View> T view(String name) {
        return dialog().getDialog().findViewById(ResourceHelper.getInstance().getIdentifier("id", name));
    }

    @Test
    public void sdkVersionsListAdSdkVersionAndClose() {
        DialogOperations.showSdkVersion(activity);
        String text = ((TextView) view("id_lg_fragment_sdk_version_content")).getText().toString();
        assertTrue(text, text.startsWith("穿山甲：" + TTAdSdk.getAdManager().getSDKVersion() + "\n深度转化：5.5.6"));
        assertTrue(dialog().isCancelable());
        view("id_lg_fragment_sdk_version_close").performClick();
        assertNull(dialog());
    }

    @Test
    public void sandboxNoticeIsAOneButtonCommonDialog() {
        new SandboxNoticeAction().onActivity(activity);
        assertEquals("沙盒环境", ((TextView) view("lg_sdk_common_dialog_title")).getText().toString());
        assertEquals("当前为沙盒环境，上线前请切换环境", ((TextView) view("lg_sdk_common_dialog_description")).getText().toString());
        assertEquals(View.GONE, view("lg_sdk_common_dialog_weakness_btn").getVisibility());
        TextView button = view("lg_sdk_common_dialog_enhance_btn");
        assertEquals("知道了", button.getText().toString());
        button.performClick();
        assertNull(dialog());
    }
}
