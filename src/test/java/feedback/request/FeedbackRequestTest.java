package feedback.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.feedback.bean.FeedbackItem;
import com.ss.union.sdk.feedback.bean.FeedbackOption;
import com.ss.union.sdk.feedback.bean.FeedbackRecord;
import com.ss.union.sdk.feedback.bean.FeedbackThread;
import com.ss.union.sdk.feedback.bean.LGFeedbackStatus;
import com.ss.union.sdk.feedback.bean.QuestionTypeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.AccountManager;
import app.config.ApiPath;
import core.game.base.common.SdkConfig;
import core.game.base.util.app.AppContext;
import sdkserver.SdkServer;

/** FeedbackRequester and FeedbackSubmitter against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRequestTest {
    private SdkServer server;
    private final FeedbackRequester requester = new FeedbackRequester();
    private FeedbackSubmitter submitter;
    private final List<Object> messages = new ArrayList<>();
    private final WeakHandler.IHandler owner = msg -> messages.add(msg.what + ":" + msg.obj.getClass().getSimpleName());
    private final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), owner);

    /** Collects one result of a ResultCallback: the data, or "error code". */
    static class Result<T> implements ResultCallback<T> {
        Object value;

        @Override
        public void onSuccess(T data) {
            value = data;
        }

        @Override
        public void onError(int code, String message) {
            value = "error " + code;
        }

        @SuppressWarnings("unchecked")
        T get() throws InterruptedException {
            await(() -> value != null);
            return (T) value;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = new SdkServer(0).start();
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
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

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private FeedbackThread detail(long id) throws InterruptedException {
        Result<FeedbackThread> result = new Result<>();
        requester.getThreadDetail(id, result);
        return result.get();
    }

    private static File file(String name, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void requesterAndSubmitterRoundTrip() throws Exception {
        QuestionTypeBean types = new QuestionTypeBean();
        submitter.requestQuestionTypes(handler, types);
        await(() -> messages.size() == 1);
        assertEquals("10:QuestionTypeBean", messages.get(0));
        assertEquals(4, types.getTypes().size());

        Result<List<FeedbackOption>> upload = new Result<>();
        requester.uploadImages(new File[]{file("a.jpg", 300), file("b.jpg", 200)}, upload);
        List<FeedbackOption> options = upload.get();
        assertEquals(2, options.size());
        assertTrue(options.get(1).value.endsWith("b.jpg"));

        FeedbackItem item = new FeedbackItem();
        item.typeName = types.getTypes().get(0);
        item.content = "商店页面打不开一直转圈";
        item.images = options.get(0).value + "," + options.get(1).value;
        submitter.submitFeedback(handler, item);
        await(() -> messages.size() == 2);
        assertEquals("10:FeedbackItem", messages.get(1));

        Result<List<FeedbackRecord>> list = new Result<>();
        requester.getThreadList(list);
        FeedbackRecord record = list.get().get(0);
        assertEquals(item.typeName, record.title);
        assertFalse(record.hasNewReply);

        Result<LGFeedbackStatus> status = new Result<>();
        requester.getStatus(status);
        assertEquals(0, status.get().unreadReplyCount);
        server.addStaffReply(record.id, "请更新到最新版本");
        status = new Result<>();
        requester.getStatus(status);
        assertEquals(1, status.get().unreadReplyCount);

        FeedbackThread thread = detail(record.id);
        assertEquals(item.content, thread.content);
        assertEquals(2, thread.images.size());
        assertTrue(thread.replies.get(0).isNew && thread.replies.get(0).highlighted);
        assertFalse(detail(record.id).replies.get(0).isNew);

        Result<Boolean> thumb = new Result<>();
        requester.markHelpful(record.id, false, thumb);
        assertEquals(Boolean.TRUE, thumb.get());
        Result<Boolean> reply = new Result<>();
        requester.replyToThread(record.id, "更新后好了", new String[]{options.get(0).id}, reply);
        assertEquals(Boolean.TRUE, reply.get());
        thread = detail(record.id);
        assertEquals(2, thread.thumbStatus);
        assertEquals("更新后好了", thread.replies.get(1).content);
        assertEquals(2, thread.replies.get(1).getType());
        assertEquals(1, thread.replies.get(1).images.size());
    }

    @Test
    public void noNetworkComesBeforeNotInitialised() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        Field initialized = SdkManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        try {
            List<String> codes = new ArrayList<>();
            for (NetworkInfo info : Arrays.asList(null, network)) {
                shadowOf(manager).setActiveNetworkInfo(info);
                Result<LGFeedbackStatus> status = new Result<>();
                requester.getStatus(status);
                codes.add((String) status.value);
                int sent = messages.size() + 1;
                FeedbackItem item = new FeedbackItem();
                item.typeName = "其他";
                item.content = "没有网络时提交的反馈";
                submitter.submitFeedback(handler, item);
                await(() -> messages.size() == sent);
                codes.add(messages.get(messages.size() - 1) + " " + item.errorCode);
            }
            assertEquals(Arrays.asList("error -205", "11:FeedbackItem -205", "error -204", "11:FeedbackItem -204"), codes);
            assertEquals(0, server.requestCount(ApiPath.FEEDBACK_STATUS) + server.requestCount(ApiPath.SUBMIT_FEEDBACK));
        } finally {
            initialized.setBoolean(null, true);
            shadowOf(manager).setActiveNetworkInfo(network);
        }
    }
}
