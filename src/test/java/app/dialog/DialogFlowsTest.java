/*
 * Robolectric tests that open SDK dialogs through DialogOperations on a bare activity and drive
 * them through their views. The dialog is found as the fragment tagged lg_dialog after the main
 * looper is idled, and views are looked up by resource name through ResourceHelper, so each helper
 * call fetches the current dialog again. Listener calls are recorded in results, so their order
 * and arguments can be checked. A null dialog() means the dialog has been dismissed.
 */
package app.dialog;

import static com.ss.union.sdk.common.model.params.CommonDialogParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.MainDialog;
import com.ss.union.sdk.common.model.callback.CommonDialogCallback;
import com.ss.union.sdk.common.model.params.CommonDialogParams;

import org.cocos2dx.javascript.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.game.base.util.app.AppContext;
import sdk.inner.core.app.upgrade.listener.UpgradeListener;
import sdk.inner.core.platform.common.user.nickname.listener.NickNameResultListener;

@RunWith(RobolectricTestRunner.class)
public class DialogFlowsTest {
    private Activity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MainDialog dialog() {
        // Runs pending main-looper work first, so a dialog that was just shown or dismissed is
        // reflected in the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainDialog) activity.getFragmentManager().findFragmentByTag("lg_dialog");
    }

    private <T extends View> T view(String name) {
        // Throws a NullPointerException when no dialog is showing, so it is called only while a
        // dialog is open.
        return dialog().getDialog().findViewById(ResourceHelper.getInstance().getIdentifier("id", name));
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /**
     * Advancing the clock 600 ms after each click lets the next click in the same test get past
     * the debounce.
     */
    private void click(String name) {
        view(name).performClick();
        // clicks are debounced
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void customerSystemShowsContactAndBackCloses() {
        DialogOperations.showCustomerSystem(activity);
        assertEquals(activity.getString(R.string.lg_customer_system_contact), text("lg_customer_system_tv_contact"));
        click("lg_common_header_back");
        // The header's back button dismisses the dialog outright.
        assertNull(dialog());
    }

    @Test
    public void sdkVersionsListAdSdkVersionAndClose() {
        DialogOperations.showSdkVersion(activity);
        String versions = text("id_lg_fragment_sdk_version_content");
        // The content starts with the ad SDK's runtime version line followed by a fixed second
        // line; the message argument shows the full text if the assertion fails.
        assertTrue(versions, versions.startsWith("穿山甲：" + TTAdSdk.getAdManager().getSDKVersion() + "\n深度转化：5.5.6"));
        assertTrue(dialog().isCancelable());
        // A plain performClick without idling is enough here, because dialog() idles the looper
        // itself before the null check.
        view("id_lg_fragment_sdk_version_close").performClick();
        assertNull(dialog());
    }

    @Test
    public void updateNickNamePrefillsRefusesEmptyReturnsTrimmed() {
        DialogOperations.showUpdateNickName(activity, "玩家123", new NickNameResultListener() {
            @Override
            public void onSuccess(String nickName) {
                results.add("ok:" + nickName);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        EditText input = view("lg_update_nick_name_et");
        assertEquals("玩家123", input.getText().toString());
        WindowManager.LayoutParams attrs = dialog().getDialog().getWindow().getAttributes();
        // Masking with 0xf0 keeps only the adjust bits of softInputMode and drops the state bits.
        // The window resizes for the keyboard, has no dim and no animation, and cannot be
        // cancelled by back or by outside taps.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, attrs.softInputMode & 0xf0);
        assertEquals(0f, attrs.dimAmount, 0f);
        assertEquals(0, attrs.windowAnimations);
        assertFalse(dialog().isCancelable());

        // Whitespace-only input is refused: no callback is made and the dialog stays open.
        input.setText("  ");
        click("lg_update_nick_name_confirm");
        assertTrue(results.isEmpty());
        assertNotNull(dialog());
        // Surrounding spaces are trimmed before onSuccess, which is called once and closes the
        // dialog.
        input.setText(" Neo ");
        click("lg_update_nick_name_confirm");
        assertEquals("[ok:Neo]", results.toString());
        assertNull(dialog());
    }

    @Test
    public void commonDialogButtonsFollowTheirStates() {
        // The second button is shown, the dialog is kept open after that button is clicked, and
        // back acts as that button. The state constants come from the static import of
        // CommonDialogParams.
        CommonDialogParams params = new CommonDialogParams();
        params.title = "标题";
        params.weaknessBtnText = "稍后";
        params.weaknessBtnState = WEAKNESS_BTN_SHOW;
        params.weaknessBtnCloseState = WEAKNESS_KEEP;
        params.weaknessBtnBackState = BACK_AS_WEAKNESS;
        params.callback = new CommonDialogCallback() {
            @Override
            public void onEnhanceBtnClick() {
                results.add("enhance");
            }

            @Override
            public void onWeaknessBtnClick() {
                results.add("weak");
            }
        };
        DialogOperations.showCommonDialog(activity, params);
        assertEquals("标题", text("lg_sdk_common_dialog_title"));
        assertEquals("稍后", text("lg_sdk_common_dialog_weakness_btn"));
        // With the keep state, clicking the second button calls its callback but leaves the dialog
        // open.
        click("lg_sdk_common_dialog_weakness_btn");
        assertNotNull(dialog());
        // A back key-up counts as another click of the second button: it is recorded again and the
        // dialog stays open.
        dialog().getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNotNull(dialog());
        // The enhance button calls its callback and dismisses the dialog, which gives the expected
        // order of three calls.
        click("lg_sdk_common_dialog_enhance_btn");
        assertEquals("[weak, weak, enhance]", results.toString());
        assertNull(dialog());

        // weakness button hidden unless asked for
        params.weaknessBtnState = WEAKNESS_BTN_HIDE;
        DialogOperations.showCommonDialog(activity, params);
        assertEquals(View.GONE, view("lg_sdk_common_dialog_weakness_btn").getVisibility());
    }

    @Test
    public void appUpgradeOpensUrlAndForcedOneStaysOpen() {
        UpgradeListener listener = new UpgradeListener() {
            @Override
            public void onUpgrade(String url) {
                results.add("upgrade:" + url);
            }

            @Override
            public void onCancel() {
                results.add("later");
            }
        };
        // The arguments are title, content, url, version and the forced flag. The version is shown
        // with a prefix, and a forced upgrade hides the later button.
        DialogOperations.showAppUpgrade(activity, "新版本", "修复问题", "https://a.example/app.apk", "2.0.1", true, listener);
        assertEquals("新版本", text("lg_app_upgrade_title"));
        assertEquals("版本：2.0.1", text("lg_app_upgrade_version"));
        assertEquals("修复问题", text("lg_app_upgrade_content"));
        assertEquals(View.GONE, view("lg_app_upgrade_btn_later").getVisibility());
        // Upgrade starts an ACTION_VIEW intent for the url and also calls onUpgrade with it. A
        // forced dialog stays open afterwards, so the test dismisses it by hand.
        click("lg_app_upgrade_btn_upgrade");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://a.example/app.apk", opened.getDataString());
        assertNotNull(dialog());
        dialog().dismiss();

        // Not forced and with a null title: the title falls back to a default text, and the later
        // button calls onCancel and closes the dialog.
        DialogOperations.showAppUpgrade(activity, null, "c", "u", "3", false, listener);
        assertEquals("发现新版本", text("lg_app_upgrade_title"));
        click("lg_app_upgrade_btn_later");
        // onUpgrade received the url from the first dialog; the second dialog recorded only the
        // later choice.
        assertEquals("[upgrade:https://a.example/app.apk, later]", results.toString());
        assertNull(dialog());
    }
}
