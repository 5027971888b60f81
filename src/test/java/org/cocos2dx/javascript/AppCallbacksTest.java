/*
 * Checks how the game relays SDK callbacks (anti-addiction notices, real-name results and push
 * events) by firing them through trigger classes. Results are read from Robolectric's toast, log
 * and process shadows. Anti-addiction notices pass through the Cocos GL thread and then the UI
 * thread, so drainGlThread must follow a trigger before its toast can be read. An exit request
 * kills the process at once through the application-level handler, and again through the game's
 * own handler.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.bytedance.push.PushTrigger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import e.i.b.d.RealNameAuth;
import e.i.b.g.j.AntiAddiction;
import e.i.b.g.j.f.a_2;

@RunWith(RobolectricTestRunner.class)
public class AppCallbacksTest {
    /**
     * Only the message text of each entry under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Waits until the GL thread has run what was queued, then runs what it posted to the UI. */
    private static void drainGlThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Queued behind whatever the trigger put on the GL thread, so when it runs those tasks
        // have run too. It needs AppActivity.app, which this class uses only after building an
        // AppActivity.
        AppActivity.app.runOnGLThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs the UI tasks the GL work posted, such as the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void antiAddictionNoticesShowInGameThenExitEndsIt() throws Exception {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        AntiAddiction.trigger(new a_2(false, 10, -5005, "t"));
        drainGlThread();
        // The 10 in the notice becomes "10min" in the toast.
        assertEquals("游戏时长还剩：10min", ShadowToast.getTextOfLatestToast());

        AntiAddiction.trigger(new a_2(false, 0, -5002, "night"));
        drainGlThread();
        assertEquals("onTriggerAntiAddiction()：exit: false | errno : -5002 | errorMsg: night", ShadowToast.getTextOfLatestToast());
        // An exit flag of false must not kill the process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        AntiAddiction.trigger(new a_2(true, 0, -5003, "limit"));
        // The application-level callback has exited already; the game's own exit comes after.
        assertTrue(game.isFinishing());
        // Clearing the kill record separates the two exits: the check after the drain passes only
        // if the game's own handler kills again.
        ShadowProcess.clearKilledProcesses();
        drainGlThread();
        assertEquals("onTriggerAntiAddiction()：exit: true | errno : -5003 | errorMsg: limit", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void antiAddictionExitWithoutGameScreenExitsAtOnce() {
        AntiAddiction.trigger(new a_2(false, 3, -5005, "time"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        AntiAddiction.trigger(new a_2(true, 0, -5003, "limit"));
        // Nothing was drained here, so this kill can only come from the application-level handler.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void realNameResultsReachTheGame() {
        RealNameAuth.succeed(true, false);
        RealNameAuth.fail(40001, "id mismatch");
        assertEquals(List.of("onSuccess isRealNameValid : true--isAdult = false",
                "onFail errorCode : 40001--errorMsg = id mismatch"), logs("RealNameAuthResult"));
    }

    @Test
    public void pushArrivalIsLoggedAndNotificationClickOpensTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        PushTrigger.arrive(app, 1, "t", "x", "img", "game://a", 7L);
        assertEquals(List.of("onPushArrive : from = 1--title = t--text = x--imgUrl = img--openUrl = game://a --msgId = 7"), logs("LG_Push"));

        // The click comes from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        PushTrigger.click(app, 2, "t", "d", "e", Uri.parse("game://b"), 8L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
