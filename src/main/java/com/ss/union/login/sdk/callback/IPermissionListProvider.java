/*
 * A single getter the game implements so the SDK can ask for its runtime permission names.
 */
package com.ss.union.login.sdk.callback;

import java.util.List;

/**
 * Supplies the game's list of runtime permissions that the SDK requests.
 */
public interface IPermissionListProvider {
    List<String> getPermissionList();
}
