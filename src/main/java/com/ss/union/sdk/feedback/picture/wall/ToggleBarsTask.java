/*
 * Delayed task that picks the picture wall's indicator bar colour from the page image height. It
 * first clears the fragment's pendingToggle, so a later scheduleToggle does not try to cancel a
 * task that has already run.
 */
package com.ss.union.sdk.feedback.picture.wall;

import android.view.View;

import com.ss.union.gamecommon.util.ScreenUtil;
import com.ss.union.vapp.buoy.DimenUtil;

class ToggleBarsTask implements Runnable {
    final PictureWallFragment fragment;
    final View view;

    ToggleBarsTask(PictureWallFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void run() {
        try {
            fragment.pendingToggle = null;
            PictureWallFragment.ItemHolder holder = new PictureWallFragment.ItemHolder(view);
            // For example, a 1200 px image with 100 dp = 300 px on a 1920 px screen sums to 1500,
            // so the bar turns opaque.
            if (holder.getImageHeight() + DimenUtil.dp2px(100.0F) < ScreenUtil.getScreenHeight(fragment.getContext())) {
                fragment.setBarsOpaque();
            } else {
                fragment.setBarsTranslucent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
