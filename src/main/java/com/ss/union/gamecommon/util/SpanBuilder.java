/*
 * Wraps one SpannableString and adds foreground colour spans to it in chained calls; build returns
 * the same object.
 */
package com.ss.union.gamecommon.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a text with coloured parts.
 */
public class SpanBuilder {
    private final SpannableString text;

    private SpanBuilder(String text) {
        // A null text becomes empty, so build never returns null.
        this.text = new SpannableString(text == null ? "" : text);
    }

    public static SpanBuilder of(String text) {
        return new SpanBuilder(text);
    }

    /** Colours the characters from start (inclusive) to end (exclusive). */
    public SpanBuilder setColor(int color, int start, int end) {
        // Indices outside the text throw IndexOutOfBoundsException; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge uncoloured.
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
