/*
 * Inflates a shared header layout into itself when constructed and keeps the three child views it
 * finds by resource name. Every setter afterwards just forwards to one of those views, so the
 * constructor must finish before any setter is called.
 */
package com.ss.union.sdk.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;

/**
 * Page header: back button on the left, title in the middle, a text button on the right. The
 * setters return the layout so calls can be chained.
 */
public class LGCommonHeaderLayout extends FrameLayout {
    private View backView;
    private TextView titleView;
    private TextView rightView;

    public LGCommonHeaderLayout(Context context) {
        this(context, null);
    }

    public LGCommonHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The last argument true attaches the inflated header as a child of this layout. The
        // lookups below must come after it, or findViewById has nothing to find.
        LayoutInflater.from(context).inflate(ResourceHelper.getInstance().getLayoutId("lg_common_header_view"), this, true);
        // Ids are resolved by name at run time through ResourceHelper. If a name is missing from
        // the layout, the lookup gives null and the matching setters would then fail with a
        // NullPointerException.
        backView = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_common_header_back"));
        titleView = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_common_header_title"));
        rightView = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_common_header_right"));
    }

    public LGCommonHeaderLayout setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; CustomerSystemFragment passes VISIBLE.
     */
    public LGCommonHeaderLayout setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
        return this;
    }

    public LGCommonHeaderLayout setBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
        return this;
    }

    public LGCommonHeaderLayout setRightText(String text) {
        rightView.setText(text);
        return this;
    }

    public LGCommonHeaderLayout setRightVisibility(int visibility) {
        rightView.setVisibility(visibility);
        return this;
    }

    public LGCommonHeaderLayout setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
        return this;
    }
}
