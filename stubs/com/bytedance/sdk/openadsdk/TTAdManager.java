// Stand-in for the ad SDK's TTAdManager (com.bytedance.sdk.openadsdk.TTAdManager): its version
// and its request for the permissions the app declares but has not been granted. Written for this
// project.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {

    /**
     * The stand-in's own version.
     */
    public static final String SDK_VERSION = "stand-in-1.0";

    public static final int REQUEST_CODE = 0x7A0;

    /**
     * Gives this stub's fixed string, unlike the SDK, which reports its own version.
     */
    public String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Asks the activity for the permissions of the app's manifest that are not granted yet (permissions
     * granted at install time never count); nothing when there are none or the context is not an
     * activity.
     */
    public void requestPermissionIfNecessary(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (!missing.isEmpty()) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
