/*
 * Builds a full-screen onboarding overlay that attaches itself to a given parent, shows a Picker
 * bound to one UserCategoryItemModel and plays a staged intro. Construction only adds the overlay,
 * hidden. show() reveals the masked background and slides the picker up, then draws a two-segment
 * pink line and finally fades in the heading and subheading, each stage starting from the previous
 * stage's end callback. Picker edits are written straight into the item, while getItemOld returns
 * the prototype() result taken at construction. closeAnimation() slides the picker out and shrinks
 * the background, and when that ends it hides the overlay and detaches it from its parent.
 */
package com.caldavik.upack.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.spotlight.shape.NormalLineAnimDrawable;
import com.caldavik.upack.spotlight.target.AnimPoint;
import com.caldavik.upack.spotlight.utils.Utils;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.fonts.FontCache;
import com.caldavik.upack.view.picker.Picker;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends RelativeLayout so the picker, the line view and both headings can be placed with margins
 * and the ALIGN_PARENT_BOTTOM rule.
 */
public class PickerOnboarding extends RelativeLayout {

    /**
     * Length in milliseconds of both the opening reveal and the closing shrink, in either branch
     * of getStartAnimator and getCloseAnimator.
     */
    private static final int DURATION_ANIMATION = 300;
    private static final int DURATION_ANIM_LINE = 200;
    private static final int DURATION_ANIM_TEXT = 200;
    /**
     * Both text sizes go to TextView.setTextSize(float), which reads them as scaled pixels.
     */
    private static final int SIZE_TEXT_SUBTITLE = 20;
    private static final int SIZE_TEXT_TITLE = 32;

    /**
     * Left inset shared by the heading and subheading, 15dp to the right of the vertical line that
     * getPointsLine places at 70dp.
     */
    private final int marginLeft = Utils.dpToPx(85);

    private Picker picker;
    /**
     * Read once in init; used as the reveal centre and radius and for all line and heading
     * geometry.
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * Container this overlay adds itself to in init and removes itself from when the close
     * animation ends.
     */
    private ViewGroup parent;
    private UserCategoryItemModel item;
    /**
     * Result of item.prototype() taken before init wires the picker listeners, so it is obtained
     * before any picker edit reaches item.
     */
    private UserCategoryItemModel itemOld;
    private TextView headingTv;
    private TextView subHeadingTv;

    private String header;
    private String subHeader;

    private final Context context;

