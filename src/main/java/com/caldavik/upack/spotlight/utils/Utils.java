/*
 * Converts dp to pixels with the system display density; for example, 10 dp at density 2.75 gives
 * 27.5, which rounds to 28.
 */
package com.caldavik.upack.spotlight.utils;

import android.content.res.Resources;

/**
 * Size helpers of the spotlight package.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Converts dp to pixels with the system display density, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
