/*
 * A RoundedImageView whose border follows its content. Setting any background removes the border
 * width and corner radius; setting any image restores a 0.5 dp grey border with 6 dp corners.
 * AddPhotoCard relies on this, so its background-based add placeholder is borderless while photo
 * slots are framed.
 */
package com.ss.union.sdk.feedback.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Keep;
import android.util.AttributeSet;

import com.ss.union.gamecommon.roundedimageview.RoundedImageView;

import com.ss.union.vapp.buoy.DimenUtil;

@Keep
public class BorderImageView
    extends RoundedImageView {
    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackground(Drawable background) {
        hideBorder();
        super.setBackground(background);
    }

    public void setBackgroundColor(int color) {
        hideBorder();
        super.setBackgroundColor(color);
    }

    public void setBackgroundDrawable(Drawable background) {
        hideBorder();
        super.setBackgroundDrawable(background);
    }

    public void setBackgroundResource(int resId) {
        hideBorder();
        super.setBackgroundResource(resId);
    }

    public void setImageBitmap(Bitmap bm) {
        showBorder();
        super.setImageBitmap(bm);
    }

    public void setImageDrawable(Drawable drawable) {
        showBorder();
        super.setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        showBorder();
        super.setImageResource(resId);
    }

    public void setImageURI(Uri uri) {
        showBorder();
        super.setImageURI(uri);
    }

    public void showBorder() {
        // Clears the background through super, because this class's own setBackgroundDrawable
        // would call hideBorder and undo the border being set.
        super.setBackgroundDrawable(null);
        setBorderColor(Color.parseColor("#D4D4D4"));
        setBorderWidth((float) DimenUtil.dip2px(getContext(), 0.5f));
        setCornerRadius(DimenUtil.dip2px(getContext(), 6.0f));
        mutateBackground(true);
    }

    public void hideBorder() {
        // Only width and radius are zeroed; the border colour stays, ready for the next
        // showBorder.
        setBorderWidth(0.0f);
        setCornerRadius(0.0f);
    }
}
