/*
 * Builds ValueAnimators that step a view's layout params from their current value to a target in
 * px. Each frame writes the animated value back through setLayoutParams, so the layout is redone.
 * The expand and collapse methods share one implementation per property and differ only in the
 * target the caller picks. Nothing is started here; the returned animators are played by the
 * caller.
 */
package com.caldavik.upack.view.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animators for the shrinking headers: a toolbar (or header area) animates its height, an icon
 * its top margin, from the current value to the given one in px. The caller sets duration and
 * interpolator on the AnimatorSet it plays them in.
 */
public final class AnimationUtil {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private AnimationUtil() {
    }

    public static Animator getAnimatorExpandToolBar(View view, int heightPx, Animator.AnimatorListener listener) {
        return getAnimatorHeight(view, heightPx, listener);
    }

    /**
     * Same as the expand variant; the name only tells the direction at the call site.
     */
    public static Animator getAnimatorCollapseToolBar(View view, int heightPx, Animator.AnimatorListener listener) {
        return getAnimatorHeight(view, heightPx, listener);
    }

    public static Animator getAnimatorExpandImage(View imageView, int topMarginPx) {
        return getAnimatorTopMargin(imageView, topMarginPx);
    }

    public static Animator getAnimatorCollapseImage(View imageView, int topMarginPx) {
        return getAnimatorTopMargin(imageView, topMarginPx);
    }

    private static Animator getAnimatorHeight(final View view, int heightPx, Animator.AnimatorListener listener) {
        // A negative height is MATCH_PARENT (-1) or WRAP_CONTENT (-2), not a size, so the measured
        // height is used instead. For example, WRAP_CONTENT laid out at 180 px animates from 180
        // to heightPx. Before the first layout getHeight is 0. The start is read when the animator
        // is built, not when it starts.
        int from = view.getLayoutParams().height;
        if (from < 0) {
            from = view.getHeight();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, heightPx);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The params are fetched again on each frame. After the animation the height stays
                // fixed at heightPx, no longer MATCH_PARENT or WRAP_CONTENT.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        // A null listener is accepted; the caller then gets no start or end callbacks.
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    private static Animator getAnimatorTopMargin(final View imageView, int topMarginPx) {
        // The parent must give the view MarginLayoutParams, or this cast throws
        // ClassCastException. The start margin is read once, when the animator is built.
        ViewGroup.MarginLayoutParams start = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(start.topMargin, topMarginPx);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                params.topMargin = (Integer) animation.getAnimatedValue();
                imageView.setLayoutParams(params);
            }
        });
        return animator;
    }
}
