/*
 * Draws a three-step progress indicator from an inflated layout: three circular progress bars and
 * two runs of five dots. Callers drive it through setStep or the per-step setters. Each step
 * remembers in a flag whether it has been checked before, and that flag changes what a repeated
 * check shows. Colours and icons are picked from a pink or green theme. The theme is read from
 * preferences once, when the view is built.
 */
package com.caldavik.upack.view.wizard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;

public class WizardNavigation extends RelativeLayout {

    /**
     * Progress values and the animation length passed to the progress bars.
     */
    private static final int EMPTY = 0;
    private static final int FULL = 100;
    private static final int DURATION_ANIMATION = 500;

    /**
     * Read at construction, so a theme change affects only views created afterwards.
     */
    private final boolean isPinkTheme = Lookup.getPrefSetting().isPinkTheme();

    private CircularProgressBar circleStep1;
    private CircularProgressBar circleStep2;
    private CircularProgressBar circleStep3;

    private Drawable drawableDotGreen;
    private Drawable drawableDotGrey;
    private Drawable drawableDotPink;

    private View dot_1;
    private View dot_2;
    private View dot_3;
    private View dot_4;
    private View dot_5;
    private View dot_6;
    private View dot_7;
    private View dot_8;
    private View dot_9;
    private View dot_10;

    /**
     * Set on the first check of a step and never reset here, even by clearAllSteps or an uncheck.
     */
    private boolean step1;
    private boolean step2;
    private boolean step3;

    private final Context context;

    public WizardNavigation(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public WizardNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public WizardNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public WizardNavigation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(attrs);
    }

    /**
     * Inflates the layout into this view itself and caches the child views and dot drawables. The
     * setters below rely on this having run, which every constructor ensures.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.wizard_navigation, this);

        circleStep1 = (CircularProgressBar) v.findViewById(R.id.circleStep1);
        circleStep2 = (CircularProgressBar) v.findViewById(R.id.circleStep2);
        circleStep3 = (CircularProgressBar) v.findViewById(R.id.circleStep3);

        dot_1 = v.findViewById(R.id.dot_1);
        dot_2 = v.findViewById(R.id.dot_2);
        dot_3 = v.findViewById(R.id.dot_3);
        dot_4 = v.findViewById(R.id.dot_4);
        dot_5 = v.findViewById(R.id.dot_5);
        dot_6 = v.findViewById(R.id.dot_6);
        dot_7 = v.findViewById(R.id.dot_7);
        dot_8 = v.findViewById(R.id.dot_8);
        dot_9 = v.findViewById(R.id.dot_9);
        dot_10 = v.findViewById(R.id.dot_10);

        drawableDotGrey = ContextCompat.getDrawable(context, R.drawable.dot_navi_gray);
        drawableDotPink = ContextCompat.getDrawable(context, R.drawable.dot_navi_pink);
        drawableDotGreen = ContextCompat.getDrawable(context, R.drawable.dot_navi_green);
    }

    /**
     * Indices 0 to 2 select steps 1 to 3; any other value does nothing.
     */
    public void setStep(int step, boolean isCheck) {
        if (step == 0) {
            setStep1(isCheck);
        } else if (step == 1) {
            setStep2(isCheck);
        } else if (step == 2) {
            setStep3(isCheck);
        }
    }

    private void setStep1Background(int res) {
        circleStep1.setBackgroundResource(res);
    }

    private void setStep2Background(int res) {
        circleStep2.setBackgroundResource(res);
    }

    private void setStep3Background(int res) {
        circleStep3.setBackgroundResource(res);
    }

    public void setStep1onClickListener(OnClickListener l) {
        circleStep1.setOnClickListener(l);
    }

    public void setStep2onClickListener(OnClickListener l) {
        circleStep2.setOnClickListener(l);
    }

    public void setStep3onClickListener(OnClickListener l) {
        circleStep3.setOnClickListener(l);
    }

    /**
     * Colours dots 1 to 5 with the theme colour when checked, and grey otherwise.
     */
    private void setDivider2Check(boolean isCheck) {
        Drawable drawable;
        if (isCheck) {
            if (isPinkTheme) {
                drawable = drawableDotPink;
            } else {
                drawable = drawableDotGreen;
            }
        } else {
            drawable = drawableDotGrey;
        }
        dot_1.setBackground(drawable);
        dot_2.setBackground(drawable);
        dot_3.setBackground(drawable);
        dot_4.setBackground(drawable);
        dot_5.setBackground(drawable);
    }

