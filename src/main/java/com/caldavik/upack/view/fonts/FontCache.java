/*
 * Keeps one Typeface per font file name in a static map. getTypeface is synchronized, so two
 * threads asking for the same font never both load it.
 */
package com.caldavik.upack.view.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts from assets/fonts once and hands out the same Typeface afterwards.
 */
public final class FontCache {

    private static final String FONTS_FOLDER = "fonts/";
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    private FontCache() {
    }

    public static synchronized Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            // A missing asset makes createFromAsset throw, and nothing is stored for that name.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONTS_FOLDER + fontName);
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
