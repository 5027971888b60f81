/*
 * Collects per-module self-check results for the SDK and uploads them as a report, as a lazily
 * created singleton. Callers feed results through addParam, which creates the five module groups
 * on first use and, the first time a module (or, for ads, an ad type) is seen, seeds its item with
 * the full set of expected check statements before resolving the one reported. loadDetection adds
 * two local checks, then posts the normalized id, the ad slot ids from the param store and the
 * serialized groups to the detect endpoint, with DetectCallback handling the reply. Every entry
 * point does nothing while detection is disabled in the SDK config.
 */
package com.ss.union.sdk.debug.detection;

import android.text.TextUtils;

import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.game.sdk.SdkContext;
import com.ss.union.gamecommon.util.MetaDataUtil;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.common.app.AppConfig;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.detection2.DetectionFacade;
import com.ss.union.sdk.debug.detection.api.DetectionService;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.model.ModuleType;
import com.ss.union.sdk.debug.report.DetectItem;
import com.ss.union.sdk.debug.report.DetectReport;
import com.ss.union.sdk.debug.report.ItemIds;

import core.game.base.common.SdkConfig;
import app.net.HttpManager;
import app.net.RequestParam;
import app.config.ApiPath;
import core.infra.base.data.analytics.event.EventTracker;
import core.game.base.util.app.AppContext;
import app.callback.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetectionChecker extends ResponseHandler implements DetectionService {
    /**
     * Module to item, keyed in insertion order, so the report lists INIT, AD, APP_LOG, PRIVACY and
     * ACCOUNT in the order initGroups puts them; it is written only there.
     */
    private Map<ModuleType, DetectItem> groups = new LinkedHashMap<>();
    /**
     * Ad types whose statements have already been seeded into the AD item; only true is ever
     * stored.
     */
    private Map<String, Boolean> handledAdTypes = new HashMap<>();

    private static class InstanceHolder {
        static DetectionChecker instance = new DetectionChecker();
    }

    private DetectionChecker() {
    }

    public static DetectionChecker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Copies the items in map order, which fixes the order of the detect_items JSON array.
     */
    private List<DetectItem> listGroups() {
        List<DetectItem> items = new ArrayList<>();
        for (Map.Entry<ModuleType, DetectItem> entry : groups.entrySet()) {
            items.add(entry.getValue());
        }
        return items;
    }

    /**
     * Builds an object holding only the slot lists registered in the param store, so with none
     * registered the result is "{}"; any JSON failure yields an empty string instead of aborting
     * the request.
     */
    private String buildAdRitJson() {
        ItemIds awardRit = DetectionFacade.getParamStore().getParam("聚合激励视频广告位id");
        ItemIds insRit = DetectionFacade.getParamStore().getParam("聚合全屏视频广告位id");
        ItemIds splashRit = DetectionFacade.getParamStore().getParam("穿山甲开屏广告位id");
        JSONObject adRit = new JSONObject();
        try {
            if (awardRit != null) {
                adRit.putOpt("award_rits", awardRit.toJsonArray());
            }
            if (insRit != null) {
                adRit.putOpt("interstitia_rits", insRit.toJsonArray());
            }
            if (splashRit != null) {
                adRit.putOpt("splash_rits", splashRit.toJsonArray());
            }
            return adRit.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String buildDetectItemsJson() {
        List<DetectItem> items = listGroups();
        JSONArray array = new JSONArray();
        for (DetectItem item : items) {
            array.put(item.toJson());
        }
        return array.toString();
    }

    /**
     * Called only when groups is empty, so a later call never replaces items that already hold
     * results.
     */
    private void initGroups() {
        if (!isEnabled()) return;
        groups.put(ModuleType.INIT, new DetectItem(ModuleType.INIT.getKey(), ModuleType.INIT.getLabel()));
        groups.put(ModuleType.AD, new DetectItem(ModuleType.AD.getKey(), ModuleType.AD.getLabel()));
        groups.put(ModuleType.APP_LOG, new DetectItem(ModuleType.APP_LOG.getKey(), ModuleType.APP_LOG.getLabel()));
        groups.put(ModuleType.PRIVACY, new DetectItem(ModuleType.PRIVACY.getKey(), ModuleType.PRIVACY.getLabel()));
        groups.put(ModuleType.ACCOUNT, new DetectItem(ModuleType.ACCOUNT.getKey(), ModuleType.ACCOUNT.getLabel()));
    }

    /**
     * Throws if the app config or its url scheme is null; loadDetection turns that into an error
     * callback with code -202.
     */
    private void checkAppLogAndPrivacy() throws Exception {
        if (!isEnabled()) return;
        SdkConfig config = SdkContext.getInstance().getConfig();
        AppConfig appConfig = AppConfig.load(AppContext.getContext(), config.getNormalizedId());
        // The scheme loaded for the normalized id must equal the LG_APPLOG_SCHEME manifest
        // metadata exactly, or APP_LOG gets a FAIL for this statement.
        boolean schemeEqual = appConfig.urlScheme.equals(MetaDataUtil.getMetaData(AppContext.getContext(), "LG_APPLOG_SCHEME"));
        addParam(ModuleType.APP_LOG, "url scheme与后台比对，检测未通过",
                schemeEqual ? DetectResult.PASS : DetectResult.FAIL);
        boolean hasPrivacyInfo = true;
        // Privacy passes only when all five config fields are non-empty; one empty field makes the
        // whole statement FAIL.
        if (TextUtils.isEmpty(config.getGameName()) || TextUtils.isEmpty(config.getCompanyName()) ||
                TextUtils.isEmpty(config.getRegisterAddress()) || TextUtils.isEmpty(config.getUpdateTime()) ||
                TextUtils.isEmpty(config.getEffectiveDate())) {
            hasPrivacyInfo = false;
        }
        addParam(ModuleType.PRIVACY, "游戏名称/主体名称/注册地址/更新时间/生效日期，不为空，检测未通过",
                hasPrivacyInfo ? DetectResult.PASS : DetectResult.FAIL);
    }

    /**
     * Guards against an SDK context or config that is not yet available, reporting disabled rather
     * than failing.
     */
    private boolean isEnabled() {
        SdkContext context = SdkContext.getInstance();
        if (context == null) return false;
        SdkConfig config = context.getConfig();
        if (config == null) return false;
        return config.isDetectEnabled();
    }

    // 广告按类型记录是否已填充检测项，其它模块看检测项自身状态
    private boolean isHandled(ModuleType type, String statement, DetectItem item) {
        // A statement counts as handled if it contains any recorded ad type name; for example,
        // after the rewarded set is seeded, a full-screen statement still returns false and gets
        // its own set.
        if (type == ModuleType.AD) {
            for (Map.Entry<String, Boolean> entry : handledAdTypes.entrySet()) {
                String key = entry.getKey();
                Boolean handled = entry.getValue();
                if (statement.contains(key) && handled) return true;
            }
            return false;
        }
        return item.finished;
    }

    /**
     * Adds each expected statement of the module to the item before resolve, so checks that never
     * report a result stay listed in the report.
     */
    private void fillCheckItems(ModuleType type, String statement, DetectItem item) {
        switch (type) {
            case INIT:
                item.addError("初始化穿山甲SDK");
                item.addError("初始化深度转化SDK");
                item.addError("初始化抖音SDK");
                break;
            case AD:
                // The order of these tests decides which set is seeded when a statement mentions
                // more than one ad type.
                if (statement.contains("激励视频")) {
                    item.addError("激励视频广告加载，检测未通过");
                    item.addError("激励视频广告加载成功回调，检测未通过");
                    item.addError("激励视频广告展示调用，检测未通过");
                    item.addError("激励视频广告展示成功回调，检测未通过");
                    item.addError("激励视频广告关闭回调，检测未通过");
                    handledAdTypes.put("激励视频", true);
                } else if (statement.contains("全屏视频")) {
                    item.addError("全屏视频广告加载，检测未通过");
                    item.addError("全屏视频广告加载成功回调，检测未通过");
                    item.addError("全屏视频广告展示调用，检测未通过");
                    item.addError("全屏视频广告展示成功回调，检测未通过");
                    item.addError("全屏视频广告关闭回调，检测未通过");
                    handledAdTypes.put("全屏视频", true);
                } else if (statement.contains("开屏广告")) {
                    item.addError("开屏广告加载，检测未通过");
                    item.addError("开屏广告加载成功回调，检测未通过");
                    handledAdTypes.put("开屏广告", true);
                } else {
                    // No type is recorded here, so the same unmatched statement is checked again
                    // on every call.
                    GameLog.logError("LGDetectionImpl", "不包含当前的广告类型");
                }
                break;
            case APP_LOG:
                item.addError("深度转化返回did，检测未通过");
                item.addError("url scheme与后台比对，检测未通过");
                break;
            case PRIVACY:
                item.addError("游戏名称/主体名称/注册地址/更新时间/生效日期，不为空，检测未通过");
                item.addError("隐私弹窗调用，检测未通过");
                item.addError("隐私弹窗回调成功，检测未通过");
                break;
            case ACCOUNT:
                item.addError("登录接口调用，检测未通过，请尝试触发该功能或检查调用");
                item.addError("登录成功回调，检测未通过，请尝试触发该功能或检查调用");
                item.addError("切换账号接口调用，检测未通过，请尝试触发该功能或检查调用");
                item.addError("切换账号成功回调，检测未通过，请尝试触发该功能或检查调用");
                item.addError("游客绑定接口调用，检测未通过，请尝试触发该功能或检查调用");
                item.addError("游客绑定成功回调，检测未通过，请尝试触发该功能或检查调用");
                break;
            default:
                GameLog.logError("LGDetectionImpl", "不包含当前的检测类型");
                break;
        }
    }

    @Override
    public void loadDetection(ResultCallback<DetectReport> callback) {
        // Returns without invoking the callback when disabled, so callers get no reply at all in
        // that case.
        if (!isEnabled()) return;
        try {
            // 检测一些能在本地检测的功能
            checkAppLogAndPrivacy();
            // Reads config from GameConfigHolder, while the local checks read it through
            // SdkContext.
            SdkConfig config = GameConfigHolder.getInstance().getConfig();
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("detect_request", config.getGameName());
            // Tracks the request with the game name as the detect_request value before the network
            // call is made.
            EventTracker.track("ohayoo_sdk_detect", paramMap);
            List<RequestParam> params = new ArrayList<>();
            params.add(new RequestParam("init_param", config.getNormalizedId()));
            params.add(new RequestParam("ad_rit", buildAdRitJson()));
            // Serialized after the local checks, so their PASS or FAIL results are part of the
            // upload.
            params.add(new RequestParam("detect_items", buildDetectItemsJson()));
            HttpManager.getInstance().request(ApiPath.DETECT, params, new DetectCallback(this, callback));
        } catch (Exception e) {
            callback.onError(-202, e.getMessage());
        }
    }

    /**
     * Example: the first call with AD and a rewarded-video statement creates all groups, seeds the
     * five rewarded statements, marks that type handled, and then resolves the given statement
     * with its result.
     */
    @Override
    public void addParam(ModuleType type, String statement, DetectResult result) {
        if (!isEnabled()) return;
        if (groups.size() == 0) {
            initGroups();
        }
        if (groups.containsKey(type)) {
            DetectItem item = groups.get(type);
            if (item != null) {
                if (!isHandled(type, statement, item)) {
                    fillCheckItems(type, statement, item);
                }
                item.resolve(statement, result);
            } else {
                GameLog.logError("LGDetectionImpl", "不包含当前检测类型");
            }
        } else {
            // Reached for any module type that initGroups does not create.
            GameLog.logError("LGDetectionImpl", "不包含当前的检测类型");
        }
    }
}
