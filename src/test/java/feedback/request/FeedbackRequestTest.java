/*
 * Checks that FeedbackSubmitter refuses a submission for a missing network before it refuses for
 * an uninitialised SDK, and that neither refusal reaches the server. setUp starts a local
 * SdkServer and puts its address in a system property, initialises SdkManager at most once, and
 * saves an account. tearDown stops the server and clears the property. Answers arrive on a
 * WeakHandler bound to the main looper, and each is recorded as "what:ClassName" in messages.
 */
package feedback.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.sdk.feedback.bean.FeedbackItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.AccountManager;
import app.config.ApiPath;
import core.game.base.common.SdkConfig;
import core.game.base.util.app.AppContext;
import sdkserver.SdkServer;

/** FeedbackSubmitter's checks before a request goes to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRequestTest {
    private SdkServer server;
    private FeedbackSubmitter submitter;
    private final List<Object> messages = new ArrayList<>();
    /**
     * Every answer is expected to carry an object in msg.obj, since its class name is read here.
     */
    private final WeakHandler.IHandler owner = msg -> messages.add(msg.what + ":" + msg.obj.getClass().getSimpleName());
    private final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), owner);

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new SdkServer(0).start();
        // The address is set before any SDK initialisation below and cleared in tearDown, so it
        // does not outlive the test.
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
        // SdkManager's state is static and survives between tests, so it is initialised only on
        // the first run; the idle then runs the init work posted to the main looper.
        if (!SdkManager.isInitialized()) {
            SdkManager.initWithConfig(RuntimeEnvironment.getApplication(), new SdkConfig().setAppId("1234").setGameName("game"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        AccountManager.getInstance().saveAccount("player2", "token2");
        submitter = new FeedbackSubmitter(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiPath.SERVER_PROPERTY);
    }

    /**
     * Polls up to 3000 times, 10 ms apart, so about 30 s at most. Each round idles the main
     * looper, so answers posted from another thread are delivered; the final assert fails the test
     * if the condition never held.
     */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void noNetworkComesBeforeNotInitialised() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        Field initialized = SdkManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Forces the static flag to false so both refusals apply at once; the finally block
        // restores it and the network.
        initialized.setBoolean(null, false);
        try {
            List<String> codes = new ArrayList<>();
            // The first round has no active network and the second has the original one. The
            // expected codes are -205 for the missing network, then -204 for the uninitialised
            // SDK.
            for (NetworkInfo info : Arrays.asList(null, network)) {
                shadowOf(manager).setActiveNetworkInfo(info);
                // Taken before submitting, so the wait knows when this round's answer has arrived.
                int sent = messages.size() + 1;
                FeedbackItem item = new FeedbackItem();
                item.typeName = "其他";
                item.content = "没有网络时提交的反馈";
                submitter.submitFeedback(handler, item);
                await(() -> messages.size() == sent);
                // Pairs the handler message with the error code the submitter wrote into the item.
                codes.add(messages.get(messages.size() - 1) + " " + item.errorCode);
            }
            assertEquals(Arrays.asList("11:FeedbackItem -205", "11:FeedbackItem -204"), codes);
            assertEquals(0, server.requestCount(ApiPath.SUBMIT_FEEDBACK));
        } finally {
            initialized.setBoolean(null, true);
            shadowOf(manager).setActiveNetworkInfo(network);
        }
    }
}
