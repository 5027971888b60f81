/*
 * Inflates a dark no-network view and exposes only its retry button; the owning page supplies what
 * the click does.
 */
package com.ss.union.sdk.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * Dark no-network state with a retry button.
 */
public class LGDarkCommonNetWorkLayout extends FrameLayout {
    private View retryButton;

    public LGDarkCommonNetWorkLayout(Context context) {
        this(context, null);
    }

    public LGDarkCommonNetWorkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ResourceHelper.getInstance().getLayoutId("lg_dark_common_no_network"), this, true);
        // Looked up by resource name once. setRetryClickListener depends on the layout containing
        // this id, or the lookup is null.
        retryButton = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_dark_common_no_network_retry"));
    }

    /**
     * Replaces any earlier listener; the layout itself performs no retry.
     */
    public void setRetryClickListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
