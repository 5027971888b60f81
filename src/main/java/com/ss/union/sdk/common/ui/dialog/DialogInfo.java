package com.ss.union.sdk.common.ui.dialog;

import com.ss.union.sdk.common.model.params.CommonDialogParams;

/**
 * A notice for the common dialog: title, text and one button that closes it.
 */
public class DialogInfo extends CommonDialogParams {
}
