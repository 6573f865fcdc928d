// Stands in for CircularProgressBar 2.x's Java API (com.mikhaellopez:circularprogressbar), which is not served
// on Maven Central (3.x is a final Kotlin class with another API). Own code with only the members the app calls.
package com.mikhaellopez.circularprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round progress bar: an arc from the top, clockwise, over progress percent of the circle.
 */
public class CircularProgressBar extends View {

    private static final float STROKE_WIDTH_DP = 4;

    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private float strokeWidth;
    private float progress = 0;
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes are not read here, unlike CircularProgressBar 2.x, which takes
        // progress, colors and widths from them.
        init(context);
    }

    private void init(Context context) {
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DP,
                context.getResources().getDisplayMetrics());
        foregroundPaint.setColor(Color.BLACK);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h);
        float left = (w - size) / 2f + strokeWidth / 2f;
        float top = (h - size) / 2f + strokeWidth / 2f;
        rectF.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the progress arc is drawn; CircularProgressBar 2.x also draws a background circle.
        canvas.drawArc(rectF, -90, 360 * progress / 100, false, foregroundPaint);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Progress in percent, 0 to 100 (more is drawn as a full circle).
     */
    public void setProgress(float progress) {
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    public void setColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Moves the progress from its current value to progress over duration milliseconds.
     */
    public void setProgressWithAnimation(float progress, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
