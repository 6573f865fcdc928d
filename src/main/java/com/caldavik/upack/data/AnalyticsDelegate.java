/*
 * Wraps one FirebaseAnalytics instance, obtained from the given Context, and passes event logging
 * and current-screen reporting straight through to it.
 */
package com.caldavik.upack.data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsDelegate {

    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsDelegate(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(String name, Bundle params) {
        firebaseAnalytics.logEvent(name, params);
    }

    public void setCurrentScreen(Activity activity, String name, String clazz) {
        firebaseAnalytics.setCurrentScreen(activity, name, clazz);
    }

}
