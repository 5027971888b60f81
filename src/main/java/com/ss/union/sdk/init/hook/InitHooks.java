/*
 * Single static entry point with no state. Each call starts the debug switch reader and then logs
 * that init is done, in that order.
 */
package com.ss.union.sdk.init.hook;

import com.ss.union.sdk.debug.DebugSwitch;
import com.ss.union.sdk.debug.GameLog;

/**
 * Work done when the init finishes, after the permissions were answered: the debug switch file is
 * read now that storage may be readable.
 */
public class InitHooks {
    public static void onInitFinished() {
        DebugSwitch.startSwitchReader();
        GameLog.logInitDone();
    }
}
