/*
 * Supplies the SDK with a fixed list of five Android permission names on request.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

 class PermissionListProvider implements com.ss.union.login.sdk.callback.IPermissionListProvider {
    final MultiDexApplication application;

    PermissionListProvider(MultiDexApplication multiDexApplication) {
        this.application = multiDexApplication;
    }

    @Override
    public List<String> getPermissionList() {
        // A new ArrayList is built on every call, so a caller that changes the returned list does
        // not change what later calls return.
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_PHONE_STATE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        return permissions;
    }
}
