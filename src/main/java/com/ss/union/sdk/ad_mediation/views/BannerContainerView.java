/*
 * A FrameLayout that can force a top-left offset onto the layout params it receives and that fires
 * a one-shot callback once its last child is removed. setMargin stores the offset, and it takes
 * effect only for params set after it; setOnChildRemovedListener registers the callback.
 */
package com.ss.union.sdk.ad_mediation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerContainerView extends FrameLayout {
    private int mX;
    private int mY;
    private OnChildRemovedListener onChildRemovedListener;

    public BannerContainerView(Context context) {
        super(context);
    }

    public BannerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Fires only when the removal leaves no children, e.g. removing one of two children does
        // nothing. The listener is then cleared, so it runs once per registration.
        if (getChildCount() <= 0 && onChildRemovedListener != null) {
            onChildRemovedListener.onChildRemoved();
            onChildRemovedListener = null;
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // An offset of (0,0) leaves the params untouched. Otherwise it overwrites any top and left
        // margins the caller set, and only for MarginLayoutParams.
        if ((mX != 0 || mY != 0) && params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            marginLayoutParams.topMargin = mY;
            marginLayoutParams.leftMargin = mX;
        }
        super.setLayoutParams(params);
    }

    public BannerContainerView setMargin(int x, int y) {
        mX = x;
        mY = y;
        return this;
    }

    public interface OnChildRemovedListener {
        void onChildRemoved();
    }

    public BannerContainerView setOnChildRemovedListener(OnChildRemovedListener onChildRemovedListener) {
        this.onChildRemovedListener = onChildRemovedListener;
        return this;
    }
}
