package com.ss.union.sdk.splash_effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashEffectTest {
    private final CountDownLatch finished = new CountDownLatch(1);
    private ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(3000, 0);

    @Before
    public void newProcess() throws Exception {
        // As in a new process: the splash is neither registered nor over yet.
        for (String flag : new String[]{"registered", "started"}) {
            Field field = SplashEffectManager.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.set(null, false);
        }
        SplashEffectManager.registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        SplashEffectManager.setSplashBrandEffectListener(finished::countDown);
        ShadowMediaPlayer.setMediaInfoProvider(source -> video);
    }

    private static Intent firstGameActivityStarts() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = shadowOf(game).getNextStartedActivity();
        // Only the first activity gets the splash.
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return intent;
    }

    private static long launchVideoEvents() {
        return ShadowLog.getLogsForTag("EventTracker").stream()
                .filter(item -> item.msg.startsWith("ohayoo_sdk_launchvideo")).count();
    }

    private static TextureView findVideo(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextureView found = findVideo(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void playsThenEnds(ActivityController<? extends SplashEffectBaseActivity> controller) throws Exception {
        SplashEffectBaseActivity splash = controller.get();
        findVideo(splash.getWindow().getDecorView()).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        assertEquals(1, launchVideoEvents());
    }

    @Test
    public void portraitSplashPlaysBlocksBackAndNotifiesWhenVideoEnds() throws Exception {
        Intent intent = firstGameActivityStarts();
        assertEquals(SplashEffectPortraitActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SplashEffectPortraitActivity> controller =
                Robolectric.buildActivity(SplashEffectPortraitActivity.class, intent).setup();
        SplashEffectBaseActivity splash = controller.get();
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        playsThenEnds(controller);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashEndsOnVideoError() throws Exception {
        video = new ShadowMediaPlayer.MediaInfo(60000, 0);
        video.scheduleErrorAtOffset(3000, 1, -1004);
        Intent intent = firstGameActivityStarts();
        assertEquals(SplashEffectLandscapeActivity.class.getName(), intent.getComponent().getClassName());
        playsThenEnds(Robolectric.buildActivity(SplashEffectLandscapeActivity.class, intent).setup());
    }

    @Test
    public void leavingTheSplashEndsIt() throws Exception {
        ActivityController<SplashEffectPortraitActivity> controller =
                Robolectric.buildActivity(SplashEffectPortraitActivity.class, firstGameActivityStarts()).setup();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(finished.await(5, TimeUnit.SECONDS));
    }
}
