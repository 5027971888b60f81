/*
 * Reads a JSON switch file from the root of external storage and applies its switch_trigger_crash
 * flag to crashTriggerEnabled. startSwitchReader checks for an app context and read-storage
 * permission, then reads the file on a new SwitchFileThread. Non-empty content is posted to
 * TaskExecutor and parsed there by SwitchParseRunnable.
 */
package com.ss.union.sdk.debug;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ss.union.gamecommon.util.FileUtil;
import com.ss.union.sdk.common.permission.util.PermissionHelper;

import java.io.File;

import core.game.base.util.app.AppContext;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

import org.json.JSONObject;

public class DebugSwitch {

    /**
     * 是否触发调试闪退
     */
    public static boolean crashTriggerEnabled = false;

    static void readSwitchFile() {
        try {
            String switchFileName = "ohayooSdkDebugSwitch";
            File external = Environment.getExternalStorageDirectory();
            File switchFile = new File(external, switchFileName);
            String absolutePath = switchFile.getAbsolutePath();
            String switchContent = FileUtil.readString(absolutePath);
            // An empty result posts nothing and leaves the flag as it was.
            if (TextUtils.isEmpty(switchContent)) {
                return;
            }
            TaskExecutor.getInstance().post(new SwitchParseRunnable(switchContent));
        } catch (Throwable e) {
        }
    }

    public static void startSwitchReader() {
        Context appContext = AppContext.getContext();
        if (appContext == null) {
            return;
        }
        // Without read permission no thread starts and the flag keeps its current value.
        if (!PermissionHelper.INSTANCE.hasPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE")) {
            return;
        }
        new SwitchFileThread().start();
    }

    static void parseSwitch(String switchContent) {
        try {
            JSONObject root = new JSONObject(switchContent);
            // The current value is the fallback, so a missing key changes nothing. Malformed JSON
            // throws, the exception is swallowed, and the flag is also left unchanged.
            boolean enabled = root.optBoolean("switch_trigger_crash", crashTriggerEnabled);
            crashTriggerEnabled = enabled;
        } catch (Throwable e) {
        }
    }
}
