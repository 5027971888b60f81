/*
 * Keeps a singleton list of labelled id values (key to one or more ids) describing the game,
 * device, app config, login type and one-key login setup. The constructor fills it once, on first
 * getInstance, from SDK config, app metadata, AppLog and the app config loaded for the normalized
 * id; if the game config is not yet initialized at that moment, the list starts empty. saveParam
 * is the only writer and merges repeated keys into one entry, while getParam and getParams let
 * report code read entries back by label.
 */
package com.ss.union.sdk.debug.detection;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.game.sdk.SdkContext;
import com.ss.union.gamecommon.util.MetaDataUtil;
import com.ss.union.sdk.common.app.AppConfig;
import com.ss.union.sdk.debug.detection.api.DetectionParamStore;
import com.ss.union.sdk.debug.report.ItemIds;

import sdk.internal.core.login.LgOneKeyLoginConfig;
import core.game.base.common.SdkConfig;
import core.game.base.util.app.AppContext;

import java.util.ArrayList;
import java.util.List;

public class DetectionInfoRegistry implements DetectionParamStore {
    private List<ItemIds> infos = new ArrayList<>();

    private static class InstanceHolder {
        static DetectionInfoRegistry instance = new DetectionInfoRegistry();
    }

    public static DetectionInfoRegistry getInstance() {
        return DetectionInfoRegistry.InstanceHolder.instance;
    }

    private DetectionInfoRegistry() {
        collectDeviceInfo();
    }

    /**
     * Ignored until the game config is initialized, so early callers lose their values.
     */
    @Override
    public void saveParam(String key, String paramKey) {
        if (!GameConfigHolder.getInstance().isInitialized()) return;
        ItemIds info = new ItemIds();
        info.key = key;
        // Relies on ItemIds.equals for the membership test; when it matches, the id is appended to
        // the first entry whose key is equal, so a repeated key accumulates ids rather than
        // creating a duplicate entry.
        if (infos.contains(info)) {
            for (ItemIds itemIds : infos) {
                if (itemIds.key.equals(key)) {
                    itemIds.addId(paramKey);
                    return;
                }
            }
        } else {
            info.addId(paramKey);
            infos.add(info);
        }
    }

    private void collectDeviceInfo() {
        if (!GameConfigHolder.getInstance().isInitialized()) return;
        SdkConfig config = SdkContext.getInstance().getConfig();
        saveParam("游戏名称", config.getGameName());
        saveParam("游戏包名", AppContext.getContext().getPackageName());
        saveParam("设备ID", AppLog.getDid());
        saveParam("渠道", config.getChannel());
        saveParam("主体名称", config.getCompanyName());
        saveParam("注册地址", config.getRegisterAddress());
        saveParam("更新时间", config.getUpdateTime());
        saveParam("生效日期", config.getEffectiveDate());
        saveParam("归一化id", config.getNormalizedId());
        AppConfig appConfig = AppConfig.load(AppContext.getContext(), config.getNormalizedId());
        saveParam("深度转化id", appConfig.deepConversionId);
        saveParam("深度转化URL Schema", MetaDataUtil.getMetaData(AppContext.getContext(), "LG_APPLOG_SCHEME"));
        saveParam("穿山甲appId", appConfig.csjAppId);
        // Maps login type 2 to the popup account mode, 1 to the silent account mode, and any other
        // value to no account.
        int currLoginType = config.getLoginType();
        String paramVal = "无账号";
        switch (currLoginType) {
            case 2:
                paramVal = "有账号-弹窗";
                break;
            case 1:
                paramVal = "有账号-静默";
                break;
            default:
                break;
        }
        saveParam("当前登录类型", paramVal);

        // These six entries are added only when a one-key login config exists.
        LgOneKeyLoginConfig oneKeyLoginConfig = config.getLgOneKeyLoginConfig();
        if (oneKeyLoginConfig != null) {
            saveParam("移动appId", oneKeyLoginConfig.mobileAppId);
            saveParam("移动appKey", oneKeyLoginConfig.mobileAppKey);
            saveParam("联通appKey", oneKeyLoginConfig.unicomAppKey);
            saveParam("联通appSecret", oneKeyLoginConfig.unicomAppSecret);
            saveParam("电信appKey", oneKeyLoginConfig.telecomAppKey);
            saveParam("电信appSecret", oneKeyLoginConfig.telecomAppSecret);
        }
    }

    @Override
    public List<ItemIds> getParams() {
        // Returns the live list, so changes made through it affect the registry itself.
        return infos;
    }

    @Override
    public ItemIds getParam(String key) {
        // Returns the first entry with an equal key, or null when the label was never saved.
        for (ItemIds info : infos) {
            if (info.key.equals(key)) {
                return info;
            }
        }
        return null;
    }
}
