/*
 * Base for feedback cards. The constructor inflates the layout named by getLayoutName into this
 * FrameLayout, and onFinishInflate then runs initData followed by initView. The lifecycle hooks
 * are empty defaults for subclasses, and findViewByName resolves view ids by resource name.
 */
package com.ss.union.sdk.feedback.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.union.gamecommon.util.ResourceHelper;

import lib.game.sdk.ui.listener.ClickListenerWrapper;

public abstract class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutName runs during this super constructor, before subclass field initializers, so
        // an override must not read instance fields; AddPhotoCard returns a literal.
        LayoutInflater
            .from(context)
            .inflate(ResourceHelper.getInstance().getLayout(getLayoutName()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initData();
        initView();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void reloadData() {
    }

    protected <T extends View> T findViewByName(String name) {
        // Resolves the name through ResourceHelper at each call; nothing is cached.
        return findViewById(ResourceHelper.getInstance().getIdentifier("id", name));
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Subclasses route every click handler through here so each one is wrapped in
     * ClickListenerWrapper.
     */
    protected View.OnClickListener antiShake(View.OnClickListener onClickListener) {
        return new ClickListenerWrapper(onClickListener);
    }

    public abstract String getLayoutName();
}
