package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: follows the activity a screen started, as the system would: checks it is the
 * expected screen and builds it with the intent it was started with.
 */
final class Started {

    private Started() {
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
