/*
 * Draws the drawable set by setImage() centred in the view and shrunk to sit inside the progress
 * ring, then lets CircularProgressBar paint the ring over it. setImage() loads the drawable and
 * invalidates, so the next onDraw() picks it up. Without an image, only the ring is drawn.
 */
package com.caldavik.upack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Round progress bar with an image in its middle: the wizard's choices (who goes, the purpose of the
 * trip), whose ring fills when chosen.
 */
public class CircularWizard extends CircularProgressBar {

    private Drawable image;

    public CircularWizard(Context context) {
        super(context);
    }

    public CircularWizard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int resId) {
        image = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            // Example: a 200x100 view gives size 100 and inset 20, so the image bounds are
            // (70,20)-(130,80), a 60 px square centred in the view.
            int size = Math.min(getWidth(), getHeight());
            int inset = size / 5;
            int left = (getWidth() - size) / 2 + inset;
            int top = (getHeight() - size) / 2 + inset;
            image.setBounds(left, top, left + size - 2 * inset, top + size - 2 * inset);
            image.draw(canvas);
        }
        // Called after the image is drawn, so the ring is painted on top of it.
        super.onDraw(canvas);
    }
}
