/*
 * Moves the content view's vertical translation and the scroll view's offset together, both driven
 * by one animator's fraction, and writes each only when its rounded value changes. The int array
 * is shared with whoever starts the animation, so its two cells carry state from one frame to the
 * next and must exist before the first frame.
 */
package com.ss.union.sdk.feedback.fragment;

import android.animation.ValueAnimator;

/**
 * One step of the keyboard-hide animation: the content moves from its translation towards the
 * target, and the scroll body walks from one offset to the other by the change since the last step
 * (lastValues[0] is the offset walked so far, lastValues[1] the translation last set).
 */
class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LGUserFeedbackFragment fragment;
    final int[] lastValues;
    final float from;
    final float distance;
    final int walkDistance;

    TranslationUpdateListener(LGUserFeedbackFragment fragment, int[] lastValues, float from, float distance,
                              int toOffset, int fromOffset, int walkDistance) {
        this.fragment = fragment;
        this.lastValues = lastValues;
        this.from = from;
        this.distance = distance;
        this.walkDistance = walkDistance;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // The cast truncates toward zero. With from 0 and distance -300, fraction 0.5 gives -150
        // and fraction 0.501 gives -150 again, so the second frame skips setTranslationY.
        int translation = (int) (from + distance * fraction);
        if (translation != lastValues[1] || fraction >= 1f) {
            lastValues[1] = translation;
            // On the last frame the exact float target is set instead of the truncated int, so the
            // content ends precisely at from + distance.
            fragment.contentView.setTranslationY(fraction >= 1f ? from + distance : translation);
        }
        int walked = Math.round(walkDistance * fraction);
        if (walked != lastValues[0] && fragment.scrollView != null) {
            // scrollBy takes only the change since the last frame. With walkDistance 200,
            // fractions 0.5 then 0.75 give walked 100 then 150, so the second call scrolls 50.
            // While the scroll view is null, lastValues[0] is left unchanged.
            fragment.scrollView.scrollBy(0, walked - lastValues[0]);
            lastValues[0] = walked;
        }
    }
}
