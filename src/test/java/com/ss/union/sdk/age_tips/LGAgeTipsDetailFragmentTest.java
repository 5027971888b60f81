/*
 * Tests the age-tips detail fragment against a local `SdkServer`: the server's text should appear
 * in `contentText`, be cached in `GamePreferences`, and be fetched only once. When the server is
 * unreachable the fragment shows a retry card, and a retry loads the text once the server is back.
 * Each test points `ApiPath.SERVER_PROPERTY` at a server and clears the cached tips first;
 * `waitFor` polls while running the main looper so that callbacks posted by the background request
 * can land.
 */
package com.ss.union.sdk.age_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.GamePreferences;
import com.ss.union.gamecommon.util.ResourceHelper;

import app.config.ApiPath;
import sdkserver.SdkServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LGAgeTipsDetailFragmentTest {
    private static final String TEXT = "适龄提示：本游戏适合12周岁以上用户。";
    private SdkServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; its address is then handed to the SDK through
        // the system property.
        server = new SdkServer(0).start();
        server.setAgeTips(TEXT);
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
        // Empties the cache so that the first open has to go to the server.
        GamePreferences.getInstance().setAgeTips("");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiPath.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsTheServerTextAndCachesIt() throws Exception {
        final LGAgeTipsDetailFragment first = open();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return first.contentText.getText().length() > 0;
            }
        });
        assertEquals(TEXT, first.contentText.getText().toString());
        assertEquals(TEXT, GamePreferences.getInstance().getAgeTips());
        // Exactly one request was made, so the fragment fetched the text once and cached it.
        assertEquals(1, server.requestCount(ApiPath.AGE_TIPS_URL));

        view(first, "lg_btn_close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button pops the fragment, leaving the back stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        LGAgeTipsDetailFragment second = open();
        // The second fragment shows the text straight away without any waiting, and the request
        // count is still 1, so the text came from the cache.
        assertEquals(TEXT, second.contentText.getText().toString());
        assertEquals(1, server.requestCount(ApiPath.AGE_TIPS_URL));
    }

    @Test
    public void showsTheRetryCardWhenTheServerIsDownAndRetryLoads() throws Exception {
        // The server is started and then stopped so the SDK gets a real address with nothing
        // listening on it.
        SdkServer down = new SdkServer(0).start();
        System.setProperty(ApiPath.SERVER_PROPERTY, down.getAddress());
        down.stop();
        final LGAgeTipsDetailFragment fragment = open();
        final View card = view(fragment, "lg_age_tips_window_no_net_card");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return card.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, view(fragment, "lg_age_tips_window_scroll_view").getVisibility());
        // A failed load leaves the cache empty rather than storing any text.
        assertEquals("", GamePreferences.getInstance().getAgeTips());

        // The property is pointed back at the live server before the retry, so the click reloads
        // from a server that answers.
        System.setProperty(ApiPath.SERVER_PROPERTY, server.getAddress());
        card.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_tv_retry")).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.contentText.getText().length() > 0;
            }
        });
        assertEquals(TEXT, ((TextView) view(fragment, "lg_age_tips_window_text_content")).getText().toString());
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.VISIBLE, view(fragment, "lg_age_tips_window_scroll_view").getVisibility());
    }

    private LGAgeTipsDetailFragment open() {
        // The fragment is added to the content view with a back-stack entry, which is why the
        // close button leaves an empty back stack; `idle()` runs the commit so the view exists
        // when the fragment is returned.
        LGAgeTipsDetailFragment fragment = LGAgeTipsDetailFragment.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static View view(LGAgeTipsDetailFragment fragment, String id) {
        return fragment.getView().findViewById(ResourceHelper.getInstance().getIdentifier("id", id));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 s, running the main looper between checks, and fails with
        // "timed out" when the condition never becomes true.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
