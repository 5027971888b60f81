/*
 * Tests the mediation ad service end to end inside Robolectric: each test loads an ad through the
 * service, keeps the loaded object in `loaded`, attaches an interaction callback and drives the
 * resulting views, dialogs or windows by clicking labelled text. Every listener and callback call
 * is written to `events`, so the order of callbacks can be checked with a single string
 * comparison. Load results and timers are only delivered when the paused main looper is run with
 * `idle()` or `idleFor()`. The SDK is initialised once in `setUp` and its service is shared by all
 * tests.
 */
package com.ss.union.sdk.ad_mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.cps.CpsManagerTest;
import com.ss.union.game.sdk.SdkManager;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.ad_mediation.slot.AdSlots;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.sdk.ad_mediation.views.LGMediationAdDislike;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTAdDislike;

import core.game.base.common.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediationAdServiceTest {

    /**
     * Built through `setup()`, so it has already been created, started and resumed; it hosts every
     * ad and gives `dto()` its context.
     */
    private Activity activity;
    /**
     * Taken from `SdkManager` after init; loads made before init are answered with an error, as
     * `loadsBeforeInitAnswerMinus204` shows.
     */
    private LGMediationAdService service;
    /** Every listener and callback call, in order. */
    private final List<String> events = new ArrayList<>();
    /**
     * Set by a load listener's success callback and cast by the test to the ad type it requested;
     * it stays null if the load failed or has not been delivered yet.
     */
    private Object loaded;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only initialises when the SDK is not already initialised, so an init from an earlier
        // test is reused; `idle()` runs the work the init posted to the main looper before the
        // assertion checks it.
        if (!SdkManager.isInitialized()) {
            SdkManager.initWithConfig(activity, new SdkConfig().setAppId("1234").setGameName("game"));
            idle();
        }
        assertTrue(SdkManager.isInitialized());
        service = SdkManager.getMediationAdService();
    }

    /**
     * Runs every main-looper task that is due now; load callbacks and click results reach the
     * listeners only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock as well as running tasks, so delayed work such as video completion
     * or the splash countdown also fires.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Fills the fields that every ad request shares and returns the same object for chaining; the
     * 600×150 expected size is what the banner later uses as its layout width and height.
     */
    private <T extends LGMediationAdBaseConfigAdDTO> T dto(T dto, String codeId) {
        dto.context = activity;
        dto.codeID = codeId;
        dto.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(600, 150);
        dto.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
        return dto;
    }

    /**
     * Depth-first search that returns the first `TextView` whose text equals `text`, or null when
     * there is none, so a missing label makes the following `performClick()` fail with a
     * `NullPointerException`.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Writes the private static `initialized` flag of `SdkManager` through reflection, because the
     * test has to make the SDK look uninitialised without tearing it down.
     */
    private static void setInitialized(boolean value) throws Exception {
        Field field = SdkManager.class.getDeclaredField("initialized");
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void bannerWithChannelAssetShowsAtMarginsAndCloseRemovesIt() throws Exception {
        // Installs a CPS manager with a channel asset for the load only; the `finally` clears it
        // again so later tests load without the channel data.
        CpsManagerTest.setInstance(CpsManagerTest.managerWithAsset(CpsManagerTest.CHANNEL_JSON));
        LGMediationAdNativeBannerAdDTO dto = dto(new LGMediationAdNativeBannerAdDTO(), "banner-1");
        dto.allowShowCloseBtn = true;
        try {
            service.loadBannerAd(activity, dto, new LGMediationAdService.MediationBannerAdListener() {
                public void onError(int code, String message) { events.add("error " + code); }
                public void onBannerAdLoad(LGMediationAdBannerAd ad) { loaded = ad; }
            });
            idle();
        } finally {
            CpsManagerTest.setInstance(null);
        }
        // The load rewrote the request's code id from "banner-1" to the channel's "banner-9",
        // which shows the channel asset overrides the caller's value.
        assertEquals("banner-9", dto.codeID);
        LGMediationAdBannerAd banner = (LGMediationAdBannerAd) loaded;
        banner.setInteractionCallback(new LGMediationAdBannerAd.InteractionCallback() {
            public void onAdClicked() { events.add("click"); }
            public void onAdShow() { events.add("show"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdLeftApplication() { events.add("left"); }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // Adds exactly one container to the content view; its margins come from the `show`
        // arguments (20, 40) and its size comes from the DTO's 600×150.
        banner.show(activity, 20, 40);
        assertEquals(before + 1, content.getChildCount());
        View container = content.getChildAt(before);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        assertEquals(20, lp.leftMargin);
        assertEquals(40, lp.topMargin);
        assertEquals(600, lp.width);
        assertEquals(150, lp.height);
        // the view was built for the channel's code id
        assertNotNull(find(container, "Banner banner-9"));

        // Clicking the close label removes the container and reports `closed`; the event list
        // holds no `click`, so closing is not counted as an ad click.
        find(container, "关闭").performClick();
        idle();
        assertEquals(before, content.getChildCount());
        assertEquals("[show, closed]", events.toString());
    }

    @Test
    public void fullScreenVideoRelaysEventsAndNeedsCallback() {
        service.loadFullScreenVideoAd(activity, dto(new LGMediationAdFullScreenVideoAdDTO(), "full-1"),
                new LGMediationAdService.MediationFullScreenVideoAdListener() {
                    public void onError(int code, String message) { events.add("error " + code); }
                    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad) { loaded = ad; }
                });
        idle();
        LGMediationAdFullScreenVideoAd ad = (LGMediationAdFullScreenVideoAd) loaded;
        assertTrue(ad.isReady());
        // Showing before an interaction callback has been set throws a `NullPointerException`, so
        // callers must attach the callback before they call `showFullScreenVideoAd`.
        try {
            ad.showFullScreenVideoAd(activity);
            fail("show without a callback must throw");
        } catch (NullPointerException expected) {
        }
        ad.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
            public void onFullVideoAdShow() { events.add("show"); }
            public void onFullVideoAdClick() { events.add("click"); }
            public void onFullVideoAdClosed() { events.add("closed"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError() { events.add("error"); }
            public void onSkippedVideo() { events.add("skip"); }
        });
        ad.showFullScreenVideoAd(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the label that carries the code id counts as an ad click; the 6 s advance that
        // follows is enough for the video to report completion.
        find(dialog.getWindow().getDecorView(), "全屏视频 full-1").performClick();
        idleFor(6000);
        find(dialog.getWindow().getDecorView(), "关闭").performClick();
        idle();
        assertEquals("[show, click, complete, closed]", events.toString());

        // a failed load reaches the listener with the SDK's code
        Activity gone = Robolectric.buildActivity(Activity.class).setup().get();
        gone.finish();
        service.loadFullScreenVideoAd(gone, dto(new LGMediationAdFullScreenVideoAdDTO(), "full-2"),
                new LGMediationAdService.MediationFullScreenVideoAdListener() {
                    public void onError(int code, String message) { events.add("error " + code); }
                    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad) { events.add("loaded"); }
                });
        idle();
        assertEquals("error " + AdError.ERROR_CODE_ACTIVITY_UNAVAILABLE, events.get(events.size() - 1));
    }

    @Test
    public void rewardVideoVerifiesRewardAmountAndName() {
        LGMediationAdRewardVideoAdDTO dto = dto(new LGMediationAdRewardVideoAdDTO(), "reward-1");
        dto.rewardName = "gold";
        dto.rewardAmount = 5;
        service.loadRewardVideoAd(activity, dto, new LGMediationAdService.MediationRewardVideoAdListener() {
            public void onError(int code, String message) { events.add("error " + code); }
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) { loaded = ad; }
        });
        idle();
        LGMediationAdRewardVideoAd ad = (LGMediationAdRewardVideoAd) loaded;
        ad.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
            public void onRewardedAdShow() { events.add("show"); }
            public void onRewardClick() { events.add("click"); }
            public void onRewardedAdClosed() { events.add("closed"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError() { events.add("error"); }
            public void onSkippedVideo() { events.add("skip"); }
            // `amount` is a float, so the requested `rewardAmount` of 5 is logged as "5.0";
            // `verify` is true and the name is the DTO's `rewardName`.
            public void onRewardVerify(boolean verify, float amount, String name) {
                events.add("reward " + verify + " " + amount + " " + name);
            }
        });
        ad.showRewardVideoAd(activity);
        idleFor(6000);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭").performClick();
        idle();
        assertEquals("[show, complete, reward true 5.0 gold, closed]", events.toString());
        // Once shown and closed, the ad no longer reports ready, so each load supports a single
        // showing.
        assertTrue(!ad.isReady());
    }

    @Test
    public void splashSkipDismissesExactlyOnce() {
        service.loadSplashAd(activity, dto(new LGMediationAdSplashAdDTO(), "splash-1"),
                new LGMediationAdService.MediationSplashAdListener() {
                    public void onError(int code, String message) { events.add("error " + code); }
                    public void onSplashAdLoad(LGMediationAdSplashAd ad) { loaded = ad; }
                });
        idle();
        LGMediationAdSplashAd ad = (LGMediationAdSplashAd) loaded;
        ad.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {
            public void onAdClicked() { events.add("click"); }
            public void onAdShow() { events.add("show"); }
            public void onAdSkip() { events.add("skip"); }
            public void onAdDismiss() { events.add("dismiss"); }
        });
        ad.showAd(activity);
        idle();
        // The splash is added as its own window through the window manager rather than into the
        // content view; the view added last is taken as the splash.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View window = windows.get(windows.size() - 1);
        assertNotNull(find(window, "开屏广告 splash-1"));
        find(window, "跳过").performClick();
        // After the skip, 6 s more of looper time passes; the event list still holds only one
        // `dismiss`, so the countdown does not dismiss the splash a second time.
        idleFor(6000);
        ad.destroy();
        assertEquals("[show, skip, dismiss]", events.toString());
        assertTrue(!((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().contains(window));
    }

    @Test
    public void loadsBeforeInitAnswerMinus204() throws Exception {
        // The flag is put back in `finally`, so a failed assertion cannot leave the shared SDK
        // marked uninitialised for the tests that follow.
        setInitialized(false);
        try {
            service.loadRewardVideoAd(activity, dto(new LGMediationAdRewardVideoAdDTO(), "reward-1"),
                    new LGMediationAdService.MediationRewardVideoAdListener() {
                        public void onError(int code, String message) { events.add("reward " + code); }
                        public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) { events.add("loaded"); }
                    });
            service.loadSplashAd(activity, dto(new LGMediationAdSplashAdDTO(), "splash-1"),
                    new LGMediationAdService.MediationSplashAdListener() {
                        public void onError(int code, String message) { events.add("splash " + code); }
                        public void onSplashAdLoad(LGMediationAdSplashAd ad) { events.add("loaded"); }
                    });
            idle();
        } finally {
            setInitialized(true);
        }
        // Both loads fail through `onError` with code -204, in the order they were called, and
        // neither reaches its load callback.
        assertEquals("[reward -204, splash -204]", events.toString());
    }

    @Test
    public void adSlotsRejectMissingDtoContextOrCodeId() {
        LGMediationAdRewardVideoAdDTO noContext = dto(new LGMediationAdRewardVideoAdDTO(), "reward-1");
        noContext.context = null;
        LGMediationAdSplashAdDTO noCode = dto(new LGMediationAdSplashAdDTO(), "");
        // The three builders reject a null DTO, a DTO with no context and a DTO with an empty code
        // id, each by throwing `IllegalArgumentException`.
        Runnable[] calls = {
                () -> AdSlots.createFullScreenSlot(null),
                () -> AdSlots.createRewardSlot(noContext),
                () -> AdSlots.createSplashSlot(noCode),
        };
        for (Runnable call : calls) {
            try {
                call.run();
                fail("must reject");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void dislikeRelaysSelectionAndCancel() {
        // Wraps the SDK's dislike object with the options "a" and "b"; the wrapper passes the
        // dialog's results on to its own callback.
        LGMediationAdDislike dislike = new LGMediationAdDislike(new TTAdDislike(activity, new String[]{"a", "b"}));
        dislike.setDislikeInteractionCallback(new LGMediationAdDislike.InteractionCallback() {
            public void onSelected(int position, String value) { events.add(position + " " + value); }
            public void onCancel() { events.add("cancel"); }
        });
        dislike.showDislikeDialog();
        // Picking item 1 on the alert list reports position 1 and its value "b"; the second dialog
        // is cancelled instead and reports `onCancel`.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        dislike.showDislikeDialog();
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("[1 b, cancel]", events.toString());
    }
}
