/*
 * Walks the three-step trip wizard under Robolectric, starting from the home screen's "with
 * wizard" button, with forecasts served by a local weather server on port 18082. Screens are
 * started and destroyed through StartedScreens. Each step's view is found by its fragment class
 * through page, and next taps the wizard's forward button. Once a list is made, the tests query
 * the packList, forecast, userCategoryItem, reminder and wizard tables directly and work out from
 * the forecast which items should be packed. daysFromToday, choosePlace and waitFor are not
 * private, so other classes in the package can call them.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.activity.SettingActivity;
import com.caldavik.upack.view.activity.WizardActivity;
import com.caldavik.upack.view.fragment.wizard.WizardFragment;
import com.caldavik.upack.view.fragment.wizard.WizardFragment_1;
import com.caldavik.upack.view.fragment.wizard.WizardFragment_2;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.weather.WeatherServer;

/**
 * The trip wizard (jobs 8 and 10) from the home screen's FAB "with wizard": step 1 dates, place and
 * forecast; step 2 who goes and the purpose; step 3 the name; then the new list.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardJobsTest {

    /** The Places stand-in gives "lat, lng" text those coordinates. */
    private static final String PLACE = "48.85, 2.35";

    /**
     * Built fresh in setUp; tearDown waits for its actions before screens are destroyed and the
     * database is closed.
     */
    private AppData appData;
    /**
     * Every screen opened through openHome, openWizard or follow is registered here, so tearDown
     * can destroy them all.
     */
    private final StartedScreens screens = new StartedScreens();
    private WeatherServer weather;

    @Before
    public void setUp() throws Exception {
        appData = new AppData(RuntimeEnvironment.getApplication());
        weather = new WeatherServer();
        // Forecast requests go to this server; the temperature-unit test also queries it directly
        // on the same port.
        weather.start(18082);
    }

    @After
    public void tearDown() throws Exception {
        // Order matters: pending actions finish first, then the screens are destroyed, and the
        // database helper is closed last.
        appData.awaitActions();
        screens.destroyAll();
        weather.stop();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    /**
     * Dates two to five days out give four forecast days, counted inclusively: 2, 3, 4 and 5. The
     * test follows the wizard to the packing screen, then checks the stored list, its forecast
     * rows, which base items were marked packed, and the default reminder with its alarm.
     */
    @Test
    public void wizardCreatesTheListFromPeoplePurposeAndForecastWithItsReminder() throws Exception {
        FragmentActivity wizard = openWizard();
        Date from = daysFromToday(2);
        Date to = daysFromToday(5);
        chooseDatesAndPlace(wizard, from, to);
        assertEquals(4, forecastList(wizard).getAdapter().getItemCount());

        next(wizard);
        View step2 = page(wizard, WizardFragment_2.class);
        // Both man and woman are selected, which the expected-items query below matches through
        // its man and woman columns.
        step2.findViewById(R.id.circleMan).performClick();
        step2.findViewById(R.id.circleWoman).performClick();
        RecyclerView purposes = step2.findViewById(R.id.list);
        // Beach, the second purpose.
        purposes.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        next(wizard);
        TextView name = wizard.findViewById(R.id.etNameList);
        // The name is offered from the place; the user types another.
        assertEquals(PLACE, name.getText().toString());
        name.setText("Paris");
        next(wizard);
        // Making the list runs as AppData actions, so they are awaited before checking that the
        // wizard finished and started the packing screen.
        appData.awaitActions();
        ShadowLooper.idleMainLooper();

        // The packing screen of the new list opens and the wizard closes.
        assertTrue(wizard.isFinishing());
        Intent packing = Shadows.shadowOf(wizard).getNextStartedActivity();
        assertEquals(PackingListActivity.class.getName(), packing.getComponent().getClassName());
        // The new list travels in the intent under the key "PackListModel" and supplies the UUID
        // used by every query below.
        PackListModel created = packing.getExtras().getParcelable("PackListModel");
        assertEquals("Paris", created.getName());
        PackingListActivity packingScreen = screens.start(PackingListActivity.class, packing).get();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        assertEquals("Paris", ((TextView) packingScreen.findViewById(R.id.tvListName)).getText().toString());

        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        String uuid = created.getUUID();
        try (Cursor list = db.rawQuery("select location, departure_date, arrival_date from packList "
                + "where uuid = ? and name = 'Paris'", new String[]{uuid})) {
            assertTrue(list.moveToFirst());
            assertEquals(PLACE, list.getString(0));
            // Both dates are stored as epoch milliseconds equal to the midnight values from
            // daysFromToday.
            assertEquals(from.getTime(), list.getLong(1));
            assertEquals(to.getTime(), list.getLong(2));
        }

        // The saved forecast: the trip's four days; from it the weather flags of the base items.
        List<double[]> days = new ArrayList<>();
        boolean wet = false;
        try (Cursor forecast = db.rawQuery("select day, night, icon from forecast where pack_list_uuid = ?",
                new String[]{uuid})) {
            while (forecast.moveToNext()) {
                days.add(new double[]{forecast.getDouble(0), forecast.getDouble(1)});
                // A single rain or snow day makes the whole trip wet.
                wet |= forecast.getString(2).equals("rain") || forecast.getString(2).equals("snow");
            }
        }
        assertEquals(4, days.size());
        // Each day counts as the mean of its day and night values, and the trip as the rounded
        // mean of those; for example days (10,4), (12,6), (14,8), (16,10) give 7, 9, 11, 13 and an
        // average of 10.
        double sum = 0;
        for (double[] day : days) {
            sum += (day[0] + day[1]) / 2;
        }
        long average = Math.round(sum / days.size());
        // At or below -5 is cold, below 15 is average, 15 and up is heat, so the average of 10
        // above selects "average"; the flag is used as a column name of the wizard table.
        String weatherFlag = average <= -5 ? "cold" : average < 15 ? "average" : "heat";
        // An item is expected packed when it is for man or woman and its summer_rest flag is set,
        // when it matches the weather column, or when it is marked wet on a wet trip.
        Set<String> expected = uuids(db, "select category_item_uuid from wizard where "
                + "((man = 1 or woman = 1) and summer_rest = 1) or " + weatherFlag + " = 1"
                + (wet ? " or wet = 1" : ""), new String[0]);
        Set<String> packed = uuids(db, "select category_item_uuid from userCategoryItem where packed = 1 "
                + "and user_category_uuid in (select uuid from userCategory where pack_list_uuid = ?)",
                new String[]{uuid});
        // Stops the test from passing when both sets are empty.
        assertFalse(expected.isEmpty());
        assertEquals(expected, packed);

        // The default reminder: 18:00 the day before departure, with its exact alarm.
        Calendar reminderAt = Calendar.getInstance();
        // Departure is two days out, so the day before is one day out; hour 18 is set, and minutes
        // and seconds are already zero from daysFromToday.
        reminderAt.setTime(daysFromToday(1));
        reminderAt.set(Calendar.HOUR_OF_DAY, 18);
        try (Cursor reminder = db.rawQuery("select datetime, notification_type from reminder "
                + "where pack_list_uuid = ?", new String[]{uuid})) {
            assertTrue(reminder.moveToFirst());
            assertEquals(reminderAt.getTimeInMillis(), reminder.getLong(0));
            assertEquals(0, reminder.getInt(1));
            assertEquals(1, reminder.getCount());
        }
        // Scheduled through the wizard screen's context (Robolectric keeps alarms per instance).
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) wizard.getSystemService(Context.ALARM_SERVICE));
        // The wizard's own AlarmManager is read; the earliest scheduled alarm must fire at the
        // stored reminder time.
        assertEquals(reminderAt.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    /**
     * After the temperature row is switched in settings, the wizard's forecast cells must show the
     * server's Celsius values converted and rounded. For example, 20.4 °C gives 20.4 * 9 / 5 + 32
     * = 68.72, shown as "69 °F". Days 0 to 2 give three cells.
     */
    @Test
    public void forecastCellsShowDayAndNightTemperaturesInTheUnitOfTheSettings() throws Exception {
        // Settings: the temperature row switched from Celsius to Fahrenheit.
        Activity home = openHome();
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.settings, 0);
        ShadowLooper.idleMainLooper();
        SettingActivity settings = screens.follow(home, SettingActivity.class);
        settings.findViewById(R.id.linLayTemp).performClick();
        // The settings screen is closed and the looper idled before the wizard is opened from the
        // same home screen.
        settings.finish();
        ShadowLooper.idleMainLooper();
        FragmentActivity wizard = openWizard(home);
        chooseDatesAndPlace(wizard, daysFromToday(0), daysFromToday(2));

        // The stand-in's answer for the place and the three days, in degrees Celsius.
        JsonArray days;
        // The server is queried directly for the same place and three days, so the expected values
        // come from its answer instead of being fixed in the test.
        try (InputStreamReader answer = new InputStreamReader(
                new URL("http://127.0.0.1:18082/forecast?lat=48.85&lon=2.35&days=3").openStream(),
                StandardCharsets.UTF_8)) {
            days = JsonParser.parseReader(answer).getAsJsonObject().getAsJsonArray("days");
        }
        RecyclerView cells = forecastList(wizard);
        // All three cells are laid out, so child i is forecast day i.
        assertEquals(3, cells.getChildCount());
        for (int i = 0; i < 3; i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            View cell = cells.getChildAt(i);
            assertEquals(fahrenheit(day.get("day").getAsDouble()),
                    ((TextView) cell.findViewById(R.id.tvTempDay)).getText().toString());
            assertEquals(fahrenheit(day.get("night").getAsDouble()),
                    ((TextView) cell.findViewById(R.id.tvTempNight)).getText().toString());
        }
    }

    /**
     * Step 2 is filled in with kids and the fourth purpose, so only the empty name can block the
     * finish. The wizard must show the empty-name error, stay open, start no screen and store no
     * list.
     */
    @Test
    public void anEmptyNameIsRefusedAndNoListIsMade() throws Exception {
        FragmentActivity wizard = openWizard();
        next(wizard);
        View step2 = page(wizard, WizardFragment_2.class);
        step2.findViewById(R.id.circleKids).performClick();
        ((RecyclerView) step2.findViewById(R.id.list)).getChildAt(3).performClick();
        next(wizard);
        TextView name = wizard.findViewById(R.id.etNameList);
        name.setText("");
        next(wizard);
        appData.awaitActions();
        ShadowLooper.idleMainLooper();

        TextInputLayoutCustom nameLayout = wizard.findViewById(R.id.tilNameList);
        assertEquals(wizard.getString(R.string.empty_name_list), String.valueOf(nameLayout.getError()));
        assertFalse(wizard.isFinishing());
        assertNull(Shadows.shadowOf(wizard).getNextStartedActivity());
        // Checked after the pending actions ran, so no list was written at any point.
        assertTrue(Lookup.getPackListService().getLoadList().isEmpty());
    }

    /**
     * In both cases step 1's message explains why no forecast is shown, and the forecast list gets
     * no adapter. Days 20 to 22 lie past the 16-day range; days 1 and 2 lie inside it, but the
     * network is off.
     */
    @Test
    public void noForecastPastItsRangeOrOffline() throws Exception {
        FragmentActivity wizard = openWizard();
        View step1 = page(wizard, WizardFragment_1.class);
        TextView message = step1.findViewById(R.id.tvMessage);

        // Dates past the 16 forecast days.
        step1.findViewById(R.id.tvDay).performClick();
        ShadowLooper.idleMainLooper();
        CaldroidPicker.pickRange(wizard, daysFromToday(20), daysFromToday(22));
        choosePlace(step1.findViewById(R.id.autoCompleteTextView), PLACE);
        // The message string takes the range, 16, as its argument.
        assertEquals(wizard.getString(R.string.weather_interval_message, 16), message.getText().toString());
        assertNull(forecastList(wizard).getAdapter());

        // Dates within them, but the device is offline.
        Shadows.shadowOf((ConnectivityManager) wizard.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The place chosen above is kept, so only new dates are picked, now with no active
        // network.
        step1.findViewById(R.id.tvDay).performClick();
        ShadowLooper.idleMainLooper();
        CaldroidPicker.pickRange(wizard, daysFromToday(1), daysFromToday(2));
        assertEquals(wizard.getString(R.string.dialog_error_weather_internet), message.getText().toString());
        assertNull(forecastList(wizard).getAdapter());
    }

    /**
     * Woman alone answers "who goes", but with no purpose next stays on step 2 and turns only the
     * purpose title red. Once the fifth purpose is tapped, next reaches step 3 and offers that
     * purpose's string as the name.
     */
    @Test
    public void stepTwoWantsSomeoneAndAPurpose() throws Exception {
        FragmentActivity wizard = openWizard();
        next(wizard);
        View step2 = page(wizard, WizardFragment_2.class);
        step2.findViewById(R.id.circleWoman).performClick();
        next(wizard);

        // No purpose: the wizard stays on step 2 and colours that title red.
        assertEquals(WizardFragment.WIZARD_STEP_2, ((ViewPager) wizard.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(wizard.getColor(R.color.colorRedValid),
                ((TextView) step2.findViewById(R.id.tvPurposeVisit)).getCurrentTextColor());
        assertEquals(wizard.getColor(R.color.colorWizardTextTitle),
                ((TextView) step2.findViewById(R.id.tvWhoGoes)).getCurrentTextColor());
        ((RecyclerView) step2.findViewById(R.id.list)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        next(wizard);
        assertEquals(WizardFragment.WIZARD_STEP_3, ((ViewPager) wizard.findViewById(R.id.pager)).getCurrentItem());
        // The name offered is the purpose.
        assertEquals(wizard.getString(R.string.wizardPurposeVisit_5),
                ((TextView) wizard.findViewById(R.id.etNameList)).getText().toString());
    }

    private FragmentActivity openWizard() throws InterruptedException {
        return openWizard(openHome());
    }

    /**
     * Awaiting AppData and idling lets the home screen finish loading before its button is tapped.
     */
    private Activity openHome() throws InterruptedException {
        Activity home = screens.start(PackListActivity.class, null).get();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private FragmentActivity openWizard(Activity home) {
        home.findViewById(R.id.fabWithWizard).performClick();
        ShadowLooper.idleMainLooper();
        // follow checks that the click started WizardActivity and builds it with that intent.
        return screens.follow(home, WizardActivity.class);
    }

    /** Dates as the date dialog gives them: midnight of the day. */
    static Date daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Midnight is set first and the days are added after, so days = 2 gives midnight two days
        // from today whatever the current time.
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTime();
    }

    private static void chooseDatesAndPlace(FragmentActivity wizard, Date from, Date to) throws InterruptedException {
        View step1 = page(wizard, WizardFragment_1.class);
        step1.findViewById(R.id.tvDay).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the day field opens the date dialog, in which the range is then picked.
        CaldroidPicker.pickRange(wizard, from, to);
        AutoCompleteTextView place = step1.findViewById(R.id.autoCompleteTextView);
        choosePlace(place, PLACE);
        // The forecast comes from the server asynchronously; the list has an adapter only once it
        // is shown.
        waitFor(() -> forecastList(wizard).getAdapter() != null);
    }

    /** Types the text and taps the first suggestion of the place field. */
    static void choosePlace(AutoCompleteTextView place, String text) throws InterruptedException {
        place.setText(text);
        // Suggestions arrive asynchronously, so this waits until there is at least one before
        // tapping position 0.
        waitFor(() -> place.getAdapter().getCount() > 0);
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds; the assertion after the loop fails the
        // test if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView forecastList(FragmentActivity wizard) {
        // Looked up inside step 1's view, because step 2 also has a RecyclerView with the id list.
        return page(wizard, WizardFragment_1.class).findViewById(R.id.list);
    }

    private static View page(FragmentActivity wizard, Class<? extends Fragment> step) {
        // The pager can hold several step fragments at once, so the view is chosen by fragment
        // class; a step with no fragment yet ends in an AssertionError.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(step.getSimpleName() + " not shown");
    }

    private static void next(FragmentActivity wizard) {
        wizard.findViewById(R.id.fabToWizard).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String fahrenheit(double celsius) {
        // For example, 20 °C gives 20 * 9 / 5 + 32 = 68, shown as "68 °F"; Math.round rounds
        // halves up.
        return Math.round(celsius * 9 / 5 + 32) + " °F";
    }

    /**
     * Collects the first column of every row into a set, so order and duplicates do not matter
     * when expected and packed items are compared.
     */
    private static Set<String> uuids(SQLiteDatabase db, String sql, String[] args) {
        Set<String> uuids = new HashSet<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                uuids.add(cursor.getString(0));
            }
        }
        return uuids;
    }
}
