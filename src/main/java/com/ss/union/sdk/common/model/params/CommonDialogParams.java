/*
 * Plain fields that a caller fills in. The defaults give a one-button dialog that ignores back.
 * The states are plain ints, and the dialog page compares each only against WEAKNESS_BTN_SHOW,
 * WEAKNESS_CLOSE or BACK_AS_WEAKNESS, so any other value acts as hide, keep or ignore. Several
 * constants share the value 0, so a constant given to the wrong field is not caught.
 */
package com.ss.union.sdk.common.model.params;

import com.ss.union.sdk.common.model.callback.CommonDialogCallback;

/**
 * What the common dialog (flow 4) shows: a title, a description, the emphasised button and the
 * plain (weakness) button, and how the plain one behaves.
 */
public class CommonDialogParams {
    /** weaknessBtnState: the plain button is hidden (one-button dialog). */
    public static final int WEAKNESS_BTN_HIDE = 0;
    /** weaknessBtnState: the plain button is shown. */
    public static final int WEAKNESS_BTN_SHOW = 1;
    /** weaknessBtnCloseState: a press on the plain button closes the dialog. */
    public static final int WEAKNESS_CLOSE = 0;
    /** weaknessBtnCloseState: the dialog stays open after a press on the plain button. */
    public static final int WEAKNESS_KEEP = 1;
    /** weaknessBtnBackState: back does nothing. */
    public static final int BACK_IGNORE = 0;
    /** weaknessBtnBackState: back acts as a press on the plain button. */
    public static final int BACK_AS_WEAKNESS = 1;

    public String title;
    public String description;
    public String enhanceBtnText;
    public String weaknessBtnText;
    public int weaknessBtnBackState = BACK_IGNORE;
    public int weaknessBtnCloseState = WEAKNESS_CLOSE;
    public int weaknessBtnState = WEAKNESS_BTN_HIDE;
    public CommonDialogCallback callback;
}
