/*
 * Checks the brand splash that SplashEffectManager puts in front of the first activity an app
 * starts. It covers which orientation's splash is chosen, that Back cannot leave it, and that it
 * finishes and notifies its listener in four cases: the video ends, errors in play, cannot be
 * opened, or the user leaves. newProcess resets the manager's private registered flag and
 * registers it again on the test application. It also feeds Robolectric's media player from the
 * video field and pauses the choreographer, so the video view advances only when idle() moves the
 * main looper clock.
 */
package com.ss.union.sdk.splash_effect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashEffectTest {
    /**
     * Count of one: the first end report opens await, and later calls change nothing.
     */
    private final CountDownLatch finished = new CountDownLatch(1);
    /**
     * 3000 ms long with no preparation delay; the landscape test swaps it before the splash opens
     * its source.
     */
    private ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(3000, 0);

    @Before
    public void newProcess() throws Exception {
        // As in a new process: no splash registered yet.
        Field registered = SplashEffectManager.class.getDeclaredField("registered");
        registered.setAccessible(true);
        // The field is static, hence the null target.
        registered.set(null, false);
        SplashEffectManager.registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        // The lambda reads the field at each call, not once here, so a MediaInfo assigned later in
        // a test is the one used.
        ShadowMediaPlayer.setMediaInfoProvider(source -> video);
        // Frames come only as time passes (the video view asks for one each frame).
        ShadowChoreographer.setPaused(true);
    }

    private static Intent firstGameActivityStarts() {
        // setup() takes a plain activity through create, start and resume; the splash intent is
        // read from that activity's own queue.
        Intent intent = shadowOf(Robolectric.buildActivity(Activity.class).setup().get()).getNextStartedActivity();
        // (When this app registered on its own start too, it asked twice.)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Only the first activity gets the splash.
        Robolectric.buildActivity(Activity.class).setup();
        // Null proves that a second activity triggers no splash.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return intent;
    }

    private static TextureView findVideo(View view) {
        // Searches depth-first: children come before the view itself, and the first TextureView in
        // child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextureView found = findVideo(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof TextureView ? (TextureView) view : null;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void playsThenEnds(ActivityController<? extends SplashEffectBaseActivity> controller) throws Exception {
        SplashEffectBaseActivity splash = controller.get();
        SplashEffectManager.setSplashBrandEffectListener(finished::countDown);
        // Hands a 1080x1920 surface to the video view as a window would, which is what starts
        // playback.
        findVideo(splash.getWindow().getDecorView()).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        // Timed from the splash's launch, not from the epoch.
        String canvas = ShadowLog.getLogsForTag("开屏特效").stream()
                .filter(item -> item.msg.contains("获取画布耗时毫秒：")).findFirst().get().msg;
        // The number after the full-width colon is in milliseconds. A value under a minute shows
        // it was measured from the splash's launch, since a count from the epoch would be huge.
        assertTrue(Long.parseLong(canvas.substring(canvas.indexOf('：') + 1)) < 60000);
        // With a 3000 ms video the splash is still up after 2000 ms and has finished by 6000 ms;
        // the landscape video errors at 3000 ms and meets the same window.
        idle(2000);
        assertFalse(splash.isFinishing());
        idle(4000);
        assertTrue(splash.isFinishing());
        // The end is reported 20 ms after finish.
        idle(100);
        // await waits only in real time; the delayed report itself was run by the idle above.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        // Exactly one launch-video event, seen through the Logcat lines that AppLog writes here.
        assertEquals(1, ShadowLog.getLogsForTag("AppLog").stream()
                .filter(item -> item.msg.startsWith("onEventV3 ohayoo_sdk_launchvideo")).count());
    }

    @Test
    public void portraitSplashPlaysBlocksBackAndNotifiesWhenVideoEnds() throws Exception {
        Intent intent = firstGameActivityStarts();
        assertEquals(SplashEffectPortraitActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashEffectPortraitActivity> splash = Robolectric.buildActivity(SplashEffectPortraitActivity.class, intent).setup();
        // A true return means the Back key was consumed; onBackPressed is then called directly as
        // well, and neither may finish the splash.
        assertTrue(splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        splash.get().onBackPressed();
        assertFalse(splash.get().isFinishing());
        playsThenEnds(splash);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashEndsOnVideoError() throws Exception {
        video = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // Schedules an error at 3000 ms, long before the 60000 ms length, so play ends by error,
        // not by completion.
        video.scheduleErrorAtOffset(3000, 1, -1004);
        Intent intent = firstGameActivityStarts();
        assertEquals(SplashEffectLandscapeActivity.class.getName(), intent.getComponent().getClassName());
        playsThenEnds(Robolectric.buildActivity(SplashEffectLandscapeActivity.class, intent).setup());
    }

    @Test
    public void splashEndsWhenItsVideoCannotBeOpened() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Ties an IOException to the exact data source built from the manager's video URI, so
        // opening it fails. No surface is given in this case.
        ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(app,
                android.net.Uri.parse(SplashEffectManager.getVideoUri(app))), new java.io.IOException("no video"));
        ActivityController<SplashEffectPortraitActivity> splash = Robolectric.buildActivity(SplashEffectPortraitActivity.class, firstGameActivityStarts()).setup();
        SplashEffectManager.setSplashBrandEffectListener(finished::countDown);
        idle(100);
        assertTrue(splash.get().isFinishing());
        idle(100);
        assertTrue(finished.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void leavingTheSplashEndsIt() throws Exception {
        ActivityController<SplashEffectPortraitActivity> splash = Robolectric.buildActivity(SplashEffectPortraitActivity.class, firstGameActivityStarts()).setup();
        SplashEffectManager.setSplashBrandEffectListener(finished::countDown);
        // Pause then resume, as when the user leaves the app and comes back.
        splash.pause().resume();
        assertTrue(splash.get().isFinishing());
        idle(100);
        assertTrue(finished.await(5, TimeUnit.SECONDS));
    }
}
