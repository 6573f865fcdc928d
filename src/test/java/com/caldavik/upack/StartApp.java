/*
 * Runs the app's start inside Robolectric as a single test and prints what a user would see. It
 * resets the data layer through AppData, creates two pack lists through the pack list service and
 * waits for their background writes. It then builds SplashActivity, advances the main looper and,
 * if the splash started another activity, builds that one from the captured intent. Nothing is
 * asserted: the output is the front activity's class and the non-empty texts of its visible views,
 * walked depth first.
 */
package com.caldavik.upack;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


/**
 * The app's start (README): Robolectric is the host. Makes two lists through the app's service, launches
 * the launcher activity, lets the splash delay pass, and prints the activity in front and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must come before any Lookup call, because it puts in place a fresh ServiceLocator
        // configured for this test's application.
        AppData appData = new AppData(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Weekend trip", "Business trip"}) {
            PackListModel list = new PackListModel();
            list.setUuid(java.util.UUID.randomUUID().toString());
            list.setName(name);
            Lookup.getPackListService().newPackList(list);
            // Waits after each create so that both rows are written before the splash reads them.
            appData.awaitActions();
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock forward by 1500 ms, so posts delayed by up to that long
        // run now.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The intent the splash started, or null if it started none, in which case the splash
        // stays the front activity.
        android.content.Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity front = activity;
        if (next != null) {
            // The next activity is built from the intent's class name, so the test follows
            // whichever screen the splash chose; setup takes it through create, start and resume.
            front = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        System.out.println("In front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE skips its whole subtree, so no text under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
