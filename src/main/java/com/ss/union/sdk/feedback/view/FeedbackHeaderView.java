/*
 * Shows a feedback screen header with a title, back and close controls, a record entry and its red
 * dot. The constructor reads an optional title from the XML attributes. initView looks up the
 * child views by resource name, applies whatever title is held at that time, and hides the record
 * entry and its dot. Callers then attach click handlers through the listen methods, each wrapped
 * by antiShake, and toggle the record entry and dot with the two show methods.
 */
package com.ss.union.sdk.feedback.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.gamecommon.util.ViewUtil;

@Keep
public class FeedbackHeaderView extends CardView {
    private View mRecordDot;
    private View mTvRecord;
    private ImageView mIvBack;
    private TextView mTvClose;
    private TextView mTvTitle;
    private String mTitleStr;
    public FeedbackHeaderView(Context context) {
        this(context, null);
    }

    public FeedbackHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * When attrs is null, as with the one-argument constructor, this returns at once. mTitleStr
     * then stays null and the default title resource is never loaded.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray a = null;
        try {
            // The styleable array and its index are looked up by name through ResourceHelper
            // instead of through generated resource fields.
            a = context.obtainStyledAttributes(attrs, ResourceHelper.getInstance().getStyleable("styleable", "FeedbackHeaderView"), defStyleAttr, 0);
            mTitleStr = a.getString(ResourceHelper.getInstance().getStyleableIndex("styleable", "FeedbackHeaderView_titleText"));
            // A missing or empty titleText attribute falls back to the lg_user_feedback_title
            // string, so the header gets a title whenever attributes are present.
            if (TextUtils.isEmpty(mTitleStr)) {
                mTitleStr = ResourceHelper.getInstance().getString("lg_user_feedback_title");
            }
        } catch (Exception e) {
            // Any failure while reading attributes is only printed, and mTitleStr keeps whatever
            // value it had reached.
            e.printStackTrace();
        } finally {
            // The null check covers an exception thrown by obtainStyledAttributes before a was
            // assigned. Recycling in finally returns the TypedArray even when a later lookup
            // throws.
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        mIvBack = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_back"));
        mTvClose = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_close"));
        mTvRecord = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_record"));
        mRecordDot = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_record_reddot"));
        mTvTitle = findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_user_feedback_title"));
        mTvTitle.setText(mTitleStr);
        // The record entry and its dot start hidden, and only showRecord and showRecordRedDot make
        // them visible.
        mTvRecord.setVisibility(GONE);
        mRecordDot.setVisibility(GONE);

        // Enlarges the back icon's touchable area by 5, in whatever unit ViewUtil applies.
        ViewUtil.expandTouchArea(mIvBack, 5);
    }

    @Override
    public String getLayoutName() {
        return "lg_feedback_header";
    }

    /**
     * Each listen method quietly drops the listener if its view was not found, for example when
     * called before initView has run.
     */
    public void listenBack(OnClickListener listener) {
        if (mIvBack != null) {
            mIvBack.setOnClickListener(antiShake(listener));
        }
    }

    public void listenClose(OnClickListener listener) {
        if (mTvClose != null) {
            mTvClose.setOnClickListener(antiShake(listener));
        }
    }

    public void listenJumpFeedbackRecord(OnClickListener listener) {
        if (mTvRecord != null) {
            mTvRecord.setOnClickListener(antiShake(listener));
        }
    }

    /**
     * Unlike the listen methods this has no null check, so initView must have found the record
     * view first; the same holds for showRecordRedDot.
     */
    public void showRecord(boolean show) {
        if (show) {
            mTvRecord.setVisibility(VISIBLE);
        } else {
            mTvRecord.setVisibility(GONE);
        }
    }

    public void showRecordRedDot(boolean show) {
        if (show) {
            mRecordDot.setVisibility(VISIBLE);
        } else {
            mRecordDot.setVisibility(GONE);
        }
    }
}
