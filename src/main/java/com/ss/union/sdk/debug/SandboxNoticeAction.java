/*
 * Activity callback that shows a common dialog with a single acknowledge button, warning in
 * Chinese that the app is in the sandbox environment and must be switched before going live.
 */
package com.ss.union.sdk.debug;

import android.app.Activity;

import com.ss.union.sdk.common.ui.dialog.DialogInfo;

import app.dialog.DialogOperations;

final class SandboxNoticeAction implements DebugEnvMonitor.ActivityCallback {

    @Override
    public void onActivity(Activity activity) {
        DialogInfo info = new DialogInfo();
        info.title = "沙盒环境";
        info.description = "当前为沙盒环境，上线前请切换环境";
        info.enhanceBtnText = "知道了";
        DialogOperations.showCommonDialog(activity, info);
    }
}
