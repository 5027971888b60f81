package com.ss.union.sdk.base.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * A swipe to the right that starts near the left edge and covers a third of the page's width
 * leaves the page.
 */
class SwipeBackTouchListener implements View.OnTouchListener {
    final BaseFragment fragment;
    private float downX = -1;

    SwipeBackTouchListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX() < v.getWidth() / 10f ? event.getX() : -1;
                return downX >= 0;
            case MotionEvent.ACTION_UP:
                boolean swiped = downX >= 0 && event.getX() - downX > v.getWidth() / 3f;
                downX = -1;
                if (swiped) {
                    fragment.onExit();
                    return true;
                }
                return false;
            default:
                return downX >= 0;
        }
    }
}