    public PickerOnboarding(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PickerOnboarding(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PickerOnboarding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public PickerOnboarding(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * Set as the click listener of the whole overlay, so a tap on the masked area outside the
     * picker reaches the caller.
     */
    private View.OnClickListener clickBackgroundListener;

    /**
     * item and parent must be non-null, because init reads the item's values and adds this view to
     * parent.
     */
    public PickerOnboarding(Context context, ViewGroup parent, UserCategoryItemModel item, String header,
                            String subHeader, View.OnClickListener clickBackgroundListener) {
        super(context);
        this.context = context;
        this.parent = parent;
        this.item = item;
        this.itemOld = item.prototype();
        this.header = header;
        this.subHeader = subHeader;
        this.clickBackgroundListener = clickBackgroundListener;
        init();
    }

    private void init() {
        // Starts GONE, so the overlay is attached but invisible until show() sets it VISIBLE.
        setVisibility(View.GONE);
        screenHeight = Utility.getScreenHeight(context);
        screenWidth = Utility.getScreenWidth(context);
        picker = new Picker(context);
        picker.setNameItem(item.getName());
        picker.setCountItem(item.getCount());
        picker.setCountShop(item.getShopList());
        // The listeners write each new value into item immediately, so getItem() always reflects
        // the picker's current state.
        picker.setOnCountItemListener((numberPicker, oldVal, newVal) -> item.setCount(newVal));
        picker.setOnCountShopListener((numberPicker, oldVal, newVal) -> item.setShopList(newVal));
        setOnClickListener(clickBackgroundListener);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchors the picker to the bottom edge; the line and headings are later positioned in the
        // space above it.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(picker, layoutParams);
        // Attaching here means constructing the overlay is enough to place it in parent; show()
        // only animates and reveals it.
        parent.addView(this);
    }

    public void show() {
        startAnimationPicker();
    }

    private void startAnimationPicker() {
        // The reveal needs this view already attached to parent, which init guarantees.
        getStartAnimator().start();
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorMaskOnboarding));
        Animation slide = AnimationUtils.loadAnimation(context, R.anim.pull_in_from_down);

        picker.startAnimation(slide);
        setVisibility(VISIBLE);

        // The pink line is drawn only after the slide-in finishes, because getPointsLine needs the
        // picker's laid-out height.
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimationLine();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private void startAnimationLine() {
        int strokeWidth = Utils.dpToPx(4);

        // A full-size child hosts the line drawable, so the points from getPointsLine are in this
        // layout's coordinates.
        View aimationView = new View(context);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(aimationView, lp);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.colorFirstPink));

        NormalLineAnimDrawable drawable = new NormalLineAnimDrawable(paint);
        drawable.setLineAnimDuration(DURATION_ANIM_LINE);
        aimationView.setBackground(drawable);

        // Path and duration are set before playAnim; the end listener then starts the header
        // fade-in.
        drawable.setPoints(getPointsLine());
        drawable.playAnim();

        drawable.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                startAnimationHeader();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    /**
     * Returns two segments: a vertical one rising from just above the picker to the midpoint of
     * the free area, then a horizontal one to the right. For example, with screenHeight 1920, a
     * picker height of 600 and 30dp equal to 90px, the vertical segment runs from y 1230 up to y
     * 660 at x equal to 70dp.
     */
    private List<AnimPoint> getPointsLine() {
        List<AnimPoint> points = new ArrayList<>();
        float heightLine = (this.screenHeight - this.picker.getHeight()) / 2f;
        float marginLine = Utility.dpToPx(70);
        float startX1 = marginLine;
        float startY1 = this.screenHeight - this.picker.getHeight() - Utility.dpToPx(30);
        float endX1 = marginLine;
        float endY1 = heightLine;
        points.add(new AnimPoint(startX1, startY1, endX1, endY1));

        // Mirrors the left margin and subtracts 17dp more, so the horizontal segment ends 87dp
        // short of the right screen edge.
        float endXline = this.screenWidth - endX1 - Utility.dpToPx(17);
        points.add(new AnimPoint(endX1, endY1, endXline, endY1));

        return points;
    }

    private void startAnimationHeader() {
        // The headings are created only now, after the picker has been measured, because their top
        // margins depend on picker.getHeight().
        initHeading();
        initSubHeading();

        AlphaAnimation animationFadeIn = new AlphaAnimation(0f, 1f);
        animationFadeIn.setDuration(DURATION_ANIM_TEXT);
        // fillAfter keeps both views at full alpha after the 200ms fade instead of snapping back
        // to the start value.
        animationFadeIn.setFillAfter(true);
        headingTv.startAnimation(animationFadeIn);
        subHeadingTv.startAnimation(animationFadeIn);
        headingTv.setVisibility(VISIBLE);
        subHeadingTv.setVisibility(VISIBLE);
    }

    private void initHeading() {
        // Sits 50dp above the horizontal line. With 1920px of screen height and a 600px picker,
        // (1920 - 600) / 2 = 660, so the top margin is 660 minus 50dp.
        int marginTop = (int) ((screenHeight - picker.getHeight()) / 2.0F) - Utils.dpToPx(50);
        Typeface mFont = FontCache.getTypeface(context, "PT_Sans-Narrow-Web-Regular.ttf");
        headingTv = new TextView(context);
        headingTv.setTypeface(mFont);
        headingTv.setTextSize(SIZE_TEXT_TITLE);
        headingTv.setVisibility(GONE);
        headingTv.setTextColor(ContextCompat.getColor(context, R.color.colorFirstPink));
        headingTv.setText(header);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop;
        params.leftMargin = marginLeft;
        headingTv.setGravity(Gravity.START);
        addView(headingTv, params);
    }

    private void initSubHeading() {
        // Sits 10dp below the horizontal line at the same 660px midpoint, so the line separates
        // the heading from the subheading.
        int marginTop = (int) ((screenHeight - picker.getHeight()) / 2.0F) + Utils.dpToPx(10);
        Typeface mFont = FontCache.getTypeface(context, "PT_Sans-Narrow-Web-Regular.ttf");
        subHeadingTv = new TextView(context);
        subHeadingTv.setTypeface(mFont);
        subHeadingTv.setTextSize(SIZE_TEXT_SUBTITLE);
        subHeadingTv.setTextColor(Color.WHITE);
        subHeadingTv.setVisibility(GONE);
        subHeadingTv.setText(subHeader);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop;
        params.leftMargin = marginLeft;
        subHeadingTv.setGravity(Gravity.START);
        addView(subHeadingTv, params);
    }

    public void closeAnimation() {
        Animation slide = AnimationUtils.loadAnimation(context, R.anim.pull_out_from_down);
        picker.startAnimation(slide);
        // fillAfter keeps the picker in its slid-out position until the overlay is removed,
        // instead of jumping back into view.
        slide.setFillAfter(true);
        // The picker slide and the background shrink run together; only the shrink carries
        // closeAnimatorListener, so its end alone triggers removal.
        getCloseAnimator().start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Animator getStartAnimator() {
        Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float width = (float) Math.hypot(screenWidth, screenHeight);
            // The circle is centred on the bottom-left corner (0, screenHeight) and grows to the
            // screen diagonal, so it covers the whole overlay; for 1080x1920 the radius is about
            // 2203px.
            animator = ViewAnimationUtils.createCircularReveal(this, 0, screenHeight, 0, width);
            Interpolator interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_linear_in);
            animator.setInterpolator(interpolator);
            animator.setDuration(DURATION_ANIMATION);
        } else {
            // Below Lollipop a plain alpha fade replaces the circular reveal, with the same
            // duration.
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
            animator.setDuration(DURATION_ANIMATION);
        }

        return animator;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Animator getCloseAnimator() {
        Animator animator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float width = (float) Math.hypot(screenWidth, screenHeight);
            // Same centre as the opening reveal, but the radius runs from the diagonal down to 0,
            // so the mask shrinks back into the bottom-left corner.
            animator = ViewAnimationUtils.createCircularReveal(this, 0, screenHeight, width, 0);
            Interpolator interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate);
            animator.setInterpolator(interpolator);
            animator.setDuration(DURATION_ANIMATION);
            // Both branches attach the same listener, so detaching from parent happens on every
            // API level.
            animator.addListener(closeAnimatorListener);
        } else {
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
            animator.setDuration(DURATION_ANIMATION);
            animator.addListener(closeAnimatorListener);
        }

        return animator;
    }

    private final Animator.AnimatorListener closeAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Hides the overlay and then detaches it from parent; after this the instance cannot
            // be shown again without re-adding it.
            setVisibility(GONE);
            parent.removeView(PickerOnboarding.this);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Returns the live item that the picker listeners have been updating.
     */
    public UserCategoryItemModel getItem() {
        return item;
    }

    public UserCategoryItemModel getItemOld() {
        return itemOld;
    }

}
