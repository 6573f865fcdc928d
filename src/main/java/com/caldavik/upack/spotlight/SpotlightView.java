/*
 * Dims the whole window with a mask cut by a rounded hole over one view, then draws a bent line
 * out of the hole and fades in two lines of text. Builder writes its settings straight into a new
 * instance, and show() adds that instance, still invisible, to the decor view. The first global
 * layout then calls showTarget, which measures the hole, places the text and plays the intro. The
 * later steps chain through animator listeners: the end of the intro starts the line, and the end
 * of the line starts the text. Every step checks isDismissing, so a dismiss at any point halts the
 * chain and repeated dismiss calls do nothing.
 */
package com.caldavik.upack.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavik.upack.spotlight.shape.NormalLineAnimDrawable;
import com.caldavik.upack.spotlight.target.AnimPoint;
import com.caldavik.upack.spotlight.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding overlay over the whole window: a mask with a hole around the target view, a line
 * drawn from the target and a heading with a sub-heading at the end of the line. It is built and
 * added to the activity's decor view by {@link Builder#show()}.
 * <p>
 * A tap inside the hole dismisses the overlay, after passing the tap on to the target when
 * performClick is set. With performSwipe, touches inside the hole go through to the screen below
 * and the overlay stays until the caller dismisses it. Touches outside the hole are swallowed.
 */
public class SpotlightView extends FrameLayout {

    /**
     * Default for the intro, text fade and line durations, in milliseconds.
     */
    private static final int DEFAULT_DURATION = 400;
    /**
     * The sizes below are in dp and are converted to pixels by Utils.dpToPx at each use.
     */
    private static final int LINE_LENGTH_DP = 48;
    private static final int MARGIN_DP = 16;
    private static final int TEXT_MARGIN_DP = 8;
    private static final int CORNER_DP = 4;
    private static final int LINE_WIDTH_DP = 2;

    /**
     * maskPaint fills the dim layer in the colour set by maskColor; arcPaint strokes the hole's
     * outline and serves as the template for the line's paint.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * The hole: the target's bounds in this view's coordinates, grown by targetPadding. Empty
     * until the overlay is laid out.
     */
    private final RectF targetRect = new RectF();
    /**
     * Holds the heading above the sub-heading; it stays invisible until the line finishes, then
     * fades in.
     */
    private final LinearLayout textLayout;
    private final TextView headingTv;
    private final TextView subHeadingTv;

    /**
     * Must be set through Builder.target before the overlay is laid out, because setTargetRect
     * reads this view's place and size.
     */
    private View targetView;
    private int targetPadding;
    private int introAnimationDuration = DEFAULT_DURATION;
    private int fadingTextDuration = DEFAULT_DURATION;
    private int lineAnimationDuration = DEFAULT_DURATION;
    private boolean isRevealAnimationEnabled;
    private boolean isPerformClick;
    private boolean isPerformSwipe;
    private boolean dismissOnBackPress;
    /**
     * Set by dismiss and removeSpotlightView and never cleared; the layout and animation listeners
     * check it so that steps still pending stop.
     */
    private boolean isDismissing;

    public SpotlightView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default; without this call the mask and the hole would not
        // be drawn.
        setWillNotDraw(false);
        maskPaint.setStyle(Paint.Style.FILL);
        arcPaint.setStyle(Paint.Style.STROKE);
        // This one stroke width serves both the hole's outline and, through the copied paint, the
        // line.
        arcPaint.setStrokeWidth(Utils.dpToPx(LINE_WIDTH_DP));

        textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setVisibility(INVISIBLE);
        headingTv = new TextView(context);
        subHeadingTv = new TextView(context);
        textLayout.addView(headingTv);
        textLayout.addView(subHeadingTv);
        // Full width leaves setTextPosition to control only the vertical place and the side
        // margins.
        addView(textLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Stays invisible until the first layout, when the target's place is known.
     */
    private void show(Activity activity) {
        setVisibility(INVISIBLE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Focus is what routes key events to dispatchKeyEvent, so back presses reach the overlay
        // only when dismissOnBackPress asked for it.
        if (dismissOnBackPress) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, because setTextPosition changes layout params and the layout
                // pass that follows would otherwise run showTarget again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Dismissed before it ever appeared.
                if (isDismissing || getParent() == null) return;
                showTarget();
            }
        });
    }

    private void showTarget() {
        // Order matters: the hole must be measured first, since the text position and the intro
        // animator both read targetRect.
        setTargetRect();
        setTextPosition();
        setVisibility(VISIBLE);
        // The request made in show() cannot take effect while the overlay is invisible, since
        // invisible views do not take focus; this one is made after the overlay becomes visible.
        if (dismissOnBackPress) requestFocus();
        Animator animator = getStartAnimator();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skipped when dismiss started during the intro, so no line is added to an overlay
                // that is closing.
                if (!isDismissing) startLineAnimation();
            }
        });
        animator.start();
    }

    private void setTargetRect() {
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        // Both locations are window coordinates, so their difference places the target in this
        // view's own coordinates. For example, a 200 by 50 target at (100, 300), an overlay at (0,
        // 0) and padding 8 give a hole from (92, 292) to (308, 358).
        float left = targetLocation[0] - ownLocation[0] - targetPadding;
        float top = targetLocation[1] - ownLocation[1] - targetPadding;
        targetRect.set(left, top,
                left + targetView.getWidth() + 2 * targetPadding,
                top + targetView.getHeight() + 2 * targetPadding);
        // onDraw reads targetRect, so the mask must be redrawn to show the new hole.
        invalidate();
    }

    private boolean isTargetOnTop() {
        // A hole centred exactly on the middle line counts as the bottom half.
        return targetRect.centerY() < getHeight() / 2f;
    }

    /**
     * The line runs vertically from the target towards the middle of the screen, then
     * horizontally towards the farther side.
     */
    private float getLineEndY() {
        // Example: a hole from y=292 to y=358 in a 1920-pixel-high overlay has its centre at 325,
        // in the top half, so the line ends at 358 plus 48dp in pixels.
        return isTargetOnTop() ? targetRect.bottom + Utils.dpToPx(LINE_LENGTH_DP)
                : targetRect.top - Utils.dpToPx(LINE_LENGTH_DP);
    }

    /**
     * The headings sit below the line's end for a target in the upper half, above it otherwise.
     */
    private void setTextPosition() {
        LayoutParams params = (LayoutParams) textLayout.getLayoutParams();
        params.leftMargin = Utils.dpToPx(MARGIN_DP);
        params.rightMargin = Utils.dpToPx(MARGIN_DP);
        if (isTargetOnTop()) {
            params.gravity = Gravity.TOP;
            // The text's top edge sits 8dp below the line's end.
            params.topMargin = (int) getLineEndY() + Utils.dpToPx(TEXT_MARGIN_DP);
        } else {
            params.gravity = Gravity.BOTTOM;
            // The bottom margin is measured from the bottom edge: with the line ending at y=1500
            // in a 1920-pixel overlay it is 420 plus 8dp, so the text's bottom sits 8dp above the
            // line's end.
            params.bottomMargin = getHeight() - (int) getLineEndY() + Utils.dpToPx(TEXT_MARGIN_DP);
        }
        textLayout.setLayoutParams(params);
    }

    private List<AnimPoint> getLinePoints() {
        List<AnimPoint> points = new ArrayList<>();
        float x = targetRect.centerX();
        // The vertical segment starts on the hole edge that faces the middle of the screen, at the
        // hole's centre column.
        float yStart = isTargetOnTop() ? targetRect.bottom : targetRect.top;
        float yEnd = getLineEndY();
        // The line ends 16dp from the farther side: a hole centred at x=200 in a 1080-pixel width
        // sends the line right, ending at 1080 minus 16dp.
        float xEnd = x < getWidth() / 2f ? getWidth() - Utils.dpToPx(MARGIN_DP) : Utils.dpToPx(MARGIN_DP);
        points.add(new AnimPoint(x, yStart, x, yEnd));
        // The second segment starts where the first one ends, so together they form one bent line.
        points.add(new AnimPoint(x, yEnd, xEnd, yEnd));
        return points;
    }

    private void startLineAnimation() {
        // A fresh full-size view carries the line drawable as its background, so the line is drawn
        // in the overlay's coordinates.
        View lineView = new View(getContext());
        // Index 0 keeps the headings above the line.
        addView(lineView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The paint is copied so that the round cap does not change the hole outline drawn with
        // arcPaint.
        Paint paint = new Paint(arcPaint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        NormalLineAnimDrawable drawable = new NormalLineAnimDrawable(paint);
        drawable.setLineAnimDuration(lineAnimationDuration);
        drawable.setPoints(getLinePoints());
        drawable.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startTextAnimation();
            }
        });
        lineView.setBackground(drawable);
        drawable.playAnim();
    }

    private void startTextAnimation() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(fadingTextDuration);
        fadeIn.setFillAfter(true);
        textLayout.startAnimation(fadeIn);
        // Made visible only after the fade has started, so the first frame the text appears in is
        // already at alpha 0.
        textLayout.setVisibility(VISIBLE);
    }

    /**
     * With the reveal animation the mask opens in a circle from the target's centre, otherwise it
     * fades in.
     */
    private Animator getStartAnimator() {
        Animator animator;
        if (isRevealAnimationEnabled) {
            // The end radius is the overlay's diagonal, which reaches every corner from any centre
            // inside it; 1080 by 1920 gives about 2203 pixels.
            animator = ViewAnimationUtils.createCircularReveal(this, (int) targetRect.centerX(),
                    (int) targetRect.centerY(), 0, (float) Math.hypot(getWidth(), getHeight()));
        } else {
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
        }
        animator.setDuration(introAnimationDuration);
        return animator;
    }

    private Animator getExitAnimator() {
        Animator animator;
        // Before the first layout the overlay is still invisible and the hole unmeasured, so in
        // that case the overlay fades out from its current alpha instead.
        if (isRevealAnimationEnabled && getVisibility() == VISIBLE) {
            animator = ViewAnimationUtils.createCircularReveal(this, (int) targetRect.centerX(),
                    (int) targetRect.centerY(), (float) Math.hypot(getWidth(), getHeight()), 0);
        } else {
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, getAlpha(), 0f);
        }
        // The exit uses the same duration as the intro; there is no separate exit setting.
        animator.setDuration(introAnimationDuration);
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int corner = Utils.dpToPx(CORNER_DP);
        maskPath.reset();
        // Even-odd filling leaves unpainted the area covered by both the full rectangle and the
        // rounded one, which cuts the hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The hole is empty until setTargetRect runs; until then the whole view is masked.
        if (!targetRect.isEmpty()) {
            maskPath.addRoundRect(targetRect, corner, corner, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
        if (!targetRect.isEmpty()) {
            canvas.drawRoundRect(targetRect, corner, corner, arcPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event coordinates are local to the overlay, the same space as targetRect.
        boolean isInTarget = targetRect.contains(event.getX(), event.getY());
        // With performSwipe, every event of a gesture inside the hole is refused, ACTION_DOWN
        // included, so the screen below gets the whole gesture and the overlay is never dismissed
        // by it.
        if (isPerformSwipe && isInTarget) {
            // Not consumed: the decor view hands the gesture to the screen below.
            return false;
        }
        // Only lifting a finger inside the hole counts, so a press that starts outside and ends
        // inside still dismisses; all other events are consumed with no effect.
        if (event.getAction() == MotionEvent.ACTION_UP && isInTarget && !isDismissing) {
            if (isPerformClick) {
                // The click runs before the exit animation starts, while the overlay still covers
                // the screen.
                targetView.performClick();
            }
            dismiss();
        }
        // Consuming every remaining event keeps touches from reaching the screen below.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up of the back key are consumed, so the activity never sees the
        // press; only the up dismisses.
        if (dismissOnBackPress && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Plays the closing animation (introAnimationDuration long), then takes the overlay out of the
     * window. Does nothing once dismissing has begun or the overlay is gone.
     */
    public void dismiss() {
        if (isDismissing || getParent() == null) return;
        // Set before the animation starts, so a second tap or back press during it is ignored.
        isDismissing = true;
        Animator animator = getExitAnimator();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Passing false detaches the view directly instead of going back through dismiss,
                // which would return early now that isDismissing is set.
                removeSpotlightView(false);
            }
        });
        animator.start();
    }

    /**
     * Takes the overlay out of the window: with the closing animation (as dismiss()) or at once.
     * Safe to call when it is already gone.
     */
    public void removeSpotlightView(boolean withAnimation) {
        if (withAnimation) {
            dismiss();
            return;
        }
        // Set here as well, so that a pending first-layout or intro listener stops instead of
        // running on a view that has been removed.
        isDismissing = true;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Collects the settings and shows the overlay with {@link #show()}.
     */
    public static class Builder {
        private final Activity activity;
        /**
         * Every setter writes straight into this one overlay, so each Builder yields a single
         * SpotlightView.
         */
        private final SpotlightView spotlightView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.spotlightView = new SpotlightView(activity);
        }

        public Builder introAnimationDuration(int duration) {
            // Used for both the intro and the exit animation.
            spotlightView.introAnimationDuration = duration;
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            spotlightView.isRevealAnimationEnabled = enable;
            return this;
        }

        public Builder performClick(boolean performClick) {
            // Takes effect only on a tap inside the hole, just before dismissing.
            spotlightView.isPerformClick = performClick;
            return this;
        }

        public Builder performSwipe(boolean performSwipe) {
            // With true, taps inside the hole no longer dismiss the overlay; see onTouchEvent.
            spotlightView.isPerformSwipe = performSwipe;
            return this;
        }

        public Builder fadeinTextDuration(int duration) {
            spotlightView.fadingTextDuration = duration;
            return this;
        }

        public Builder headingTvColor(int color) {
            spotlightView.headingTv.setTextColor(color);
            return this;
        }

        /**
         * Size in sp.
         */
        public Builder headingTvSize(int size) {
            spotlightView.headingTv.setTextSize(size);
            return this;
        }

        public Builder headingTvText(String text) {
            spotlightView.headingTv.setText(text);
            return this;
        }

        /**
         * For both the heading and the sub-heading.
         */
        public Builder setTypeface(Typeface typeface) {
            spotlightView.headingTv.setTypeface(typeface);
            spotlightView.subHeadingTv.setTypeface(typeface);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            spotlightView.subHeadingTv.setTextColor(color);
            return this;
        }

        /**
         * Also in sp, like headingTvSize.
         */
        public Builder subHeadingTvSize(int size) {
            spotlightView.subHeadingTv.setTextSize(size);
            return this;
        }

        public Builder subHeadingTvText(String text) {
            spotlightView.subHeadingTv.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            // The mask is drawn in exactly this colour, alpha included; left unset, Paint's
            // default opaque black hides the screen completely.
            spotlightView.maskPaint.setColor(color);
            return this;
        }

        public Builder target(View view) {
            spotlightView.targetView = view;
            return this;
        }

        /**
         * Pixels added on every side of the target to make the hole.
         */
        public Builder targetPadding(int padding) {
            // The hole grows by twice this value in each dimension, since setTargetRect adds it on
            // both sides.
            spotlightView.targetPadding = padding;
            return this;
        }

        public Builder lineAnimDuration(int duration) {
            spotlightView.lineAnimationDuration = duration;
            return this;
        }

        public Builder lineAndArcColor(int color) {
            // Also colours the line, whose paint is copied from this one when the line starts.
            spotlightView.arcPaint.setColor(color);
            return this;
        }

        public Builder dismissOnBackPress(boolean dismiss) {
            // Read by show(), so it must be set before show() for the overlay to take focus for
            // back presses.
            spotlightView.dismissOnBackPress = dismiss;
            return this;
        }

        /**
         * Names the step; it becomes the overlay's tag.
         */
        public Builder usageId(String usageId) {
            // Stored with setTag, so code holding the overlay can read it back with getTag.
            spotlightView.setTag(usageId);
            return this;
        }

        public SpotlightView show() {
            // Returns the live overlay so the caller can dismiss it, which is needed when
            // performSwipe keeps it open.
            spotlightView.show(activity);
            return spotlightView;
        }
    }
}
