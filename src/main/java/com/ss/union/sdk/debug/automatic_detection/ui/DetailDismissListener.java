/*
 * Puts back the host activity's screen orientation when the detail dialog is dismissed, using the
 * value the fragment read from its arguments.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.content.DialogInterface;

import com.ss.union.gamecommon.util.OrientationUtils;
import com.ss.union.sdk.base.dialog.BaseDialogFragment;

class DetailDismissListener implements BaseDialogFragment.DismissListener {
    final LGAutomaticDetectionDetailFragment fragment;

    DetailDismissListener(LGAutomaticDetectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // orientation stays null when the arguments had no orientation key, and then the current
        // orientation is left alone.
        if (fragment.orientation != null) {
            OrientationUtils.setOrientation(fragment.getActivity(), fragment.orientation);
        }
    }
}
