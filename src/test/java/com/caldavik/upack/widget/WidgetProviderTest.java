/*
 * Tests WidgetProvider with Robolectric against a database made by OldDatabase.create and closed
 * after each test. The pack a widget shows is kept in the activePackageID preference: place sets
 * it before creating widgets, tap sends an action intent straight to onReceive, and launched reads
 * the preference back after the launch action. Each check therefore compares pack ids from create
 * with what the launch would open.
 */
package com.caldavik.upack.widget;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.caldavik.upack.PrefManager;
import com.caldavik.upack.R;
import com.caldavik.upack.UPackingListApplication;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.OldDatabase;
import com.caldavik.upack.db.bean.PackList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The older version's home-screen widget on the packs of its database: its buttons as the
 * launcher delivers them, and the pack its launch button opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UPackingListApplication.class)
public class WidgetProviderTest {

    private Context context;
    private DatabaseManager manager;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = OldDatabase.create(context);
        widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context));
    }

    @After
    public void tearDown() {
        OldDatabase.close(manager);
    }

    private PackList pack(String name) {
        PackList pack = new PackList(name);
        // The id returned by create is what the preference and the assertions compare.
        pack.id = manager.create(pack);
        return pack;
    }

    /** Places widgets showing this pack. */
    private int[] place(PackList shown, int count) {
        PrefManager.getInstance(context).setLong("activePackageID", shown.id);
        // createWidgets makes count widgets with the widget layout and returns their ids.
        return widgets.createWidgets(WidgetProvider.class, R.layout.widget, count);
    }

    private void tap(String action) {
        // A new provider for each tap, so only state kept outside the instance carries from one
        // tap to the next.
        new WidgetProvider().onReceive(context, new Intent(context, WidgetProvider.class).setAction(action));
    }

    /** Taps the pack's name and returns the pack that the launch opens. */
    private long launched() {
        tap(WidgetProvider.ACTION_LUNCH_APP);
        return PrefManager.getInstance(context).getLong("activePackageID");
    }

    @Test
    public void removingOneOfTwoWidgetsLeavesTheOthersButtonsWorking() {
        PackList beach = pack("Beach");
        PackList ski = pack("Ski");
        int[] ids = place(beach, 2);

        // Removes only widget ids[0]; the other widget's next button must still work.
        new WidgetProvider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]));
        tap(WidgetProvider.ACTION_WIDGET_NEXT);
        // Next from Beach lands on Ski, the pack created after it.
        assertEquals(ski.id, launched());
    }

    @Test
    public void deletingPacksAroundTheShownOneKeepsItShown() {
        PackList beach = pack("Beach");
        PackList ski = pack("Ski");
        PackList hike = pack("Hike");
        PackList city = pack("City");
        place(hike, 1);

        // City, created after Hike, is deleted, and Hike stays shown.
        manager.delete(city);
        assertEquals(hike.id, launched());
        manager.delete(beach);
        assertEquals(hike.id, launched());
        // Deleting the shown pack steps back to the one before it.
        manager.delete(hike);
        assertEquals(ski.id, launched());
    }

    @Test
    public void previousAfterTheLastPackIsDeletedShowsNothingUntilAPackIsAdded() {
        PackList beach = pack("Beach");
        place(beach, 1);
        manager.delete(beach);

        // Previous with no packs left; the Ski added afterwards is what the launch opens.
        tap(WidgetProvider.ACTION_WIDGET_PREV);
        PackList ski = pack("Ski");
        assertEquals(ski.id, launched());
    }
}
