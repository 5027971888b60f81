/*
 * Widens a view's touch target by installing a TouchDelegate on its parent, with the margin
 * converted from dp to pixels for the view's own context.
 */
package com.ss.union.gamecommon.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.ss.union.vapp.buoy.DimenUtil;

/**
 * View helpers.
 */
public class ViewUtil {
    /**
     * Makes the view react to touches up to the given dp beyond each of its edges, through a
     * TouchDelegate on its parent, once the view has been laid out.
     */
    public static void expandTouchArea(final View view, final int dp) {
        // Nothing happens when the parent is not a View, for example a root attached straight to
        // its window.
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        // Posted to the parent so the hit rectangle is read after layout rather than before it. A
        // parent holds only one TouchDelegate, so a later call for another child of the same
        // parent replaces this one.
        parent.post(new Runnable() {
            @Override
            public void run() {
                int extra = DimenUtil.dip2px(view.getContext(), dp);
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= extra;
                bounds.top -= extra;
                bounds.right += extra;
                bounds.bottom += extra;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
