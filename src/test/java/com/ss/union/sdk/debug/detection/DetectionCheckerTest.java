/*
 * Runs the detection service end to end against a local SdkServer. Records added before SDK init
 * are dropped, while records added after an init with detection enabled are kept. loadDetection
 * then sends them in one request and hands back a DetectReport, whose item order, results and
 * error lists are checked. The checker is shared across the process, so setUp and tearDown both
 * empty its "groups" and "handledAdTypes" maps by reflection, and each test starts and ends with
 * no records.
 */
package com.ss.union.sdk.debug.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.debug.detection.api.DetectionService;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;
import com.ss.union.sdk.debug.report.DetectItem;
import com.ss.union.sdk.debug.report.DetectReport;

import app.config.ApiPath;
import core.game.base.common.SdkConfig;
import sdkserver.SdkServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetectionCheckerTest {
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getAddress then gives the address the SDK's
        // requests must go to.
        server = new SdkServer(0).start();
        // This must be set before any SDK request, because the single DETECT request counted below
        // has to reach this server.
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
        clearRecords();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ApiPath.SERVER_PROPERTY);
        server.stop();
        clearRecords();
    }

    // the checker is a process-wide singleton: start and leave it with no records
    private static void clearRecords() throws Exception {
        // Both names must match DetectionChecker's private map fields exactly; if either field is
        // renamed, getDeclaredField throws NoSuchFieldException.
        for (String name : new String[]{"groups", "handledAdTypes"}) {
            Field field = DetectionChecker.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(DetectionChecker.getInstance())).clear();
        }
    }

    @Test
    public void loadDetectionReportsTheRecordedItems() throws Exception {
        DetectionService service = DetectionFacade.getDetectionService();
        // the game's own config has detection off: nothing is recorded
        service.addParam(ModuleType.ACCOUNT, "登录接口调用，检测未通过，请尝试触发该功能或检查调用", DetectResult.PASS);

        // Only after this init with setDetectEnabled(true) are later addParam calls kept, so the
        // ACCOUNT record above stays absent and that item ends as UN_DETECTION.
        SdkManager.initWithConfig(RuntimeEnvironment.getApplication(), new SdkConfig().setAppId("10086")
                .setGameName("测试游戏").setNormalizedId("10086").setDetectEnabled(true).setCompanyName("公司")
                .setRegisterAddress("地址").setUpdateTime("2024-01-01").setEffectiveDate("2024-01-02"));
        // Init posts work to the main looper, and it must run before the INIT and AD records below
        // are added.
        shadowOf(Looper.getMainLooper()).idle();
        service.addParam(ModuleType.INIT, "初始化穿山甲SDK", DetectResult.PASS);
        service.addParam(ModuleType.INIT, "初始化深度转化SDK", DetectResult.PASS);
        service.addParam(ModuleType.INIT, "初始化抖音SDK", DetectResult.PASS);
        // The first AD record seeds that ad type's list of checks. Each PASS then removes its own
        // entry, while the FAIL for the show call leaves its entry in place; the expected ad error
        // text below is what remains.
        service.addParam(ModuleType.AD, "全屏视频广告加载，检测未通过", DetectResult.PASS);
        service.addParam(ModuleType.AD, "全屏视频广告展示调用，检测未通过", DetectResult.FAIL);
        // a second statement of the same ad type does not seed its checks again
        service.addParam(ModuleType.AD, "全屏视频广告加载成功回调，检测未通过", DetectResult.PASS);

        // Holds either the report or a "code:message" string, so a failed load shows the server's
        // reason in the assertion message.
        final AtomicReference<Object> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        service.loadDetection(new ResultCallback<DetectReport>() {
            @Override
            public void onSuccess(DetectReport data) {
                result.set(data);
                done.countDown();
            }

            @Override
            public void onError(int code, String message) {
                result.set(code + ":" + message);
                done.countDown();
            }
        });
        // The callback may arrive off the test thread, so the latch waits up to 10 seconds instead
        // of assuming it already ran.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(String.valueOf(result.get()), result.get() instanceof DetectReport);
        DetectReport report = (DetectReport) result.get();
        // All records go up in exactly one DETECT request.
        assertEquals(1, server.requestCount(ApiPath.DETECT));
        assertEquals(1, report.id);
        assertFalse(report.getCreatedTime().isEmpty());

        StringBuilder keys = new StringBuilder();
        for (DetectItem item : report.items) {
            keys.append(item.key).append(':').append(item.getResult()).append(' ');
        }
        // Failed items come first, then passed ones, then undetected ones, as the parse-order
        // rules tested in ReportRulesTest require.
        assertEquals("ad:FAIL applog:FAIL privacy:FAIL init:PASS account:UN_DETECTION ", keys.toString());
        DetectItem ad = report.items.get(0);
        assertEquals("广告", ad.name);
        assertTrue(ad.hasErrors);
        assertEquals("1、全屏视频广告展示调用，检测未通过\n2、全屏视频广告展示成功回调，检测未通过\n3、全屏视频广告关闭回调，检测未通过",
                ad.getErrorText());
        // the local privacy check passed; only the dialog checks are left
        assertEquals("1、隐私弹窗调用，检测未通过\n2、隐私弹窗回调成功，检测未通过", report.items.get(2).getErrorText());
        // A passed item with nothing left renders as an empty string, not null.
        assertEquals("", report.items.get(3).getErrorText());
    }
}
