/*
 * Reports the opening and closing of the dropdown to a single listener. performClick, which opens
 * the popup, sets openInitiated and fires onSpinnerOpened. The next time the window regains focus,
 * onWindowFocusChanged clears the flag and fires onSpinnerClosed, so each close report follows one
 * open.
 */
package com.caldavik.upack.view.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that tells a listener when its dropdown opens and when it closes again.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    private OnSpinnerEventsListener listener;
    /**
     * True from the click that opened the dropdown until the focus comes back. Without it, every
     * focus return, for example from a dialog, would report a close.
     */
    private boolean openInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        listener = onSpinnerEventsListener;
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (listener != null) {
            // The open callback fires before super.performClick shows the popup.
            listener.onSpinnerOpened();
        }
        return super.performClick();
    }

    /**
     * The dropdown takes the window focus while it is open; getting it back means it closed.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (openInitiated && hasWindowFocus) {
            openInitiated = false;
            if (listener != null) {
                listener.onSpinnerClosed();
            }
        }
    }
}
