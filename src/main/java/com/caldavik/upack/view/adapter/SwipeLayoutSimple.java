/*
 * Turns a horizontal row into a swipe-to-reveal item, where the second child sits past the right
 * edge and is shown by scrolling the content left. dispatchTouchEvent sorts each gesture by
 * direction once it passes the touch slop. onInterceptTouchEvent then takes horizontal gestures
 * from the children, and onTouchEvent drags the scroll offset. On release, simulateScroll starts a
 * Scroller animation that computeScroll plays out. Two static fields are shared by every instance:
 * a registry that the shrink methods close together, and firstSwipe, a lock that lets one layout
 * swipe at a time.
 */
package com.caldavik.upack.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayoutSimple extends LinearLayout {

    /**
     * Only layouts registered through addSwipeView are closed by shrinkAll, shrinkAllView and
     * shrinkAllOtherView.
     */
    private static final List<SwipeLayoutSimple> swipeLayouts = new ArrayList<>();
    /**
     * Directions for simulateScroll: EXPAND scrolls to rightViewWidth and SHRINK scrolls back to
     * 0.
     */
    private static final int EXPAND = 0, SHRINK = 1;
    private static final String TAG = SwipeLayoutSimple.class.getName();
    private final Scroller scroller;
    private final int touchSlop;
    private boolean isSwipe = true;
    private OnSwipeOpen onSwipeOpen;
    private float startX;
    private float startY;
    private float lastX;
    private float curX;
    private float curY;
    private int rightViewWidth;
    /**
     * Reset to false on each ACTION_DOWN. Once true, the rest of the gesture is intercepted and
     * handled as a drag.
     */
    private Boolean isHorizontalMove;

    /**
     * Layout holding the swipe lock; clearFirstSwipe clears it only when the caller is the holder.
     */
    private static SwipeLayoutSimple firstSwipe;


    public SwipeLayoutSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void addSwipeView(SwipeLayoutSimple swipe) {
        if (swipe == null) {
            return;
        }
        if (!swipeLayouts.contains(swipe)) {
            swipeLayouts.add(swipe);
        }
    }

    public static void removeSwipeView(SwipeLayoutSimple swipe) {
        if (swipe == null) {
            return;
        }
        swipe.simulateScroll(SHRINK);
        swipeLayouts.remove(swipe);
    }

    public static void shrinkAll() {
        try {
            for (SwipeLayoutSimple swipeLayout : swipeLayouts) {
                if (swipeLayout != null) {
                    swipeLayout.simulateScroll(SHRINK);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Error shrink all view", e);
        }
    }

    private static SwipeLayoutSimple getFirstSwipe() {
        return firstSwipe;
    }

    private static void setFirstSwipe(SwipeLayoutSimple swipe) {
        firstSwipe = swipe;
    }

    public static boolean isSwipe() {
        return firstSwipe != null;
    }

    private static void clearFirstSwipe(SwipeLayoutSimple swipe) {
        if (getFirstSwipe() != null && getFirstSwipe() == swipe) {
            setFirstSwipe(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Requires at least two children; the second child's width becomes the largest allowed
        // scrollX.
        rightViewWidth = getChildAt(1).getMeasuredWidth();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isSwipe) {
                    // Stops every ancestor, up to the root, from intercepting, so a scrolling
                    // parent cannot take the gesture before its direction is known.
                    disallowParentsInterceptTouchEvent(getParent());
                }
                startX = ev.getX();
                startY = ev.getY();
                isHorizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isHorizontalMove) {
                    curX = ev.getX();
                    curY = ev.getY();
                    float offsetX = curX - startX;
                    float offsetY = curY - startY;
                    // Squared distance is compared with the squared slop. With slop 8 the limit is
                    // 64, so a move of (6, 6) gives 72 and passes; since |6| is not greater than
                    // |6|, it counts as horizontal.
                    float offset = offsetX * offsetX + offsetY * offsetY;
                    if (offset > touchSlop * touchSlop) {
                        if (Math.abs(offsetY) > Math.abs(offsetX)) {
                            allowParentsInterceptTouchEvent(getParent());
                            // A vertical move hands the gesture back to the ancestors and closes
                            // every registered layout, this one included.
                            shrinkAllView();
                        } else if (!initFirstSwipe()) {
                            isHorizontalMove = true;
                            // Set as soon as a drag starts, before the panel is fully shown, so
                            // close() animates it back even after a partial drag.
                            isOpen = true;
                            lastX = curX;
                            shrinkAllOtherView();
                        } else {
                            return true;
                        }
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes the remaining events of a horizontal gesture to onTouchEvent
        // instead of the children.
        return isHorizontalMove || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isSwipe) {
                    curX = event.getX();
                    float shift = curX - lastX;
                    lastX = curX;
                    // Negating the shift turns a leftward finger move into a larger scrollX. With
                    // rightViewWidth 200 and scrollX 150, a move 80 px left gives 230, which is
                    // clamped to 200.
                    int newScrollX = getScrollX() + (int) -shift;
                    if (newScrollX < 0) {
                        scrollTo(0, 0);
                    } else if (newScrollX > rightViewWidth) {
                        scrollTo(rightViewWidth, 0);
                    } else {
                        scrollTo(newScrollX, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isSwipe) {
                    // Uses the net displacement since ACTION_DOWN, so any leftward total, even one
                    // pixel, opens the panel, and anything else closes it.
                    if (event.getX() - startX < 0) {
                        simulateScroll(EXPAND);
                    } else {
                        simulateScroll(SHRINK);
                    }
                } else {
                    // With swiping disabled, release only frees the lock this layout may hold.
                    clearFirstSwipe(this);
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
            // The open callback and the lock release happen only when an animation frame lands on
            // the full width, not when a drag reaches it.
            if (scroller.getCurrX() == rightViewWidth) {
                eventOpenSwipe();
                clearFirstSwipe(this);
            }
        }
    }

    private void simulateScroll(int dictation) {
        int dx = 0;
        switch (dictation) {
            case SHRINK:
                dx = 0 - getScrollX();
                isOpen = false;
                clearFirstSwipe(this);
                break;
            case EXPAND:
                dx = rightViewWidth - getScrollX();
                clearFirstSwipe(this);
                break;
        }
        // Duration is half the distance in milliseconds: closing from 200 gives dx -200 and 100
        // ms. An unknown direction leaves dx at 0.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) / 2);
        invalidate();
    }

    private void shrinkAllView() {
        try {
            for (SwipeLayoutSimple swipeLayout : swipeLayouts) {
                if (swipeLayout != null) {
                    swipeLayout.simulateScroll(0x1);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Error shrink all view", e);
        }
    }

    private void disallowParentsInterceptTouchEvent(ViewParent parent) {
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(true);
        disallowParentsInterceptTouchEvent(parent.getParent());
    }

    private void allowParentsInterceptTouchEvent(ViewParent parent) {
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(false);
        allowParentsInterceptTouchEvent(parent.getParent());

    }


    private boolean isOpen;

    private boolean isOpen() {
        return isOpen;
    }

    /**
     * Acts only if a horizontal drag started and no SHRINK has run since.
     */
    public void close() {
        if (isOpen()) {
            simulateScroll(SHRINK);
        }
    }

    public void closeAll() {
        close();
        shrinkAllView();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        // Disabling skips parent blocking, dragging and snapping, but the direction check in
        // dispatchTouchEvent still runs.
        isSwipe = swipeEnabled;
    }

    private void shrinkAllOtherView() {
        try {
            for (SwipeLayoutSimple swipeLayout : swipeLayouts) {
                if (swipeLayout != null && swipeLayout != this) {
                    swipeLayout.simulateScroll(0x1);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Error shrink all other view", e);
        }
    }

    /**
     * Claims the lock when it is free and returns false; also returns false if this layout already
     * holds it, and true only when another layout does.
     */
    private boolean initFirstSwipe() {
        if (getFirstSwipe() != null && getFirstSwipe() != this) {
            return true;
        }
        setFirstSwipe(this);

        return false;
    }

    /**
     * обратный вызов после open swipe
     */
    public interface OnSwipeOpen {
        void swipeOpenCallBack();
    }

    /**
     * вызов обратного вызова после open swipe
     */
    private void openSwipeCallBack() {
        if (onSwipeOpen != null) {
            onSwipeOpen.swipeOpenCallBack();
        }
    }

    /**
     * установка обратного вызова после open swipe
     */
    public void setOnSwipeOpen(OnSwipeOpen onSwipeOpen) {
        this.onSwipeOpen = onSwipeOpen;
    }

    private void eventOpenSwipe() {
        if (scroller.getCurrX() == rightViewWidth) {
            openSwipeCallBack();
        }
    }
}
