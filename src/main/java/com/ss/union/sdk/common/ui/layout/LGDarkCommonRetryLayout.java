/*
 * Inflates a dark load-failed view and exposes only its retry button; the owning page supplies
 * what the click does.
 */
package com.ss.union.sdk.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * Dark load-failed state with a retry button.
 */
public class LGDarkCommonRetryLayout extends FrameLayout {
    private View retryButton;

    public LGDarkCommonRetryLayout(Context context) {
        this(context, null);
    }

    public LGDarkCommonRetryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ResourceHelper.getInstance().getLayoutId("lg_dark_common_retry_layout"), this, true);
        // Looked up by resource name once. setRetryBtnListener depends on the layout containing
        // this id, or the lookup is null.
        retryButton = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_dark_common_retry_btn"));
    }

    /**
     * Replaces any earlier listener; the layout itself performs no retry.
     */
    public void setRetryBtnListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
