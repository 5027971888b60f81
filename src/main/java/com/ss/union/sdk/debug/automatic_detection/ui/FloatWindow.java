/*
 * A floating debug bubble, built on BaseBuoyView, that docks to the left or right screen edge and
 * opens the automatic detection panel. dockState records the side and whether the bubble is
 * collapsed or expanded with a side label showing. FloatClickListener moves the bubble from
 * collapsed to expanded to the panel, and FloatAutoHideHandler collapses it again after a delay.
 * While dragging, the position is clamped inside margins for the current orientation. When the
 * finger lifts, the bubble snaps to the nearer edge. An orientation change refreshes the screen
 * size and resets the bubble to the right edge, near a third of the screen height.
 */
package com.ss.union.sdk.debug.automatic_detection.ui;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.DialogOperations;
import lib.game.sdk.ui.listener.ClickListenerWrapper;

import com.ss.union.gamecommon.util.NotchUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.common.ui.layout.LGScreenOrientationFrameLayout;
import com.ss.union.vapp.buoy.BaseBuoyView;
import com.ss.union.vapp.buoy.DimenUtil;

public class FloatWindow extends BaseBuoyView implements LGScreenOrientationFrameLayout.OnScreenOrientationListener {
    /**
     * Starts docked right and collapsed, which matches where reposition places the bubble.
     */
    FloatDockState dockState = FloatDockState.RIGHT_NORMAL;
    private TextView leftLabel, rightLabel;
    /**
     * Set only in onConfigurationChanged; it picks which margin set onDrag and the left-edge
     * docking use.
     */
    private boolean landscape;
    private LGScreenOrientationFrameLayout floatLayout;
    /**
     * Edge insets in pixels, filled in by initLayoutParams; left, top and bottom bound drags and
     * left docking.
     */
    private FloatMargins landscapeMargins = new FloatMargins();
    private FloatMargins portraitMargins = new FloatMargins();
    /**
     * Bound to the main looper, so the delayed collapse runs on the UI thread, where the views may
     * be changed.
     */
    private Handler handler = new FloatAutoHideHandler(this, Looper.getMainLooper());

    final void openPanel() {
        DialogOperations.showAutomaticDetection(context);
    }

    /**
     * Measures with unspecified specs (0) so that getMeasuredWidth is valid, then sets the bubble
     * flush with the right edge. y is a third of the screen height less 77 dp; for example, a 1920
     * px screen at 3x density gives 640 - 132 - 99 = 409.
     */
    final void reposition() {
        container.measure(0, 0);
        layoutParams.x = screenWidth - container.getMeasuredWidth();
        layoutParams.y = screenHeight / 3 - DimenUtil.dpToPx(44.0F) - DimenUtil.dpToPx(33.0F);
        collapseRight();
    }

    private void initViews() {
        floatLayout = findView("lg_automatic_detection_float_layout_root");
        leftLabel = findView("lg_detection_float_view_tv_left");
        rightLabel = findView("lg_detection_float_view_tv_right");
        floatLayout.setScreenOrientationListener(this);
        floatLayout.setOnClickListener(new ClickListenerWrapper(new FloatClickListener(this)));
    }


    // Collapses an expanded float view again after four seconds.
    private void scheduleHide() {
        handler.sendEmptyMessageDelayed(99, 4000L);
    }

    /**
     * The x used when docking left; in landscape this clears a 44 dp notch when NotchUtils reports
     * one.
     */
    private int currentLeftMargin() {
        if (landscape) {
            return landscapeMargins.left;
        }
        return portraitMargins.left;
    }

