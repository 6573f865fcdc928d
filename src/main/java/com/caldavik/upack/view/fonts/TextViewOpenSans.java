/*
 * Every constructor, whether called from code or by XML inflation with or without a style, ends by
 * setting the Open Sans typeface from FontCache, so any font set by a style is replaced.
 */
package com.caldavik.upack.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws in the Open Sans font used for counts.
 */
public class TextViewOpenSans extends AppCompatTextView {

    private static final String fontName = "OpenSans-Regular_0.ttf";

    public TextViewOpenSans(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextViewOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewOpenSans(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The first view of this kind loads the file; later ones share the cached Typeface.
        Typeface customFont = FontCache.getTypeface(context, fontName);
        setTypeface(customFont);
    }
}
