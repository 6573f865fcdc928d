/*
 * Touch listener that tracks a gesture and calls overridable hooks. On each move it reports the
 * vertical distance from the start point, and it signals when downward speed passes 7000 pixels
 * per second. On cancel it classifies the whole gesture as up, down, left or right. Up and cancel
 * both end with onActionUp. onTouch always returns false, so the view's own touch handling still
 * runs.
 */
package com.caldavik.upack.view.adapter;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.VelocityTrackerCompat;

public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * A single tracker per listener, cleared on down and on cancel and fed each down and move
     * event.
     */
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();

    private static final int MAX_VELOCITY = 7000;
    /**
     * Units for computeCurrentVelocity: 1000 gives pixels per second.
     */
    private static final int CURRENT_VELOCITY = 1000;
    /**
     * Minimum distance in pixels along the dominant axis before a swipe counts.
     */
    private static final int SWIPE_THRESHOLD = 10;
    private float x1 = 0, y1 = 0, x2, y2;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getAction() is compared unmasked, so second-finger down and up actions match no case and
        // are ignored.
        int pointerId = event.getPointerId(event.getActionIndex());
        switch (event.getAction()) {

            case (MotionEvent.ACTION_DOWN):
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                break;

            case (MotionEvent.ACTION_MOVE):
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(CURRENT_VELOCITY);
                // Only positive Y velocity, which means a downward movement, can pass the limit,
                // and the hook fires again on every move while the speed stays above it.
                if (VelocityTrackerCompat.getYVelocity(velocityTracker, pointerId) > MAX_VELOCITY) {
                    velocityTracker();
                }
                // (0,0) marks "no start point". The first move sets it, and up or cancel resets it.
                if (x1 == 0 && y1 == 0) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                // Called on every move, including the first one, which reports 0.
                moveForY(event.getY());
                break;

            // Up only resets the start point; direction is classified only on cancel.
            case (MotionEvent.ACTION_UP):
                x1 = 0;
                y1 = 0;
                onActionUp();
                break;

            case MotionEvent.ACTION_CANCEL:
                velocityTracker.clear();
                x2 = event.getX();
                y2 = event.getY();
                // x2 and y2 must be set before calculation, and x1 and y1 are cleared only
                // afterwards.
                calculation();
                x1 = 0;
                y1 = 0;
                onActionUp();
                break;
        }
        return false;
    }

    /**
     * Example: with a start of (100,400) and an end of (110,300), diffX is -10 and diffY is 100. Y
     * dominates and 100 is over 10, and diffY is positive, so the gesture counts as a swipe up.
     * Equal absolute differences match neither branch.
     */
    private void calculation() {
        float diffX = x1 - x2;
        float diffY = y1 - y2;

        if (Math.abs(diffX) < Math.abs(diffY) && Math.abs(diffY) > SWIPE_THRESHOLD) {
            if (diffY < 0) {
                onSwipeDown();
            } else {
                onSwipeUp();
            }
        }

        if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD) {
            if (diffX < 0) {
                onSwipeRight();
            } else {
                onSwipeLeft();
            }
        }
    }

    private void onSwipeDown() {
    }

    private void onSwipeUp() {
    }

    /**
     * Empty hooks for subclasses; the up and down variants are private and do nothing.
     */
    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onActionUp() {
    }

    public void velocityTracker() {
    }

    public void onSwipeForY(float y) {
    }

    /**
     * Positive when the finger has moved up from the start. Example: with a start y of 300 and a
     * current y of 250, the hook receives 50.
     */
    private void moveForY(float y) {
        onSwipeForY(y1 - y);
    }
}
