/*
 * Shared helpers that check server responses and report problems to a ResultCallback. The check
 * methods report failures at once, on the caller's thread, with fixed codes: -202 for a bad or
 * unsuccessful response, -204 when the SDK is not initialized and -205 when there is no network.
 * dispatchSuccess and dispatchError instead hand delivery to TaskExecutor through the two callback
 * task classes.
 */
package app.callback;

import com.ss.union.game.sdk.SdkManager;
import com.ss.union.gamecommon.util.NetworkUtils;
import com.ss.union.login.sdk.callback.ResultCallback;

import core.game.base.util.app.AppContext;
import core.infra.base.general.foundation.concurrent.TaskExecutor;
import app.net.ApiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {
    public ResponseHandler() {
    }

    public <T> void dispatchError(ApiError error, ResultCallback<T> callback) {
        TaskExecutor.getInstance().post(new ErrorCallbackTask(this, callback, error));
    }

    /**
     * Returns true only when the top-level message is exactly "success". Otherwise it reports -202
     * with that message, which is empty when the key is missing, or with the parse error's text.
     */
    protected <T> boolean checkSuccess(String response, ResultCallback<T> callback) {
        try {
            String message = (new JSONObject(response)).optString("message");
            if ("success".equals(message)) {
                return true;
            }

            callback.onError(-202, message);
        } catch (JSONException e) {
            callback.onError(-202, e.getMessage());
        }

        return false;
    }

    /**
     * Returns true when it has reported an error, so true means the caller must stop.
     */
    protected <T> boolean checkSdkInitialized(ResultCallback<T> callback) {
        if (!SdkManager.isInitialized()) {
            callback.onError(-204, "SDK还未初始化完成");
            return true;
        } else {
            return false;
        }
    }

    protected <T> boolean checkNetwork(ResultCallback<T> callback) {
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            callback.onError(-205, "请检查网络连接");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The network check runs first and || short-circuits, so at most one error is reported: with
     * no network the SDK state is never looked at.
     */
    protected <T> boolean checkPreconditions(ResultCallback<T> callback) {
        return this.checkNetwork(callback) || this.checkSdkInitialized(callback);
    }

    protected <T> void dispatchSuccess(T result, ResultCallback<T> callback) {
        TaskExecutor.getInstance().post(new SuccessCallbackTask(this, callback, result));
    }

    /**
     * Returns the data field serialized again, preferring an object over an array; for example
     * {"message":"success","data":[1,2]} gives "[1,2]". When data is missing or is neither type,
     * it returns null without calling the callback, unlike the failure paths.
     */
    public <T> String parseData(String response, ResultCallback<T> callback) {
        try {
            JSONObject responseObject = new JSONObject(response);
            String message = responseObject.optString("message");
            if (!"success".equals(message)) {
                callback.onError(-202, message);
                return null;
            } else {
                JSONObject dataObject = responseObject.optJSONObject("data");
                if (dataObject == null) {
                    JSONArray dataArray = responseObject.optJSONArray("data");
                    return dataArray != null ? dataArray.toString() : null;
                } else {
                    return dataObject.toString();
                }
            }
        } catch (JSONException e) {
            callback.onError(-202, e.getMessage());
            return null;
        }
    }
}
