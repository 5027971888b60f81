/*
 * Floats a draggable button over an activity in a separate panel window added through the
 * activity's WindowManager. show builds the DragContainer, lets the subclass fill it in
 * initContentView, then creates the layout params and adds the window. onDrag and moveToX change
 * layoutParams and push them with updateLayout. The attached flag is the shared state: it blocks a
 * second show, cancels a pending delayed add after dismiss, and turns updateLayout into a no-op
 * once dismissed. Views and the window manager are touched here, so calls belong on the main
 * thread.
 */
package com.ss.union.vapp.buoy;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A floating button in its own small window over an activity. The container window can be dragged:
 * each move reports onDrag, the release onDragEnd; a touch that does not move is a click for the
 * content. Subclasses add their content in initContentView.
 */
public abstract class BaseBuoyView {
    protected Activity context;
    protected FrameLayout container;
    protected WindowManager.LayoutParams layoutParams;
    protected int screenWidth;
    protected int screenHeight;
    private WindowManager windowManager;
    /**
     * True from show until dismiss, even while the add still waits on the decor view's post.
     */
    private boolean attached;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adds the button to the activity's window at x, y (subclasses may place it themselves once
     * laid out), at once or, before the activity's window is attached, as soon as it is.
     */
    public void show(Activity activity, int x, int y) {
        // A second show while shown keeps the first window and ignores the new activity and
        // position.
        if (attached) {
            return;
        }
        context = activity;
        windowManager = activity.getWindowManager();
        screenWidth = getScreenWidth(activity);
        screenHeight = getScreenHeight(activity);
        container = new DragContainer(activity);
        // Content is added before the params exist, so initContentView cannot rely on
        // layoutParams; x and y are set only after both steps.
        initContentView();
        initLayoutParams();
        layoutParams.x = x;
        layoutParams.y = y;
        // Set before the add, so a dismiss that comes before the posted add clears it and that add
        // is skipped.
        attached = true;
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWindowToken() != null) {
            windowManager.addView(container, layoutParams);
        } else {
            // Inside the activity's onCreate the panel would get no window token: add it once the
            // decor view is attached.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    // Skips the add when dismiss ran in between.
                    if (attached) {
                        windowManager.addView(container, layoutParams);
                    }
                }
            });
        }
    }

    public void dismiss() {
        if (attached) {
            attached = false;
            // The container has no parent while the add is still pending, so there is no window to
            // remove yet.
            if (container.getParent() != null) {
                windowManager.removeViewImmediate(container);
            }
        }
    }

    public boolean isShowing() {
        return attached;
    }

    protected abstract void initContentView();

    protected void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        // A panel window sits over the activity's own window and needs that window's token, which
        // the activity's WindowManager supplies once the decor view is attached.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // With this gravity, x and y are pixel offsets from the start and top edges.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable, so keys and the keyboard stay with the activity; no layout limits, so the
        // button can be dragged partly off screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    protected void moveToX(int x) {
        layoutParams.x = x;
        updateLayout();
    }

    /**
     * Pushes the current layoutParams to the window; after dismiss nothing happens.
     */
    protected void updateLayout() {
        if (attached) {
            windowManager.updateViewLayout(container, layoutParams);
        }
    }

    /**
     * Called for every move while dragging: the touch point on screen and the move since the last
     * call.
     */
    public void onDrag(int x, int y, int dx, int dy) {
        // Moves by the delta rather than to the touch point, so the button keeps the offset at
        // which it was grabbed. Example: the finger goes from x 120 to 135, dx is 15 and
        // layoutParams.x grows by 15.
        layoutParams.x += dx;
        layoutParams.y += dy;
        updateLayout();
    }

    /**
     * Only re-applies the current position; an override can place the button elsewhere, for
     * example with moveToX.
     */
    public void onDragEnd(int x, int y) {
        updateLayout();
    }

    /**
     * Takes the touch from the content once it has moved further than a tap.
     */
    private class DragContainer extends FrameLayout {
        /**
         * Distance in pixels a finger may move and still count as a tap.
         */
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        DragContainer(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the window itself moves under the
                    // finger, which would shift view-relative coordinates.
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Past the slop on either axis the container returns true and takes the
                    // gesture; the child then gets ACTION_CANCEL and later events come to
                    // onTouchEvent.
                    if (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            // Down and small moves return false, so a tap reaches the content as a click.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture coming here.
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    float y = event.getRawY();
                    // The slop test repeats here for gestures that began on the container itself
                    // rather than on a child.
                    if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // lastX still holds the down point on the first dragging move, so that
                        // delta includes the distance covered inside the slop and the button
                        // catches up with the finger.
                        onDrag((int) x, (int) y, (int) (x - lastX), (int) (y - lastY));
                        lastX = x;
                        lastY = y;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        // A release without dragging gives no callback, so onDragEnd follows only
                        // real drags.
                        onDragEnd((int) event.getRawX(), (int) event.getRawY());
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
