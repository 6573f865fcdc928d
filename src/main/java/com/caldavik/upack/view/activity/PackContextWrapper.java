/*
 * Builds a context for a given locale. wrap() copies the current configuration, sets the locale on
 * the copy and wraps the context created from that copy. It also makes the locale the JVM default.
 */
package com.caldavik.upack.view.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources use the app's chosen language instead of the device's.
 */
public class PackContextWrapper extends ContextWrapper {

    public PackContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context, Locale locale) {
        // Changes the process-wide default locale, which also affects string formatting and case
        // conversion elsewhere.
        Locale.setDefault(locale);
        // A copy, so the passed context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new PackContextWrapper(context.createConfigurationContext(configuration));
    }
}
