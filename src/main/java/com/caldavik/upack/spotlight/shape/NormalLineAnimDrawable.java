/*
 * Animates a polyline of AnimPoint segments by drawing more of it on each frame. playAnim() starts
 * a linear ValueAnimator that runs from 0 to the summed segment length. Each update stores the
 * value in drawnLength and invalidates. draw() then walks the segments in list order, drawing
 * whole ones until the remaining length runs out and cutting the last one short. The listener
 * receives that animator's start, end and cancel events. Points and duration must be set before
 * playAnim(), because the end value and the duration are fixed when it is called.
 */
package com.caldavik.upack.spotlight.shape;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.caldavik.upack.spotlight.target.AnimPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a polyline that grows from its first point to its last one. The segments are drawn one
 * after another with the given paint; the whole line takes lineAnimDuration ms, shared among the
 * segments by their length.
 */
public class NormalLineAnimDrawable extends Drawable {

    private static final int DEFAULT_DURATION = 300;

    private final Paint paint;
    /**
     * Kept by reference as passed in. An empty list gives a total length of 0, so the animation
     * runs from 0 to 0 and nothing is drawn.
     */
    private List<AnimPoint> points = new ArrayList<>();
    private int lineAnimDuration = DEFAULT_DURATION;
    /**
     * Read when the animation ends, so a listener set after playAnim() is still told.
     */
    private Animator.AnimatorListener listener;
    /**
     * Drawn length of the line, from 0 (nothing) to the sum of the segment lengths.
     */
    private float drawnLength;

    public NormalLineAnimDrawable(Paint paint) {
        this.paint = paint;
    }

    public void setPoints(List<AnimPoint> points) {
        this.points = points;
    }

    public void setLineAnimDuration(int lineAnimDuration) {
        this.lineAnimDuration = lineAnimDuration;
    }

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void playAnim() {
        // The total is computed only here, so points replaced after this call are still animated
        // up to the old total.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, getTotalLength());
        animator.setDuration(lineAnimDuration);
        // Linear, so drawnLength grows by the same length each millisecond and each segment gets
        // time in proportion to its length.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawnLength = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) listener.onAnimationCancel(animation);
            }
        });
        animator.start();
    }

    private float getTotalLength() {
        float total = 0f;
        for (AnimPoint point : points) {
            total += getLength(point);
        }
        return total;
    }

    private static float getLength(AnimPoint point) {
        // Euclidean length of one segment; a segment whose start equals its end has length 0.
        return (float) Math.hypot(point.getXEnd() - point.getXStart(), point.getYEnd() - point.getYStart());
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: segments (0,0)-(30,0) and (30,0)-(30,40) have lengths 30 and 40. With
        // drawnLength 50 the first is drawn whole and 20 is left. The second gets part 20/40 = 0.5
        // and ends at (30,20). left then drops to -20 and the loop stops.
        float left = drawnLength;
        for (AnimPoint point : points) {
            if (left <= 0f) break;
            float length = getLength(point);
            // A zero-length segment always takes this branch, so the division below never sees a
            // length of 0.
            if (left >= length) {
                canvas.drawLine(point.getXStart(), point.getYStart(), point.getXEnd(), point.getYEnd(), paint);
            } else {
                // The segment being drawn ends part of the way along.
                float part = left / length;
                canvas.drawLine(point.getXStart(), point.getYStart(),
                        point.getXStart() + (point.getXEnd() - point.getXStart()) * part,
                        point.getYStart() + (point.getYEnd() - point.getYStart()) * part, paint);
            }
            left -= length;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the paint's alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
