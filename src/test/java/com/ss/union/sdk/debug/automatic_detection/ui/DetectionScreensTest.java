/*
 * Tests the debug detection screens inside the "lg_dialog" `MainDialog`: the automatic detection
 * report, its no-network and retry states, the parameter list with its detail pages, and the
 * floating button that opens the report. A class-wide `SdkServer` answers the detection requests,
 * and each test re-initialises the SDK with detection enabled and records three init checks as
 * passed. `dialog()` advances the main looper by 600 ms before every lookup, so each view lookup
 * also lets pending UI work run, and it returns null once the dialog has closed.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.MainDialog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;
import com.ss.union.vapp.buoy.BuoyController;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.config.ApiPath;
import app.dialog.DialogOperations;
import core.game.base.common.SdkConfig;
import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class DetectionScreensTest {
    private static SdkServer server;
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class, and the system property points the SDK at it;
        // `stopServer` undoes both.
        server = new SdkServer(0).start();
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiPath.SERVER_PROPERTY);
    }

    @Before
    public void setUp() {
        SdkManager.initWithConfig(RuntimeEnvironment.getApplication(), new SdkConfig().setAppId("10086")
                .setGameName("游戏").setNormalizedId("10086").setDetectEnabled(true));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These three init checks are recorded as passed before each test, so the report always
        // has passed entries to sort.
        for (String check : new String[]{"初始化穿山甲SDK", "初始化深度转化SDK", "初始化抖音SDK"}) {
            DetectionFacade.getDetectionService().addParam(ModuleType.INIT, check, DetectResult.PASS);
        }
    }

    private static int id(String name) {
        return ResourceHelper.getInstance().getIdentifier("id", name);
    }

    private MainDialog dialog() {
        // Every call advances looper time by 600 ms, so repeated calls also move timers forward;
        // keep this in mind when reading timing in the tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (MainDialog) activity.getFragmentManager().findFragmentByTag("lg_dialog");
    }

    private <T extends View> T view(String name) {
        return dialog().getDialog().findViewById(id(name));
    }

    private static String text(View root, String name) {
        return ((TextView) root.findViewById(id(name))).getText().toString();
    }

    private void waitFor(String name) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, until the dialog exists and the named view is
        // visible; the null check comes first so `view()` is never called without a dialog, and
        // the assertion afterwards fails the test when the view never appeared.
        for (int i = 0; i < 100 && (dialog() == null || view(name).getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, view(name).getVisibility());
    }

    @Test
    public void reportListsFailedFirstExpandsRestoresOrientation() throws Exception {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        DialogOperations.showAutomaticDetection(activity);
        waitFor("lg_automatic_detection_detail_list_view");
        ListView list = view("lg_automatic_detection_detail_list_view");
        ListAdapter adapter = list.getAdapter();
        // The list holds six rows: a basic-info row at position 0 followed by one row for each of
        // the five modules.
        assertEquals(6, adapter.getCount());
        assertTrue(text(adapter.getView(0, null, list), "lg_automatic_detection_basic_info_id").startsWith("检测ID："));
        String states = "";
        for (int i = 1; i < adapter.getCount(); i++) {
            states += text(adapter.getView(i, null, list), "lg_automatic_detection_item_tv_state") + ",";
        }
        // posted in the order init, ad, app log, privacy, account; failed ones come first
        assertTrue(states, states.matches("(未通过,)+(通过,)+(未检测,)*"));

        // Row 1 is a failed module because failed rows are sorted first; clicking its title hides
        // the error reason and a second click shows it again.
        View failed = adapter.getView(1, null, list);
        View error = failed.findViewById(id("lg_automatic_detection_item_tv_error_reason"));
        View title = failed.findViewById(id("lg_automatic_detection_item_title_layout"));
        assertEquals(View.VISIBLE, error.getVisibility());
        title.performClick();
        assertEquals(View.GONE, error.getVisibility());
        title.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());

        // The request is switched to portrait while the dialog is open; closing the dialog puts
        // back the landscape orientation that was set before it opened.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        view("lg_common_header_back").performClick();
        assertNull(dialog());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void noNetworkThenServerDownShowsRetry() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the report shows its no-network view at once, without any request
        // being made.
        shadowOf(manager).setActiveNetworkInfo(null);
        DialogOperations.showAutomaticDetection(activity);
        assertEquals(View.VISIBLE, view("lg_automatic_detection_detail_list_no_network").getVisibility());

        shadowOf(manager).setActiveNetworkInfo(network);
        // Before the retry the SDK is pointed at port 1 on the local host, and the retry view that
        // appears shows the request failed; `finally` points it back at the live server so the
        // second retry can load the report.
        System.setProperty(ApiPath.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            view("lg_dark_common_no_network_retry").performClick();
            waitFor("lg_automatic_detection_detail_list_retry");
        } finally {
            System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
        }
        view("lg_dark_common_retry_btn").performClick();
        waitFor("lg_automatic_detection_detail_list_view");
    }

    @Test
    public void parameterListOpensDetailBackWalksStack() {
        // The info dialog's first parameter row is "游戏名称", the game-name parameter set in `setUp`.
        DialogOperations.showInfoDialog(activity);
        ListView list = view("lg_automatic_detection_params_list_view");
        View row = list.getAdapter().getView(0, null, list);
        String name = text(row, "lg_detection_parameter_tv_name");
        assertEquals("游戏名称", name);
        row.findViewById(id("lg_detection_parameter_item_layout")).performClick();
        View page = dialog().getDialog().getWindow().getDecorView();
        assertEquals(name, text(page, "lg_common_header_title"));
        // The detail page's title is the parameter's name, and its description is the `describe()`
        // text from the parameter store.
        assertEquals(DetectionFacade.getParamStore().getParam(name).describe(), text(page, "lg_detection_parameter_detail_tv_params_description"));
        // The first back returns from the detail page to the parameter list; the second back
        // closes the dialog.
        view("lg_common_header_back").performClick();
        assertNotNull(view("lg_automatic_detection_params_list_view"));
        view("lg_common_header_back").performClick();
        assertNull(dialog());
    }

    @Test
    public void floatButtonExpandsCollapsesAfter4sOpensReport() {
        BuoyController.getInstance().show(activity, 0, 0);
        FloatWindow floatWindow = (FloatWindow) BuoyController.getInstance().getBuoyView();
        shadowOf(Looper.getMainLooper()).idle();
        // After showing, the button rests in `RIGHT_NORMAL`; a click expands it, and 4 s of looper
        // time collapses it again.
        assertEquals(FloatWindow.FloatDockState.RIGHT_NORMAL, floatWindow.dockState);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View root = windows.get(windows.size() - 1).findViewById(id("lg_automatic_detection_float_layout_root"));
        root.performClick();
        assertEquals(FloatWindow.FloatDockState.RIGHT_EXPEND, floatWindow.dockState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(FloatWindow.FloatDockState.RIGHT_NORMAL, floatWindow.dockState);
        root.performClick();
        // The 600 ms that `dialog()` advances is well short of the 4 s collapse delay, so the next
        // click reaches the expanded button and opens the report on its detail fragment.
        dialog();
        root.performClick();
        assertTrue(dialog().getCurrentFragment() instanceof LGAutomaticDetectionDetailFragment);
    }
}
