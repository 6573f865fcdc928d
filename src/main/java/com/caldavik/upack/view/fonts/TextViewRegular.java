/*
 * Sets the narrow regular font on every text view of this class. Each of the three constructors
 * first runs the normal setup and then calls applyCustomFont, which gets the typeface from
 * FontCache by its file name.
 */
package com.caldavik.upack.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws in the shared narrow regular font.
 */
public class TextViewRegular extends AppCompatTextView {

    /**
     * Asset file name passed to FontCache. SpotLightPacking passes the same name as a literal for
     * its overlay text.
     */
    private static final String fontName = "PT_Sans-Narrow-Web-Regular.ttf";

    public TextViewRegular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface(context, fontName);
        // This runs after super, so it replaces any typeface that the XML attributes set.
        setTypeface(customFont);
    }
}