    /**
     * Does the same for dots 6 to 10, the run tied to step 3.
     */
    private void setDivider3Check(boolean isCheck) {
        Drawable drawable;
        if (isCheck) {
            if (isPinkTheme) {
                drawable = drawableDotPink;
            } else {
                drawable = drawableDotGreen;
            }
        } else {
            drawable = drawableDotGrey;
        }
        dot_6.setBackground(drawable);
        dot_7.setBackground(drawable);
        dot_8.setBackground(drawable);
        dot_9.setBackground(drawable);
        dot_10.setBackground(drawable);
    }

    /**
     * Empties the circles and restores the numbered icons, but leaves the dots and step flags as
     * they are.
     */
    public void clearAllSteps() {
        circleStep1.setProgress(EMPTY);
        circleStep1.setBackgroundResource(R.mipmap.ic_1);
        circleStep2.setProgress(EMPTY);
        circleStep2.setBackgroundResource(R.mipmap.ic_2);
        circleStep3.setProgress(EMPTY);
        circleStep3.setBackgroundResource(R.mipmap.ic_3);
    }

    public boolean isStep1() {
        return step1;
    }

    /**
     * Checking fills circle 1 with an animation. The ok icon appears only if step 1 was already
     * checked, so the first call animates and a second call, for example on returning to the step,
     * shows the tick.
     */
    public void setStep1(boolean isCheck) {
        if (isCheck) {
            circleStep1.setColor(ContextCompat.getColor(context,
                    isPinkTheme ? R.color.colorProgressBar : R.color.colorProgressBarDark));
            circleStep1.setProgressWithAnimation(FULL, DURATION_ANIMATION);
            if (step1) {
                setStep1Background(isPinkTheme ? R.mipmap.ok_pink_big : R.mipmap.ok_green_big);
            }
            step1 = true;
        } else {
            // Unchecking step 1 greys out steps 2 and 3, but only those whose flags are already
            // set.
            setStep2OkGray();
            setStep3OkGray();
        }
    }

    public boolean isStep2() {
        return step2;
    }

    /**
     * Checking step 2 marks step 1 done with the ok icon, then fills circle 2 and the first dot
     * run.
     */
    public void setStep2(boolean isCheck) {
        if (isCheck) {
            setStep1Background(isPinkTheme ? R.mipmap.ok_pink_big : R.mipmap.ok_green_big);
            setStep20OkTheme();
            // As with step 1, circle 2 gets the ok icon only from the second check on.
            if (step2) {
                setStep2Background(isPinkTheme ? R.mipmap.ok_pink_big : R.mipmap.ok_green_big);
            }
            step2 = true;
        } else {
            setStep3OkGray();
        }
    }

    public boolean isStep3() {
        return step3;
    }

    /**
     * Checking step 3 gives step 2 its ok icon and fills circle 3 and the second dot run.
     * Unchecking step 3 has no effect.
     */
    public void setStep3(boolean isCheck) {
        if (isCheck) {
            setStep2Background(isPinkTheme ? R.mipmap.ok_pink_big : R.mipmap.ok_green_big);
            setStep30OkTheme();
            // When step 2 was seen before, circle 2 and its dots are filled again, so they show as
            // complete even if step 1 was unchecked in between.
            if (step2) {
                setStep20OkTheme();
            }
            if (step3) {
                setStep3Background(isPinkTheme ? R.mipmap.ok_pink_big : R.mipmap.ok_green_big);
            }
            step3 = true;
        }
    }

    /**
     * Acts only if step 2 was checked before. It swaps in the grey tick, drains the circle to
     * empty and greys dots 1 to 5.
     */
    private void setStep2OkGray() {
        if (step2) {
            setStep2Background(R.mipmap.ok_gray_big);
            circleStep2.setProgressWithAnimation(EMPTY, DURATION_ANIMATION);
            setDivider2Check(false);
        }
    }

    /**
     * Acts only if step 3 was checked before. It greys circle 3 and dots 6 to 10 in the same way.
     */
    private void setStep3OkGray() {
        if (step3) {
            setStep3Background(R.mipmap.ok_gray_big);
            circleStep3.setProgressWithAnimation(EMPTY, DURATION_ANIMATION);
            setDivider3Check(false);
        }
    }

    /**
     * Shared fill for circle 2: the theme colour, a full animation, and checked dots 1 to 5.
     */
    private void setStep20OkTheme() {
        circleStep2.setColor(ContextCompat.getColor(context,
                isPinkTheme ? R.color.colorProgressBar : R.color.colorProgressBarDark));
        circleStep2.setProgressWithAnimation(FULL, DURATION_ANIMATION);
        setDivider2Check(true);
    }

    private void setStep30OkTheme() {
        circleStep3.setColor(ContextCompat.getColor(context,
                isPinkTheme ? R.color.colorProgressBar : R.color.colorProgressBarDark));
        circleStep3.setProgressWithAnimation(FULL, DURATION_ANIMATION);
        setDivider3Check(true);
    }
}
