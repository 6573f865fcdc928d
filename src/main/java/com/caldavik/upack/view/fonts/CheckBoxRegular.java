/*
 * A check box that applies the PT Sans Narrow regular typeface from FontCache in every
 * constructor, so it gets the same font whether it is built in code or inflated from XML, with or
 * without a default style.
 */
package com.caldavik.upack.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxRegular extends AppCompatCheckBox {

    private static final String fontName = "PT_Sans-Narrow-Web-Regular.ttf";

    public CheckBoxRegular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public CheckBoxRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public CheckBoxRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface(context, fontName);
        setTypeface(customFont);
    }
}
