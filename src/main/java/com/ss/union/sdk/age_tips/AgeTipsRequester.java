/*
 * Sends the age-tips request with device RAM, CPU frequency and app id, and routes the response
 * through AgeTipsResponseHandler to the given callback. If game config is missing, or any
 * exception occurs while building the request, the callback gets error -202 synchronously.
 */
package com.ss.union.sdk.age_tips;

import android.content.Context;

import com.ss.union.game.sdk.GameConfigHolder;
import com.ss.union.gamecommon.util.UrlBuilder;
import com.ss.union.login.sdk.callback.ResultCallback;

import app.net.HttpManager;
import app.net.RequestParam;
import app.config.ApiPath;
import lib.union.sdk.utils.device.info.DeviceInfo;

import java.util.ArrayList;

public class AgeTipsRequester {
    public static void requestAgeTips(Context context, ResultCallback<String> callback) {
        try {
            if (GameConfigHolder.getConfig() == null) {
                callback.onError(-202, "");
                return;
            }

            UrlBuilder urlBuilder = new UrlBuilder(ApiPath.AGE_TIPS_URL);
            ArrayList<RequestParam> params = new ArrayList<>();
            // CPU frequency is divided by 1000 and RAM by 1048576, turning bytes into MiB; both
            // use integer truncation. For example, 3,221,225,472 bytes of RAM sends ram_mem=3072.
            int cpuFrequency = DeviceInfo.getCpuFrequency() / 1000;
            long ramSize = DeviceInfo.getTotalRam(context) / 1048576L;
            params.add(new RequestParam("sup_record_screen", "1"));
            params.add(new RequestParam("ram_mem", "" + ramSize));
            params.add(new RequestParam("cpu_freq", cpuFrequency + ""));
            params.add(new RequestParam("appID", GameConfigHolder.getConfig().getAppId()));

            String url = urlBuilder.toString();
            HttpManager.getInstance().request(url, params, new AgeTipsResponseHandler(callback));
        } catch (Exception exception) {
            // getMessage() can be null, so the callback may receive a null message here.
            callback.onError(-202, exception.getMessage());
        }

    }
}
