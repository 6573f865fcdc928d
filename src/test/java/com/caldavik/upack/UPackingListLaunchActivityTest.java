/*
 * Checks UPackingListLaunchActivity against a version 25 database that OldDatabase creates before
 * each test and closes after it. Each test sets preferences or leaves them empty, builds the
 * launch activity, idles the main looper for three seconds and reads the next started activity. It
 * then checks the language index stored in PrefManager and the catalogue that Utility returns. The
 * third test stops the activity inside the delay, showing that no screen opens while it is away
 * and that the screen opens after it returns.
 */
package com.caldavik.upack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.OldDatabase;
import com.caldavik.upack.utility.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

/**
 * The older version's start: after the splash delay its launch screen turns the stored language
 * into the names' index (PrefManager.localesIndexes, "lang_idx"), loads the catalogue in that
 * language and order, and opens the welcome screen or the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UPackingListApplication.class)
public class UPackingListLaunchActivityTest {

    private Context context;
    private DatabaseManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A fresh version 25 database for every test; tearDown closes it.
        manager = OldDatabase.create(context);
    }

    @After
    public void tearDown() {
        OldDatabase.close(manager);
    }

    private Intent launch() {
        UPackingListLaunchActivity activity =
                Robolectric.buildActivity(UPackingListLaunchActivity.class).setup().get();
        // Three seconds of looper time; the intent returned is null if nothing was started, and
        // the callers' getComponent would then fail.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadsTheCatalogueInTheStoredLanguageAndOrder() {
        // commit writes synchronously, so the launch reads these values.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("lang", "ru").putString("sort", "sort_az")
                .putBoolean("welcomescreen", false).commit();

        Intent next = launch();

        assertEquals(UPackingListActivity.class.getName(), next.getComponent().getClassName());
        // 'ru' is stored as index 1; with no stored language, as in the next test, the index is 0.
        assertEquals(1, PrefManager.getInstance(null).getLong("lang_idx"));
        List<Map<String, Object>> groups = Utility.getListOfCatalogs();
        assertEquals("Подготовка", groups.get(0).get("groupName"));
        // Group 2 of the item lists; with sort_az, its first and last names are checked in
        // Russian.
        List<Map<String, Object>> money = Utility.getListOfItems().get(2);
        assertEquals("Банковские карты", money.get(0).get(Utility.LIST_KEY_CHILD_NAME));
        assertEquals("Пояс для денег", money.get(money.size() - 1).get(Utility.LIST_KEY_CHILD_NAME));
    }

    @Test
    public void firstStartShowsTheWelcomeScreenInEnglishAndCatalogueOrder() {
        // No preferences are written, so this is a first start and it goes to the welcome screen.
        Intent next = launch();

        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, PrefManager.getInstance(null).getLong("lang_idx"));
        assertEquals("Preparations", Utility.getListOfCatalogs().get(0).get("groupName"));
        // Without a sort setting, group 2 keeps catalogue order and starts with Cash.
        assertEquals("Cash", Utility.getListOfItems().get(2).get(0).get(Utility.LIST_KEY_CHILD_NAME));
    }

    @Test
    public void leavingTheSplashWithinTheDelayOpensNothingUntilItComesBack() {
        ActivityController<UPackingListLaunchActivity> controller =
                Robolectric.buildActivity(UPackingListLaunchActivity.class).setup();
        // Pausing and stopping inside the delay means three idle seconds start nothing.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // After coming back, another three seconds pass before the welcome screen opens.
        controller.restart().resume();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
