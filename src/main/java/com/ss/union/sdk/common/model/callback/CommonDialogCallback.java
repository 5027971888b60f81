/*
 * The two outcomes the common dialog reports; each button press calls exactly one of them.
 */
package com.ss.union.sdk.common.model.callback;

/**
 * Result of the common dialog (flow 4): which of its two buttons was pressed. Back counts as the
 * weakness button when the dialog's weaknessBtnBackState asks for it.
 */
public interface CommonDialogCallback {
    void onEnhanceBtnClick();

    void onWeaknessBtnClick();
}
