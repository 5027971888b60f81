/*
 * Robolectric tests of ResponseHandler: response validation, data extraction and the pre-request
 * checks. Every failure is reported through the shared callback's onError, which records
 * code:message in errors, so tests can check codes, messages and order. SdkManager's private
 * static initialized flag is forced by reflection and restored after each test, because it is
 * state shared with other tests.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.login.sdk.callback.ResultCallback;

import core.game.base.util.app.AppContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    private final ResponseHandler handler = new ResponseHandler();
    private final List<String> errors = new ArrayList<>();
    /**
     * Collects every onError call in call order; onSuccess records nothing.
     */
    private final ResultCallback<Object> callback = new ResultCallback<Object>() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(int code, String message) {
            errors.add(code + ":" + message);
        }
    };
    /**
     * Value of the static initialized flag before the test, put back in tearDown so later tests
     * see it unchanged.
     */
    private boolean wasInitialized;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        wasInitialized = SdkManager.isInitialized();
    }

    @After
    public void tearDown() throws Exception {
        setInitialized(wasInitialized);
    }

    @Test
    public void checkSuccessNeedsMessageSuccess() {
        // Only a message equal to success passes. Any other message is reported with -202 and that
        // message, and unparseable text also gives -202, with a message the test does not pin
        // down.
        assertTrue(handler.checkSuccess("{\"message\":\"success\"}", callback));
        assertFalse(handler.checkSuccess("{\"message\":\"fail\"}", callback));
        assertFalse(handler.checkSuccess("not json", callback));
        assertEquals(2, errors.size());
        assertEquals("-202:fail", errors.get(0));
        assertTrue(errors.get(1).startsWith("-202:"));
    }

    @Test
    public void parseDataReturnsObjectOrArrayText() {
        assertEquals("[1,2]", handler.parseData("{\"message\":\"success\",\"data\":[1,2]}", callback));
        assertEquals("{\"a\":1}", handler.parseData("{\"message\":\"success\",\"data\":{\"a\":1}}", callback));
        // data that is no JSON value gives null without an error
        assertNull(handler.parseData("{\"message\":\"success\",\"data\":\"text\"}", callback));
        assertTrue(errors.isEmpty());
        // A non-success message reports -202 with that message and yields null. Malformed JSON
        // also yields null, which makes two errors in total.
        assertNull(handler.parseData("{\"message\":\"denied\",\"data\":{}}", callback));
        assertNull(handler.parseData("{", callback));
        assertEquals("-202:denied", errors.get(0));
        assertEquals(2, errors.size());
    }

    /**
     * The order is checked here: with no network, -205 is reported first; with a network but no
     * init, -204. A true result means the request must not proceed; once initialised, the method
     * returns false and adds no error.
     */
    @Test
    public void preconditionsReportNoNetworkBeforeNotInitialised() throws Exception {
        setInitialized(false);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // Clearing the active network simulates being offline; the original info is kept so it can
        // be restored below.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(handler.checkPreconditions(callback));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("-205:"));

        shadowOf(manager).setActiveNetworkInfo(network);
        assertTrue(handler.checkPreconditions(callback));
        assertTrue(errors.get(1).startsWith("-204:"));

        setInitialized(true);
        assertFalse(handler.checkPreconditions(callback));
        assertEquals(2, errors.size());
    }

    /**
     * Writes SdkManager's private static initialized field; null is passed as the target because
     * the field is static.
     */
    static void setInitialized(boolean value) throws Exception {
        Field field = SdkManager.class.getDeclaredField("initialized");
        field.setAccessible(true);
        field.setBoolean(null, value);
    }
}
