/*
 * Forwards the granted and denied lists unchanged to SdkInitializer.onPermissionResult and keeps
 * no state of its own.
 */
package com.ss.union.game.sdk;

import com.ss.union.sdk.init.fragment.PermissionFragment;

import java.util.List;

/**
 * Continues the init once the game's permissions were answered.
 */
final class InitPermissionListener implements PermissionFragment.PermissionResultListener {
    @Override
    public void onResult(List<String> granted, List<String> denied) {
        SdkInitializer.onPermissionResult(granted, denied);
    }
}
