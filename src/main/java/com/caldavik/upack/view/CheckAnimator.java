/*
 * Animates a list row between checked and unchecked: the label's left padding slides to make room
 * for an icon or close over it while the icon fades and scales in or out. The public setCheck
 * overloads pick the direction. The private builders collect a padding animator plus three image
 * animators, and startAnimation plays them together as one decelerating AnimatorSet. Passing
 * animate=false runs the same set with zero duration, so the views land on their end values
 * without a visible transition.
 */
package com.caldavik.upack.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.caldavik.upack.view.fonts.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class CheckAnimator {

    /**
     * Milliseconds, as passed to AnimatorSet.setDuration.
     */
    private static final int DURATION_ITEM_CHECK = 150;
    /**
     * Density-independent pixels, converted with Utility.dpToPx before use.
     */
    private static final int PADDING_ITEM_CHECK = 33;

    public static void setCheck(TextViewRegular textView,
                                ImageView imageView,
                                boolean show,
                                boolean animate) {
        if (show) {
            setCheck(textView, imageView, animate);
        } else {
            setUnCheck(textView, imageView, animate);
        }
    }

    /**
     * paddingPx applies only when checking; unchecking always slides the padding back to 0.
     */
    public static void setCheck(TextViewRegular textView,
                                ImageView imageView,
                                boolean show,
                                boolean animate,
                                int paddingPx) {
        if (show) {
            setCheck(textView, imageView, animate, paddingPx);
        } else {
            setUnCheck(textView, imageView, animate);
        }
    }

    /**
     * Example: if the label has 0 px left padding and dpToPx(33) gives 99, the padding animates
     * from 0 to 99 while the image goes from invisible and zero size to full.
     */
    private static void setCheck(TextViewRegular textView,
                                 ImageView imageView,
                                 boolean animate) {
        final List<Animator> animators = new ArrayList<>();

        int paddingPx = Utility.dpToPx(PADDING_ITEM_CHECK);
        animators.add(getAnimatorName(textView, paddingPx));

        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.ALPHA,
                0f,
                1f));
        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.SCALE_X,
                0,
                1f));
        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.SCALE_Y,
                0,
                1f));
        startAnimation(animators, animate);
    }

    private static void setCheck(TextViewRegular textView,
                                 ImageView imageView,
                                 boolean animate,
                                 int paddingPx) {
        final List<Animator> animators = new ArrayList<>();
        animators.add(getAnimatorName(textView, paddingPx));

        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.ALPHA,
                0f,
                1f));
        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.SCALE_X,
                0,
                1f));
        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.SCALE_Y,
                0,
                1f));
        startAnimation(animators, animate);
    }

    /**
     * The image animations start from fixed values of 1, whatever the icon's current state; only
     * the padding starts from its live value.
     */
    private static void setUnCheck(TextViewRegular textView,
                                   ImageView imageView,
                                   boolean animate) {
        final List<Animator> animators = new ArrayList<>();
        animators.add(getAnimatorName(textView, 0));

        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.ALPHA,
                1f,
                0f));
        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.SCALE_X,
                1f,
                0f));
        animators.add(ObjectAnimator.ofFloat(
                imageView,
                View.SCALE_Y,
                1f,
                0f));
        startAnimation(animators, animate);
    }

    /**
     * Starting from getPaddingLeft lets a reversal mid-animation continue from where the label is.
     * Each frame sets top, right and bottom padding to 0, so any padding the layout gave those
     * sides is replaced.
     */
    private static ValueAnimator getAnimatorName(final TextViewRegular textView,
                                                 int toPaddingPx) {
        ValueAnimator animatorName = ValueAnimator
                .ofInt(textView.getPaddingLeft(), toPaddingPx);
        animatorName.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int value = (int) animator.getAnimatedValue();
                        textView.setPadding(value, 0, 0, 0);
                        // requestLayout makes the parent measure the text again with its new
                        // padding.
                        textView.requestLayout();
                    }
                });

        return animatorName;
    }

    private static void startAnimation(List<Animator> animators,
                                       boolean animate) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // With animate=false the duration is 0, so the set finishes on its first frame at the end
        // values.
        animatorSet.setDuration(animate ? DURATION_ITEM_CHECK : 0);
        animatorSet.start();
    }
}