    final void collapseLeft() {
        dockState = FloatDockState.LEFT_NORMAL;
        floatLayout.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("lg_detection_left_normal_bg"));
        leftLabel.setVisibility(View.GONE);
        rightLabel.setVisibility(View.GONE);
        container.measure(0, 0);
        moveToX(currentLeftMargin());
    }

    /**
     * Shows the left label and starts the auto-hide timer, so FloatAutoHideHandler later calls
     * collapseLeft unless a drag removes the message first.
     */
    final void expandLeft() {
        dockState = FloatDockState.LEFT_EXPEND;
        floatLayout.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("lg_detection_left_extend_bg"));
        leftLabel.setVisibility(View.VISIBLE);
        rightLabel.setVisibility(View.GONE);
        container.measure(0, 0);
        moveToX(currentLeftMargin());
        scheduleHide();
    }

    final void collapseRight() {
        dockState = FloatDockState.RIGHT_NORMAL;
        floatLayout.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("lg_detection_right_normal_bg"));
        leftLabel.setVisibility(View.GONE);
        rightLabel.setVisibility(View.GONE);
        // Measure again after hiding the labels, because the right-edge x comes from the new
        // width; for example, screenWidth 1080 and width 150 give x 930.
        container.measure(0, 0);
        moveToX(screenWidth - container.getMeasuredWidth());
    }

    final void expandRight() {
        dockState = FloatDockState.RIGHT_EXPEND;
        floatLayout.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("lg_detection_right_extend_bg"));
        leftLabel.setVisibility(View.GONE);
        rightLabel.setVisibility(View.VISIBLE);
        container.measure(0, 0);
        moveToX(screenWidth - container.getMeasuredWidth());
        scheduleHide();
    }

    /**
     * Runs on every drag step. A collapsed bubble takes the neutral oval background with both
     * labels hidden while it moves, and an expanded one keeps its look. Any pending auto-hide is
     * removed so the bubble does not collapse mid-drag.
     */
    private void resetState() {
        if (!isExpanded()) {
            floatLayout.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("lg_oval_bg_detection_float_view"));
            leftLabel.setVisibility(View.GONE);
            rightLabel.setVisibility(View.GONE);
        }
        handler.removeMessages(99);
    }

    private boolean isExpanded() {
        return dockState == FloatDockState.LEFT_EXPEND || dockState == FloatDockState.RIGHT_EXPEND;
    }

    @Override
    protected void initContentView() {
        View view = LayoutInflater.from(context).inflate(ResourceHelper.getInstance().getLayoutId("lg_automatic_detection_float_view"), container, false);
        container.addView(view);
        initViews();
    }

    /**
     * An expanded bubble moves only vertically and stays on its edge; a collapsed one follows the
     * finger on both axes.
     */
    @Override
    public void onDrag(int x, int y, int dx, int dy) {
        if (!isExpanded()) {
            layoutParams.x += dx;
        }
        layoutParams.y += dy;
        if (landscape) {
            // In landscape x may not go left of the notch margin; portrait has no x clamp.
            if (!isExpanded()) {
                layoutParams.x = Math.max(landscapeMargins.left, layoutParams.x);
            }
            layoutParams.y = Math.max(landscapeMargins.top, layoutParams.y);
            // y is kept within [top, screenHeight - bottom - view height]. For example, in
            // portrait on a 1920 px screen at 3x density with a view height of 150, the range is
            // 132 to 1920 - 102 - 150 = 1668.
            layoutParams.y = Math.min(BaseBuoyView.getScreenHeight(context) - landscapeMargins.bottom - floatLayout.getMeasuredHeight(), layoutParams.y);
        } else {
            layoutParams.y = Math.max(portraitMargins.top, layoutParams.y);
            layoutParams.y = Math.min(BaseBuoyView.getScreenHeight(context) - portraitMargins.bottom - floatLayout.getMeasuredHeight(), layoutParams.y);
        }
        resetState();
        updateLayout();
    }

    @Override
    protected void initLayoutParams() {
        super.initLayoutParams();
        // Clears FLAG_FULLSCREEN and sets FLAG_LAYOUT_IN_SCREEN, so the window is placed in
        // whole-screen coordinates.
        layoutParams.flags = layoutParams.flags&~ WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.flags = layoutParams.flags|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN ;
        // Margins are pixel values computed once here. Landscape reserves a notch inset on the
        // left, and portrait reserves only top and bottom.
        landscapeMargins.left = NotchUtils.hasNotch(context) ? DimenUtil.dpToPx(44.0F) : 0;
        landscapeMargins.top = DimenUtil.dpToPx(31.0F);
        landscapeMargins.right = 0;
        landscapeMargins.bottom = DimenUtil.dpToPx(32.0F);

        portraitMargins.left = 0;
        portraitMargins.top = DimenUtil.dpToPx(44.0F);
        portraitMargins.right = 0;
        portraitMargins.bottom = DimenUtil.dpToPx(34.0F);
        // Posting defers the first positioning to a later UI-thread pass instead of doing it
        // during this setup.
        container.post(new FloatLayoutRunnable(this));
    }

    @Override
    public void onDragEnd(int x, int y) {
        super.onDragEnd(x, y);
        // Snaps to the nearer half by the bubble's left x and keeps its expanded or collapsed
        // state; for example, screenWidth 1080 and x 600 dock right. Re-expanding also restarts
        // the auto-hide timer that resetState removed.
        if (layoutParams.x > screenWidth / 2) {
            if (isExpanded()) {
                expandRight();
            } else {
                collapseRight();
            }
        } else {
            if (isExpanded()) {
                expandLeft();
            } else {
                collapseLeft();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Picks up the new orientation and screen size, then resets to the right edge; because
        // reposition calls collapseRight, an expanded bubble collapses too.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        screenWidth = BaseBuoyView.getScreenWidth(context);
        screenHeight = BaseBuoyView.getScreenHeight(context);
        reposition();
    }

    /**
     * Resolves view ids by name at run time through ResourceHelper.
     */
    private <T extends View> T findView(String id) {
        return container.findViewById(ResourceHelper.getInstance().getIdentifier("id", id));
    }

    /**
     * EXPEND states show one side label; NORMAL states are the small collapsed bubble.
     */
    enum FloatDockState {
        LEFT_NORMAL, LEFT_EXPEND,
        RIGHT_NORMAL, RIGHT_EXPEND
    }

    static class FloatMargins {
        int left;
        int top;
        int right;
        int bottom;
    }
}
