/*
 * Reads the packaged settings asset fresh on every load and copies one entry into a plain object.
 * Any failure along the way yields an object whose fields are all null.
 */
package com.ss.union.sdk.common.app;

import android.content.Context;

import com.ss.union.gamecommon.util.StreamUtil;

import org.json.JSONObject;

/**
 * The game's registered settings for one normalized id: the deep-conversion id, the ad
 * network's app id and the URL scheme for deep links. They come packaged in the asset
 * {@value #ASSET_NAME}, an object keyed by normalized id whose entries hold
 * "deep_conversion_id", "csj_app_id" and "url_scheme". Settings that are missing stay null.
 */
public class AppConfig {
    static final String ASSET_NAME = "lg_app_config.json";

    public String deepConversionId;
    public String csjAppId;
    public String urlScheme;

    /**
     * The settings for the normalized id; without the asset or an entry for the id every field
     * is null.
     */
    public static AppConfig load(Context context, String normalizedId) {
        AppConfig config = new AppConfig();
        // Example: asset {"abc":{"url_scheme":"x"}} loaded with "abc" gives urlScheme "x" and the
        // other two fields null; loaded with "xyz" it gives all three null.
        if (context == null || normalizedId == null) {
            return config;
        }
        try {
            JSONObject all = new JSONObject(readAsset(context));
            JSONObject entry = all.optJSONObject(normalizedId);
            if (entry != null) {
                // optString with a null fallback leaves a field null when its key is missing from
                // the entry.
                config.deepConversionId = entry.optString("deep_conversion_id", null);
                config.csjAppId = entry.optString("csj_app_id", null);
                config.urlScheme = entry.optString("url_scheme", null);
            }
        } catch (Exception e) {
            // No asset or no valid JSON: no settings.
        }
        return config;
    }

    private static String readAsset(Context context) throws Exception {
        // Throws when the asset is not packaged; load catches this.
        return StreamUtil.readString(context.getAssets().open(ASSET_NAME));
    }
}
