/*
 * Holds only the Cancelable contract, through which a dialog screen tells its host whether it may
 * be cancelled.
 */
package com.ss.union.gamecommon.util;

/**
 * Dialog contracts shared by the SDK's screens.
 */
public class DialogHelper {
    /**
     * A screen shown in a dialog that says whether the dialog may be cancelled (Back or a touch
     * outside).
     */
    public interface Cancelable {
        boolean isCancelable();
    }
}
