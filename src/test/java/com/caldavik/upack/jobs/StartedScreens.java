/*
 * Keeps every ActivityController a test builds, so each screen goes through a full setup and is
 * later torn down. start builds a screen with an intent, runs setup and idles the main looper.
 * follow reads the intent the previous screen passed to startActivity, checks its target class and
 * starts that screen with the same intent. destroyAll is called once at the end of a test and
 * empties the list, so the helper can be used again.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the screens a test starts, and the ones the app starts from them, built as the
 * system would (with the intent they were started with). At the end of the test they are all
 * destroyed, which unregisters their fragments from the process-wide EventBus.
 */
final class StartedScreens {

    /**
     * Kept in the order the screens were built, which lets destroyAll walk from the last one back
     * to the first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        controller.setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Checks that the screen started next from the given one is the expected one, and builds it. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent).get();
    }

    void destroyAll() {
        // Newest first, so a screen is destroyed before the screen that started it.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyFinished) {
                // a screen the test closed already
            }
        }
        controllers.clear();
    }
}
