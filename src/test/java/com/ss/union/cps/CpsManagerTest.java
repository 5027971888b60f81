/*
 * Robolectric tests of CpsManager, which reads a channel package's settings from the asset
 * lg-cps-sdk-services.json and uses them to replace ad code ids, login keys, ids and channels.
 * managerWithAsset builds a fresh manager against a context whose assets come from a temporary
 * zip, so each test picks its own JSON. tearDown puts the real application back into AppContext.
 * In CHANNEL_JSON every original ad id ends in -1 and its replacement in -9.
 */
package com.ss.union.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.account.platform.onekey.d_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;

import core.game.base.util.app.AppContext;
import sdk.internal.core.login.LgOneKeyLoginConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CpsManagerTest {

    /**
     * Each adCodeIds entry maps an originAdCodeId to its newAdCodeId, and cpSelfParams maps a
     * cpApkValue to its cpNewValue. With the push object present, the test below expects
     * isPushEnable to be true.
     */
    public static final String CHANNEL_JSON = "{\"init\":{\"normalizedId\":\"n-2\"},"
            + "\"applog\":{\"applogChannel\":\"cps_channel\"},"
            + "\"oneKeyLoginId\":{\"yidongAppId\":\"ydId\",\"yidongAppKey\":\"ydKey\"},"
            + "\"push\":{\"key\":\"v\"},"
            + "\"ad\":{\"adCodeIds\":[{\"originAdCodeId\":\"reward-1\",\"newAdCodeId\":\"reward-9\"},"
            + "{\"originAdCodeId\":\"splash-1\",\"newAdCodeId\":\"splash-9\"},"
            + "{\"originAdCodeId\":\"fallback-1\",\"newAdCodeId\":\"fallback-9\"},"
            + "{\"originAdCodeId\":\"banner-1\",\"newAdCodeId\":\"banner-9\"},"
            + "{\"originAdCodeId\":\"full-1\",\"newAdCodeId\":\"full-9\"}]},"
            + "\"cpSelfParams\":[{\"cpApkValue\":\"cpKey\",\"cpNewValue\":\"cpKeyNew\"}]}";

    /**
     * A CpsManager that read the given text as asset lg-cps-sdk-services.json (null = no asset).
     * The asset lives in a small zip handed to the context's AssetManager.
     */
    public static CpsManager managerWithAsset(String json) throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // Without an asset the real application context is used; the last test expects such a
        // manager to find no channel settings.
        if (json == null) {
            AppContext.init(app);
            return new CpsManager();
        }
        // The zip follows the APK layout, with the file under assets/, so AssetManager can open it
        // by its asset name.
        File zip = File.createTempFile("cps", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/lg-cps-sdk-services.json"));
            out.write(json.getBytes("UTF-8"));
            out.closeEntry();
        }
        // The no-argument constructor and addAssetPath are not public API, so both are reached by
        // reflection.
        final AssetManager assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, zip.getAbsolutePath());
        // The wrapper returns itself from getApplicationContext, so a caller that switches to the
        // application context still sees the zip's assets instead of the real application's.
        AppContext.init(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
        // The manager is built only after AppContext.init in both branches, so it is created with
        // the chosen context already in place.
        return new CpsManager();
    }

    /**
     * Makes the given manager the one CpsManager.getInstance() returns (null: built afresh).
     */
    public static void setInstance(CpsManager manager) throws Exception {
        // Sets the private static instance field by reflection; null is the target because the
        // field is static.
        Field field = CpsManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, manager);
    }

    @After
    public void tearDown() throws Exception {
        // Restores the real application in AppContext so the temporary asset context does not
        // carry over into later tests.
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void channelAssetReplacesAdCodeIdsIncludingSplashFallback() throws Exception {
        CpsManager cps = managerWithAsset(CHANNEL_JSON);
        assertTrue(cps.isEnable());

        LGMediationAdRewardVideoAdDTO reward = new LGMediationAdRewardVideoAdDTO();
        reward.codeID = "reward-1";
        // tryReplace changes the DTO in place and returns the same object.
        assertSame(reward, cps.tryReplace(reward));
        assertEquals("reward-9", reward.codeID);

        LGMediationAdSplashAdDTO splash = new LGMediationAdSplashAdDTO();
        splash.codeID = "splash-1";
        splash.defaultAdRitId = "fallback-1";
        // A splash DTO has both its code id and its fallback id replaced, each through its own
        // mapping.
        cps.tryReplace(splash);
        assertEquals("splash-9", splash.codeID);
        assertEquals("fallback-9", splash.defaultAdRitId);

        // A fallback id without its own mapping stays as it is.
        LGMediationAdSplashAdDTO splash2 = new LGMediationAdSplashAdDTO();
        splash2.codeID = "splash-1";
        splash2.defaultAdRitId = "fallback-unmapped";
        cps.tryReplace(splash2);
        assertEquals("splash-9", splash2.codeID);
        assertEquals("fallback-unmapped", splash2.defaultAdRitId);

        AdSlot slot = new AdSlot.Builder().setCodeId("full-1").build();
        // AdSlot code ids are replaced too; the test reads the id from the slot that tryReplace
        // returns.
        assertEquals("full-9", cps.tryReplace(slot).getCodeId());

        // The configured normalizedId wins over the one passed in; with no asset, the passed id
        // comes back, as the last test shows.
        assertEquals("n-2", cps.getNormalizedId("n-1"));
        assertTrue(cps.isPushEnable());
        LgOneKeyLoginConfig login = new LgOneKeyLoginConfig();
        login.mobileAppId = "gameId";
        // Only the mobile id and key are replaced, in place on the same object.
        // getOneKeyLoginConfig likewise returns the same d_2 with field a set to the channel id.
        assertSame(login, cps.getLGOneKeyLoginConfig(login));
        assertEquals("ydId", login.mobileAppId);
        assertEquals("ydKey", login.mobileAppKey);
        d_2 carrier = new d_2();
        assertSame(carrier, cps.getOneKeyLoginConfig(carrier));
        assertEquals("ydId", carrier.a);
    }

    @Test
    public void appLogChannelPrecedence() throws Exception {
        // simple CPS channel first; such a package replaces no ad ids.
        CpsManager simple = managerWithAsset("{\"simpleCps\":\"simple_ch\",\"applog\":{\"applogChannel\":\"cps_channel\"}}");
        // A simpleCps value marks a simple channel. isEnable is then false, so tryReplace leaves
        // ids unchanged, and that value becomes the applog channel ahead of applog.applogChannel.
        assertTrue(simple.isSimpleCpsChannel());
        assertFalse(simple.isEnable());
        assertEquals("simple_ch", simple.getAppLogChannel("game_ch"));
        LGMediationAdRewardVideoAdDTO reward = new LGMediationAdRewardVideoAdDTO();
        reward.codeID = "reward-1";
        simple.tryReplace(reward);
        assertEquals("reward-1", reward.codeID);

        // then the configured applog channel, then the game's own.
        assertEquals("cps_channel", managerWithAsset(CHANNEL_JSON).getAppLogChannel("game_ch"));
        // An asset with neither key falls back to the channel the game passed in.
        assertEquals("game_ch", managerWithAsset("{\"ad\":{}}").getAppLogChannel("game_ch"));
    }

    @Test
    public void cpReplaceNeedsAMapping() throws Exception {
        CpsManager cps = managerWithAsset(CHANNEL_JSON);
        // cpReplace maps a cpApkValue to its cpNewValue; an unmapped value throws a
        // RuntimeException whose message names that value.
        assertEquals("cpKeyNew", cps.cpReplace("cpKey"));
        try {
            cps.cpReplace("otherKey");
            fail("cpReplace without a mapping must throw");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("otherKey"));
        }
    }

    @Test
    public void noAssetPassesEverythingThrough() throws Exception {
        // With no asset every lookup returns its input: the ids, channel, login config and
        // normalized id all stay untouched.
        CpsManager cps = managerWithAsset(null);
        assertFalse(cps.isEnable());
        assertFalse(cps.isSimpleCpsChannel());
        LGMediationAdSplashAdDTO splash = new LGMediationAdSplashAdDTO();
        splash.codeID = "splash-1";
        splash.defaultAdRitId = "fallback-1";
        cps.tryReplace(splash);
        assertEquals("splash-1", splash.codeID);
        assertEquals("fallback-1", splash.defaultAdRitId);
        assertEquals("game_ch", cps.getAppLogChannel("game_ch"));
        LgOneKeyLoginConfig login = new LgOneKeyLoginConfig();
        assertSame(login, cps.getLGOneKeyLoginConfig(login));
        assertEquals("n-1", cps.getNormalizedId("n-1"));
    }
}
