/*
 * Parses the age-tips JSON response, caches the age_tips text in GamePreferences and passes it on
 * to the ResultCallback. Every failure goes to onError instead. A response is accepted only when
 * status is 0 and a data object is present.
 */
package com.ss.union.sdk.age_tips;

import com.ss.union.game.sdk.GamePreferences;
import com.ss.union.gamecommon.util.CommonLogger;
import com.ss.union.login.sdk.callback.ResultCallback;
import com.ss.union.sdk.debug.GameLog;

import app.net.ApiError;
import app.net.ResponseCallback;

import org.json.JSONObject;

final class AgeTipsResponseHandler implements ResponseCallback {
    final ResultCallback callback;

    AgeTipsResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    public void onError(ApiError apiError) {
        this.callback.onError(apiError.getCode(), apiError.getMessage());
    }

    public void onSuccess(String responseString) {
        GameLog.logInfo("LightGameLog", "checkConfig onResponse:" + responseString);

        try {
            JSONObject responseJSON = new JSONObject(responseString);
            // A missing status defaults to -1, so it counts as failure. For example,
            // {"status":3,"message":"x"} calls onError(3, "x").
            int status = responseJSON.optInt("status", -1);
            String message = responseJSON.optString("message", "");
            if (status != 0) {
                this.callback.onError(status, message);
                return;
            }

            JSONObject data = responseJSON.optJSONObject("data");
            // Status 0 without a data object reports error code 0 with the server message.
            if (data == null) {
                this.callback.onError(status, message);
                return;
            }

            // optString gives an empty string when age_tips is absent. That empty value is still
            // cached and reported as success.
            String ageTips = data.optString("age_tips");
            GamePreferences.getInstance().setAgeTips(ageTips);
            this.callback.onSuccess(ageTips);
        } catch (Exception exception) {
            CommonLogger.error("LGAgeTipsHttp", "parseOption:" + exception.getMessage());
            // Malformed JSON lands here and is reported as -202.
            this.callback.onError(-202, exception.getMessage());
        }
    }
}
