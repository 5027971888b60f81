/*
 * A single enum constant serves as the one shared instance.
 */
package com.ss.union.sdk.common.permission.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime-permission checks.
 */
public enum PermissionHelper {
    INSTANCE;

    /**
     * Before Android 6 every declared permission is granted at install time.
     */
    public boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            // A null context or permission counts as not granted.
            return false;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // checkSelfPermission exists from API 23, which the check above ensures.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
