/*
 * Lazily created singleton answering the substitution queries of ICpsInject. Its constructor reads
 * the asset "lg-cps-sdk-services.json" once, and that result puts it in one of three states. On a
 * read or parse failure, the defaults stay: enabled false and an empty CpsConfig. With a non-empty
 * "simpleCps" string, only the app-log channel is replaced and enabled stays false. Otherwise a
 * full CpsConfig is built and enabled becomes true. Ad replacement checks enabled, while the other
 * lookups read the config in every state and find only defaults outside full mode.
 */
package com.ss.union.cps;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.account.platform.onekey.d_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.ss.union.gamecommon.util.TextUtil;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import core.game.base.util.app.AppContext;
import sdk.internal.core.login.LgOneKeyLoginConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class CpsManager implements ICpsInject {

    private static CpsManager instance;

    private boolean enabled = false;
    private boolean simpleCpsEnabled = false;
    private String  simpleCpsChannel = "";
    private CpsConfig config;

    /**
     * Double-checked creation; the first caller pays for reading and parsing the asset on its own
     * thread.
     */
    public static CpsManager getInstance() {
        if (instance == null) {
            synchronized (CpsManager.class) {
                if (instance == null) {
                    instance = new CpsManager();
                }
            }
        }
        return instance;
    }

    private void init() {
        long t0 = System.currentTimeMillis();
        loadConfig(AppContext.getContext());
        long t1 = System.currentTimeMillis();
        CpsLogger.logDebug("CPS初始化耗时："+(t1-t0)+"ms");
    }

    @Override
    public String cpReplace(String cpParam) {
        // A missing or empty mapping always ends in a RuntimeException: in debug mode
        // logErrorOrThrow throws it, otherwise the next statement does.
        String v = config.cpSelfParamMap.get(cpParam);

        if (TextUtils.isEmpty(v)) {
            CpsLogger.logErrorOrThrow("cp替换三方sdk参数失败:参数="+cpParam);
            throw new RuntimeException("cp替换三方sdk参数失败:参数="+cpParam);
        }

        CpsLogger.logDebug("cpReplace替换参数: 参数"+cpParam+"====>"+v);

        return v;
    }

    @Override
    public String getAppLogChannel(String appLogChannel) {
        String newChannel = resolveAppLogChannel(appLogChannel);
        CpsLogger.logDebug("获取appLog的channel: 旧的channel:"+appLogChannel+",新的channel:"+newChannel);
        return newChannel;
    }

    @Override
    public LgOneKeyLoginConfig getLGOneKeyLoginConfig(LgOneKeyLoginConfig config) {
        CpsLogger.logDebug("getLGOneKeyLoginConfig：一键登录替换开始");

        // A null input is returned as null, with no substitution attempted.
        if (config == null) {
            CpsLogger.logDebug("getLGOneKeyLoginConfig：一键登录return,cp自己没有配置一键登录");
            return null;
        }

        if (!this.config.isOneKeyLoginEnabled()) {
            CpsLogger.logDebug("getLGOneKeyLoginConfig：一键登录return,cps包没有一键登录参数");
            return config;
        }

        // Only the yidong pair is written into the caller's object, which is returned itself.
        config.setAppIdAndKey(this.config.yidongAppId, this.config.yidongAppKey);

        return config;
    }

    @Override
    public String getNormalizedId(String normalizedId) {
        CpsLogger.logDebug("getNormalizedId: "+config.normalizedId);
        // Falls back to the caller's value when the config has none, e.g. config "" and input
        // "abc" gives "abc".
        return TextUtils.isEmpty(config.normalizedId) ? normalizedId : config.normalizedId;
    }

    @Override
    public d_2 getOneKeyLoginConfig(d_2 config) {
        CpsLogger.logDebug("getOneKeyLoginConfig：一键登录替换开始");

        if (config == null) {
            CpsLogger.logDebug("getOneKeyLoginConfig：一键登录return,cp自己没有配置一键登录");
            return null;
        }

        if (!this.config.isOneKeyLoginEnabled()) {
            CpsLogger.logDebug("getOneKeyLoginConfig：一键登录return,cps包没有一键登录参数");
            return config;
        }

        // Same flow as getLGOneKeyLoginConfig, applied to the d_2 object through its a method.
        config.a(this.config.yidongAppId, this.config.yidongAppKey);

        return config;
    }

    @Override
    public boolean isEnable() {
        // True only after a full, non-simple config was parsed.
        return enabled;
    }

    @Override
    public boolean isPushEnable() {
        CpsLogger.logDebug("cps有push： "+config.pushEnabled);
        return config.pushEnabled;
    }

    @Override
    public boolean isSimpleCpsChannel() {
        return simpleCpsEnabled;
    }

    @Override
    public <T extends LGMediationAdBaseConfigAdDTO> T tryReplace(T config) {
        // Outside full mode the DTO passes through untouched, including in simple-channel mode.
        if (!isEnable()) {
            return config;
        }

        String adCodeId = this.config.adCodeIdMap.get(config.codeID);

        // With no mapping, debug mode throws from logErrorOrThrow; otherwise the DTO is returned
        // unchanged.
        if(TextUtils.isEmpty(adCodeId)) {
            CpsLogger.logErrorOrThrow("找不到对应的广告位id:"+config.codeID);
            return config;
        }
        CpsLogger.logDebug("替换广告位id成功: 旧的广告位id:"+config.codeID+",新的广告位id:"+adCodeId);

        // The argument is changed in place; the same object is returned.
        config.codeID = adCodeId;

        if (config instanceof LGMediationAdSplashAdDTO) {
            CpsLogger.logDebug("开屏广告，需要替换兜底id");

            LGMediationAdSplashAdDTO splashAd = (LGMediationAdSplashAdDTO)config;
            String defaultAdRitId = splashAd.defaultAdRitId;
            // The splash fallback id uses the same map, and a missing mapping only logs and keeps
            // the old id.
            String newDefaultCodeId = this.config.adCodeIdMap.get(defaultAdRitId);

            if (!TextUtils.isEmpty(newDefaultCodeId)) {
                CpsLogger.logDebug("替换兜底广告位id成功: 旧的广告位id:"+defaultAdRitId+",新的广告位id:"+newDefaultCodeId);
                splashAd.defaultAdRitId = newDefaultCodeId;
            } else {
                CpsLogger.logDebug("替换兜底广告位id失败: 旧的兜底广告位id:"+defaultAdRitId);
            }
        }

        return config;
    }

    /**
     * The empty config is set first so the getters still work when loadConfig fails before
     * assigning one.
     */
    CpsManager() {
        config = new CpsConfig();
        init();
    }

    private String resolveAppLogChannel(String channel) {
        // Simple mode wins over everything. For example, simpleCps "x" returns "x" even if
        // applogChannel is also set. Otherwise the configured channel is used when non-empty, else
        // the caller's.
        if(simpleCpsEnabled) {
            return simpleCpsChannel;
        }

        if (TextUtils.isEmpty(config.applogChannel)) {
            return channel;
        }

        return config.applogChannel;
    }
    private static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // Copies 8192-byte chunks until read returns -1, then decodes all bytes at once as UTF-8.
        for(int i = inputStream.read(b); i != -1; i = inputStream.read(b)) {
            bo.write(b, 0, i);
        }
        return bo.toString("UTF-8");
    }

    private static JSONObject parseJsonObject(String value) throws Exception {
        try {
            return new JSONObject(value);
        } catch (Exception e) {
            // Plain JSON is tried first; if it fails, the text goes through TextUtil.decode and is
            // parsed again, and a second failure propagates to loadConfig.
            value = TextUtil.decode(value);
            CpsLogger.logDebug("解析sdk参数成功： "+value);
            return new JSONObject(value);
        }
    }

    private boolean loadConfig(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("lg-cps-sdk-services.json");

            JSONObject configJson = parseJsonObject(readStream(inputStream));

            // The simple check runs before the full parse, so in simple mode config stays empty
            // and enabled stays false.
            if(applySimpleCps(configJson)) {
                CpsLogger.logDebugTagged("初始化cps配置成功","简单的CPS渠道");
                return true;
            }

            config = new CpsConfig(configJson);
            enabled = true;

            CpsLogger.logDebugTagged("初始化cps配置成功","换参数的CPS渠道");

            return true;

        } catch (Exception e) {
            // Any failure, including a missing asset, is logged only in debug mode and leaves the
            // default state.
            CpsLogger.logDebugException("初始化cps配置失败，若未接入cps渠道可忽略此异常", Log.getStackTraceString(e),e);
        } finally {
            if (inputStream != null) {
                try {
                    // Errors from closing are ignored so they cannot replace the method's result.
                    inputStream.close();
                } catch (Throwable ex) {
                }
            }
        }
        return false;
    }

    /**
     * Returns true only for a non-empty "simpleCps" string; an empty or missing one leaves both
     * fields as they were.
     */
    private boolean applySimpleCps(JSONObject config) {
        String channel = config.optString("simpleCps");
        if(!TextUtils.isEmpty(channel)) {
            simpleCpsEnabled = true;
            simpleCpsChannel = channel;
        }
        return simpleCpsEnabled;
    }

    @Override
    public String replace(String paramName) {
         // Returns the input unchanged in every state.
         return paramName;
    }


    @Override
    public AdSlot tryReplace(AdSlot adSlot) {
        // Same rules as the DTO overload: full mode only, and a missing mapping throws in debug
        // mode and otherwise returns the slot as is.
        if (!isEnable()) {
            return adSlot;
        }

        String newId = config.adCodeIdMap.get(adSlot.getCodeId());

        if(TextUtils.isEmpty(newId)) {
            CpsLogger.logErrorOrThrow("找不到对应的广告位id:"+adSlot.getCodeId());
            return adSlot;
        }

        CpsLogger.logDebug("开始替换广告位id: 旧的广告位id:"+ adSlot.getCodeId()+",新的广告位id:"+newId);

        // The slot's id is changed through AdSlotHelper with both old and new ids; the log below
        // reads it back to show the result.
        AdSlotHelper.replaceCodeId(adSlot, adSlot.getCodeId(), newId);

        CpsLogger.logDebug("新的广告位是: "+adSlot.getCodeId());

        return adSlot;
    }
}
