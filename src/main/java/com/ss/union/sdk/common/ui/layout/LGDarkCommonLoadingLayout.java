/*
 * Inflates a dark loading view and finds its icon once in the constructor. startLoading builds a
 * fresh rotation on each call, and stopLoading removes it, since the rotation never ends by
 * itself.
 */
package com.ss.union.sdk.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * Dark loading state: a spinning icon, turning only between startLoading and stopLoading.
 */
public class LGDarkCommonLoadingLayout extends FrameLayout {
    private View loadingIcon;

    public LGDarkCommonLoadingLayout(Context context) {
        this(context, null);
    }

    public LGDarkCommonLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ResourceHelper.getInstance().getLayoutId("lg_dark_common_loading_layout"), this, true);
        loadingIcon = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_dark_common_loading_icon"));
    }

    public void startLoading() {
        // Pivots at half the icon's own width and height, so it turns around its centre rather
        // than its corner.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn per second, and linear so the speed stays even through the turn. INFINITE
        // repeats until clearAnimation runs in stopLoading.
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        // A second call replaces the running animation rather than adding another.
        loadingIcon.startAnimation(rotate);
    }

    public void stopLoading() {
        loadingIcon.clearAnimation();
    }
}
