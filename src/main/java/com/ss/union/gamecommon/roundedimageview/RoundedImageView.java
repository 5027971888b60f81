/*
 * Rounds the view with one clip path, rebuilt to the current size and radius each time it is used.
 * draw clips the whole view, background included, when mutateBackground is set. onDraw clips the
 * image and then strokes the border outside that clip. The setters only store a value and
 * invalidate, so a change shows on the next frame.
 */
package com.ss.union.gamecommon.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a rounded rectangle with an optional border. With mutateBackground the
 * background is rounded too, otherwise only the image is.
 * Setters may run from the super constructor (through overridden background setters), so the
 * fields have no initialisers and the paint is made on first use.
 */
public class RoundedImageView extends ImageView {
    /**
     * Zero or less means no clipping at all; the border is then a plain rectangle.
     */
    private float cornerRadius;
    private float borderWidth;
    private int borderColor;
    private boolean mutateBackground;
    private Paint borderPaint;
    private Path clipPath;
    private RectF bounds;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void mutateBackground(boolean mutate) {
        mutateBackground = mutate;
        invalidate();
    }

    private Path roundedPath() {
        // Path and rect are created once and reused, so drawing allocates no path.
        if (clipPath == null) {
            clipPath = new Path();
            bounds = new RectF();
        }
        // Reset because the size or radius may have changed since the last frame.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        return clipPath;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without mutateBackground or a positive radius the whole view draws unclipped, and only
        // onDraw rounds the image.
        if (!mutateBackground || cornerRadius <= 0) {
            super.draw(canvas);
            return;
        }
        // Saving and restoring to the count keeps the clip from reaching anything drawn after this
        // view.
        int save = canvas.save();
        canvas.clipPath(roundedPath());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // With both flags on, this clip repeats the one from draw with the same path, so it
        // changes nothing.
        if (cornerRadius > 0) {
            canvas.clipPath(roundedPath());
        }
        super.onDraw(canvas);
        // Restored before the border so the stroke is not cut by the image clip.
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            if (borderPaint == null) {
                borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                borderPaint.setStyle(Paint.Style.STROKE);
            }
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the rect is inset by half the width: width 4 on
            // a 100×100 view gives 2..98, and the stroke covers 0..100.
            float half = borderWidth / 2f;
            RectF rect = new RectF(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
