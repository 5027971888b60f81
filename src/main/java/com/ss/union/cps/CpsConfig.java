/*
 * Holds channel settings read from one root JSON object. The JSON constructor runs one parse step
 * per top-level key ("init", "applog", "oneKeyLoginId", "push", "ad", "cpSelfParams"). A step
 * whose key is absent leaves its fields at their defaults. Fields are public and read directly by
 * the manager. The no-arg constructor keeps every default and leaves rootJson null, and every
 * parse step dereferences rootJson, so parsing only works through the JSON constructor.
 */
package com.ss.union.cps;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpsConfig {

    /**
     * Stays "" unless "init" holds the key, because optString returns "" for a missing key.
     */
    public String normalizedId = "";

    public String applogChannel = "";

    public String yidongAppId = "";
    public String yidongAppKey = "";
    public String liantongAppId = "";
    public String liantongAppKey = "";
    public String dianxinAppId = "";
    public String dianxinAppKey = "";


    /**
     * Maps an original ad code id to its replacement. A later entry with the same originAdCodeId
     * overwrites an earlier one, and a missing key in an entry is stored as "".
     */
    public Map<String, String> adCodeIdMap = new HashMap<>();

    /**
     * True only when "push" is an object with at least one key.
     */
    public boolean pushEnabled = false;

    public Map<String, String> extraParamMap = new HashMap<>();

    // cp自己的参数(不是媒体广告等SDK参数)
    public Map<String, String> cpSelfParamMap = new HashMap<>();

    /**
     * Kept after parsing; null when built with the no-arg constructor.
     */
    public JSONObject rootJson;

    private void parseInit() {
        JSONObject init = rootJson.optJSONObject("init");
        if (init != null) {
            normalizedId = init.optString("normalizedId");
        }
    }

    private void parseApplog() {
        JSONObject applog = rootJson.optJSONObject("applog");
        if (applog != null) {
            applogChannel = applog.optString("applogChannel");
        }
    }

    private void parseOneKeyLogin() {
        JSONObject oneKeyLogin = rootJson.optJSONObject("oneKeyLoginId");
        if (oneKeyLogin != null) {
            yidongAppId = oneKeyLogin.optString("yidongAppId");
            yidongAppKey = oneKeyLogin.optString("yidongAppKey");
            liantongAppId = oneKeyLogin.optString("liantongAppId");
            liantongAppKey = oneKeyLogin.optString("liantongAppKey");
            dianxinAppId = oneKeyLogin.optString("dianxinAppId");
            dianxinAppKey = oneKeyLogin.optString("dianxinAppKey");
        }
    }

    private void parsePush(){
        JSONObject push = rootJson.optJSONObject("push");
        if (push == null) {
            CpsLogger.logDebug("push参数为null，默认cps没有接push功能");
            pushEnabled = false;
            return;
        }

        CpsLogger.logDebug("push参数为： "+push);
        // For example, {"push":{}} gives false and {"push":{"k":"v"}} gives true.
        if(push.length()>0){
            CpsLogger.logDebug("push.length() > 0,有push参数");
            pushEnabled = true;
        }else {
            CpsLogger.logDebug("push.length()< 0,没有push参数");
            pushEnabled = false;
        }
    }

    private void parseAdCodeIds() {
        JSONObject ad = rootJson.optJSONObject("ad");
        // A missing "ad" object or "adCodeIds" array leaves the map empty.
        JSONArray adCodeIds = (ad == null) ? null : ad.optJSONArray("adCodeIds");
        if (adCodeIds == null) return;
        for (int i = 0; i < adCodeIds.length(); i++) {
            JSONObject adCodeId = adCodeIds.optJSONObject(i);
            // Array elements that are not objects are skipped.
            if (adCodeId != null) {
                String originAdCodeId = adCodeId.optString("originAdCodeId");
                String newAdCodeId = adCodeId.optString("newAdCodeId");
                adCodeIdMap.put(originAdCodeId, newAdCodeId);
            }
        }
    }

    private void parseCpSelfParams() {
        // The map is rebuilt here, so it ends up empty when "cpSelfParams" is absent.
        cpSelfParamMap = new HashMap<>();

        JSONArray cpSelfParam = rootJson.optJSONArray("cpSelfParams");
        if (cpSelfParam == null) {return;}
        for (int i = 0; i < cpSelfParam.length(); i++) {
            JSONObject paramJson = cpSelfParam.optJSONObject(i);
            String cpApkParam = paramJson.optString("cpApkValue");
            String cpNewParam = paramJson.optString("cpNewValue");
            cpSelfParamMap.put(cpApkParam, cpNewParam);
        }
    }

    /**
     * Only yidongAppId decides this, so a config with the other five values set but yidongAppId ""
     * counts as disabled.
     */
    public boolean isOneKeyLoginEnabled() {
        return !TextUtils.isEmpty(yidongAppId);
    }

    /**
     * Each step reads its own key and writes its own fields, so the call order does not change the
     * result.
     */
    public CpsConfig(JSONObject rootJson) {
        this.rootJson = rootJson;
        parseInit();
        parseApplog();
        parseOneKeyLogin();
        parsePush();
        parseAdCodeIds();
        parseCpSelfParams();
    }

    public CpsConfig() {

    }
}
