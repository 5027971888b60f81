/*
 * Static entry point for the splash video. launchFromActivity marks a launch as pending and starts
 * the portrait or landscape activity. That activity calls attachPlayer, which builds a player
 * through playerFactory, adds its view, points it at a raw video resource and starts it. When the
 * activity finishes, or starting it fails, onSplashStarted runs SplashFinishNotifier through
 * TaskExecutor to call and clear pendingListener. reportLaunchVideoShown sends one tracking event
 * per pending launch.
 */
package com.ss.union.sdk.splash_effect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.ss.union.game.sdk.R;
import com.ss.union.gamecommon.util.ActivityUtils;
import com.ss.union.login.sdk.callback.LGSplashBrandEffectListener;

import java.util.HashMap;
import java.util.Map;

import core.infra.base.data.analytics.event.EventTracker;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

public class SplashEffectManager {
    /**
     * Builds the player for a render type; the default maps 0 to a texture-view player.
     */
    interface PlayerFactory {
        VideoPlayer createPlayer(Context context, int renderType);
    }

    private static volatile boolean registered = false;
    private static volatile boolean started = false;

    // 是否等待启动视频开屏
    private static boolean launchVideoPending = false;
    // 开屏特效结束时回调
    static LGSplashBrandEffectListener pendingListener;

    private static PlayerFactory playerFactory = new DefaultPlayerFactory();

    private static String portraitVideo = "lg_splash_effect_portrait.mp4";
    private static String landscapeVideo = "lg_splash_effect_landscape.mp4";

    /**
     * 启动播放开屏特效视频的 activity
     */
    public static void launchSplashActivity(final Activity activity, boolean isPortrait) {
        Intent intent = new Intent(activity, isPortrait ? SplashEffectPortraitActivity.class : SplashEffectLandscapeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // If starting fails, SplashPlayCallback calls onSplashStarted so the game's listener is
        // still notified.
        ActivityUtils.startActivity(activity, intent, new SplashPlayCallback());
        activity.overridePendingTransition(0,0);
    }

    /**
     * 上报开屏视频展示事件
     */
    public static void reportLaunchVideoShown() {
        // The flag is cleared before tracking, so each pending launch reports at most once, even
        // when tracking throws.
        if (launchVideoPending) {
            launchVideoPending = false;
            try {
                Map<String, String> map = new HashMap<>();
                map.put("launchvideo_show", "video_show");
                EventTracker.track("ohayoo_sdk_launchvideo", map);
            } catch (Exception e) {
                // 忽略埋点错误
            }
        }
    }

    static void launchFromActivity(Activity activity, boolean isPortrait) {
        launchVideoPending = true;
        launchSplashActivity(activity, isPortrait);
    }

    public static void registerLifecycleCallbacks(Application application) {
        // Later calls return here, so repeated calls add no further callbacks.
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new SplashLifecycleCallbacks(application));
    }

    public static void onSplashStarted() {
        started = true;
        // The notifier calls pendingListener at most once per setting, because it clears the field
        // after calling it.
        TaskExecutor.getInstance().execute(new SplashFinishNotifier());
    }

    /**
     * The game's listener for the end of the splash.
     */
    public static void setSplashBrandEffectListener(LGSplashBrandEffectListener listener) {
        // A listener set again before the splash ends replaces the earlier one, which is then
        // never called.
        pendingListener = listener;
    }

    public static String getVideoUri(Context context) {
        String uriPrefix = "android.resource://" + context.getPackageName() + "/";
        // Any orientation other than portrait, including undefined, uses the landscape video.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return uriPrefix + getRawResourceId(context, "lg_splash_effect_portrait", R.raw.lg_splash_effect_portrait);
        } else {
            return uriPrefix + getRawResourceId(context, "lg_splash_effect_landscape", R.raw.lg_splash_effect_landscape);
        }
    }

    /**
     * getIdentifier looks the name up under the app's package, and a result of 0 or a thrown
     * exception falls back to the compiled R.raw id. For example, with no raw resource named
     * lg_splash_effect_portrait the lookup returns 0, so R.raw.lg_splash_effect_portrait is used.
     */
    private static int getRawResourceId(Context context, String rawResourceName, int defaultId) {
        try {
            int rawId = context.getResources().getIdentifier(rawResourceName, "raw", context.getPackageName());
            if (rawId != 0) {
                return rawId;
            }
        } catch (Exception ignored) {
        }
        return defaultId;
    }

    public static VideoPlayer attachPlayer(ViewGroup parent) {
        Context context = parent.getContext();
        VideoPlayer player = playerFactory.createPlayer(parent.getContext(), 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The view fills the parent and is added before the URI is set and playback starts.
        parent.addView(player.getView(), params);
        player.setUri(getVideoUri(context));
        player.start();

        return player;
    }
}
