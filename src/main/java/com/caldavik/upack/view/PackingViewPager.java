/*
 * Extends ViewPager with a swipe lock and a slower page change. The constructors use reflection to
 * swap ViewPager's internal Scroller for a DurationScroller, which multiplies every scroll
 * duration by the factor set with setScrollDurationFactor(). While swipeLocked is true, both touch
 * methods return false, so the pager neither intercepts nor handles drags. setCurrentItem() from
 * code still moves it.
 */
package com.caldavik.upack.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose swiping can be locked, so pages change only from code, and whose page change can
 * be slowed down by a factor.
 */
public class PackingViewPager extends ViewPager {

    /**
     * ViewPager's own easing: a quintic ease-out.
     */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            // Example: t = 0.5 becomes -0.5, whose fifth power is -0.03125, so the result is
            // 0.96875; most of the movement happens early.
            return t * t * t * t * t + 1.0f;
        }
    };

    private boolean swipeLocked;
    private DurationScroller scroller;

    public PackingViewPager(Context context) {
        super(context);
        initScroller(context);
    }

    public PackingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    /**
     * ViewPager keeps its Scroller in a private field; it is swapped for one whose duration can be
     * scaled.
     */
    private void initScroller(Context context) {
        scroller = new DurationScroller(context);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // Null means the swap failed. ViewPager then keeps its own Scroller and
            // setScrollDurationFactor() does nothing.
            scroller = null;
        }
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    /**
     * Makes page changes take factor times as long as ViewPager's own duration.
     */
    public void setScrollDurationFactor(int factor) {
        if (scroller != null) {
            // Example: factor 3 turns a 200 ms page change into 600 ms.
            scroller.factor = factor;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When locked, touch events pass on to the children without being intercepted.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

    private static class DurationScroller extends Scroller {
        private double factor = 1;

        DurationScroller(Context context) {
            super(context, INTERPOLATOR);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The cast truncates, so fractional milliseconds are dropped.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
