/*
 * Follows the app's startup chain from the manifest launcher. Each activity is built from the
 * intent the previous one started; its visible view tree is printed and any video in it is played
 * through. The chain stops at the first activity that starts nothing. After a short wait the run
 * prints the activities not finishing, the last toast, and every log line except two noisy tags.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game under Robolectric from its manifest's launcher and prints what it shows and
 * logs. Not a test (surefire runs it only when named):
 * mvn -q test -Dtest=AppStartMain -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartMain {
    @Test
    public void start() throws Exception {
        // The host plays no video: every video lasts 3 s, and frames come only as time passes.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Null when the manifest names no launcher activity, in which case the loop never runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> started = new ArrayList<>();
        while (intent != null) {
            String type = intent.getComponent().getClassName();
            // Builds whichever class the intent names through create, start and resume; asSubclass
            // fails at once if that class is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(type).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== started " + type);
            dump(activity.getWindow().getDecorView(), "  ");
            // The video is played before the isFinishing check, since a splash is expected to
            // finish only after its video.
            playVideo(activity.getWindow().getDecorView());
            if (activity.isFinishing()) {
                System.out.println("== finished " + type);
            }
            // Only the first activity started from this one is followed; a null ends the chain.
            intent = shadowOf(activity).getNextStartedActivity();
            started.add(activity);
        }
        // A short real-time pause for work on other threads before the summary.
        Thread.sleep(200);
        for (Activity activity : started) {
            if (!activity.isFinishing()) {
                System.out.println("== on screen: " + activity.getClass().getName());
            }
        }
        System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (!item.tag.equals("LifecycleMonitor") && !item.tag.equals("OverlayConfig")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    /** Hands a surface to a video view, as the screen would; lets it prepare, play and end. */
    private static void playVideo(View view) {
        // Only a TextureView that already has a listener counts as a video; group recursion goes
        // on over all children, so each such view is played in turn.
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null) {
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 1920);
            System.out.println("  (video playing)");
            // 1000 + 4000 + 100 ms carries play past a 3 s video's end and then lets short delayed
            // end work run.
            for (long millis : new long[]{1000, 4000, 100}) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) playVideo(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void dump(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A positive id with 0x7f in its top byte belongs to the app's own package, so only those
        // ids are looked up by name. This excludes NO_ID (-1) and framework ids.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
