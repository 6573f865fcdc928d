/*
 * Robolectric tests that drive the home, details, reminder and settings screens, then check the
 * database, alarms, notifications and calendar provider. Each test creates lists through the pack
 * list service and opens home via StartedScreens. It reaches the other screens by long-pressing
 * the first row and tapping an entry in the row dialog. After each UI step it calls
 * appData.awaitActions() and idles the main looper, so that background and posted work are done
 * before any assertion.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.ListEditActivity;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.ReminderActivity;
import com.caldavik.upack.view.activity.SettingActivity;
import com.caldavik.upack.view.androidcalendar.AndroidCalendarManager;
import com.caldavik.upack.view.reminder.Reminder;
import com.google.android.material.navigation.NavigationView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import standin.weather.WeatherServer;

/**
 * A list's details, reminders and calendar events (jobs 9, 11, 12 and 13), from the home screen's
 * row dialog and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ListDetailsJobsTest {

    private AppData appData;
    /**
     * Tracks started activities, so tearDown can destroy them all and follow() can pick up the
     * screen that a tap started.
     */
    private final StartedScreens screens = new StartedScreens();
    private WeatherServer weather;
    /**
     * Kept so that a test can pause and resume home before reading its rows again.
     */
    private ActivityController<PackListActivity> homeController;
    private PackListActivity home;

    @Before
    public void setUp() throws Exception {
        appData = new AppData(RuntimeEnvironment.getApplication());
        AndroidCalendarManager.clearAndroidCalendar();
        weather = new WeatherServer();
        weather.start(18082);
    }

    @After
    public void tearDown() throws Exception {
        // Waits for background actions first, so screens are destroyed and the database is closed
        // only once nothing more is being written.
        appData.awaitActions();
        screens.destroyAll();
        weather.stop();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Test
    public void editingNameDatesAndDestinationSavesThemAndTheHomeRowShowsThem() throws Exception {
        newList("Weekend", 0, 0);
        openHome();
        ListEditActivity details = openFromRow(R.id.linLayDetail, ListEditActivity.class);
        // Departure three days ahead and arrival six; the same dates are checked in the database
        // and in the date text below.
        Date from = WizardJobsTest.daysFromToday(3);
        Date to = WizardJobsTest.daysFromToday(6);
        ((TextView) details.findViewById(R.id.etNameList)).setText("Rome");
        details.findViewById(R.id.tvDay).performClick();
        // Idling lets the picker that the click opened be shown before CaldroidPicker works on it.
        ShadowLooper.idleMainLooper();
        CaldroidPicker.pickRange(details, from, to);
        WizardJobsTest.choosePlace(details.findViewById(R.id.autoCompleteTextView), "41.9, 12.5");
        RecyclerView forecast = details.findViewById(R.id.list);
        // Waits until the forecast for the chosen place is loaded, since four forecast rows are
        // expected in the database after leaving.
        WizardJobsTest.waitFor(() -> forecast.getAdapter() != null);
        // Back is what saves the details; awaitActions lets the background save finish, and idling
        // lets the screen finish.
        details.onBackPressed();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        assertTrue(details.isFinishing());

        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        try (Cursor list = db.rawQuery("select uuid, departure_date, arrival_date, location, latitude, longitude "
                + "from packList where name = 'Rome'", null)) {
            assertTrue(list.moveToFirst());
            // Dates are stored as epoch milliseconds equal to the picked Date values.
            assertEquals(from.getTime(), list.getLong(1));
            assertEquals(to.getTime(), list.getLong(2));
            assertEquals("41.9, 12.5", list.getString(3));
            assertEquals(41.9, list.getDouble(4), 1e-9);
            assertEquals(12.5, list.getDouble(5), 1e-9);
            // Four forecast rows carry the list's uuid, counted with a bound argument.
            assertEquals(4, count(db, "forecast where pack_list_uuid = ?", list.getString(0)));
            // New dates bring the default reminder.
            assertEquals(Long.valueOf(defaultReminder(from)), reminderAt(db, list.getString(0), Reminder.TYPE_DEFAULT));
        }

        // Back on the home screen the row has the new name, and its details show what was saved.
        homeController.pause().resume();
        // Pausing and resuming home after the save lets the row show the new name before the
        // assertions.
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = home.findViewById(R.id.list);
        assertEquals("Rome", ((TextView) rows.getChildAt(0).findViewById(R.id.packListName)).getText().toString());
        ListEditActivity again = openFromRow(R.id.linLayDetail, ListEditActivity.class);
        assertEquals("Rome", ((TextView) again.findViewById(R.id.etNameList)).getText().toString());
        assertEquals("41.9, 12.5", ((TextView) again.findViewById(R.id.autoCompleteTextView)).getText().toString());
        // The field shows both days through format(), joined by " - ".
        assertEquals(format(from) + " - " + format(to), ((TextView) again.findViewById(R.id.tvDay)).getText().toString());
    }

    @Test
    public void anEmptyNameKeepsTheDetailsOpenAndUnsaved() throws Exception {
        newList("Weekend", 0, 0);
        openHome();
        ListEditActivity details = openFromRow(R.id.linLayDetail, ListEditActivity.class);
        ((TextView) details.findViewById(R.id.etNameList)).setText("");
        details.onBackPressed();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();

        // The screen stays open with the empty-name error on the name input, and the stored name
        // is unchanged.
        assertFalse(details.isFinishing());
        assertEquals(details.getString(R.string.empty_name_list),
                String.valueOf(((com.caldavik.upack.view.TextInputLayoutCustom) details.findViewById(R.id.tilNameList)).getError()));
        assertEquals("Weekend", Lookup.getPackListService().getLoadList().get(0).getName());
    }

    @Test
    public void customReminderIsScheduledAndDeletingItBringsBackTheDefault() throws Exception {
        Date departure = WizardJobsTest.daysFromToday(3);
        String uuid = newList("Weekend", departure.getTime(), WizardJobsTest.daysFromToday(5).getTime());
        openHome();
        ReminderActivity reminder = openFromRow(R.id.linLayReminder, ReminderActivity.class);
        // The action reads "save" while the list has no custom reminder and switches to "delete"
        // once one is saved.
        assertEquals(reminder.getString(R.string.reminderSave), text(reminder, R.id.tvSaveDelete));

        // The date, then the time picker that opens by itself: in two days at 09:30.
        Calendar at = Calendar.getInstance();
        // Two days ahead at 09:30. With departure three days ahead, the default reminder falls two
        // days ahead at 18:00, so the custom one comes earlier that day.
        at.setTime(WizardJobsTest.daysFromToday(2));
        at.set(Calendar.HOUR_OF_DAY, 9);
        at.set(Calendar.MINUTE, 30);
        reminder.findViewById(R.id.linLayDate).performClick();
        ShadowLooper.idleMainLooper();
        // shown() finds the picker fragment that the click added, and fails the test if none is
        // added.
        DatePickerDialog date = shown(reminder, DatePickerDialog.class);
        date.onDayOfMonthSelected(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = shown(reminder, TimePickerDialog.class);
        RadialPickerLayout dial = time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker);
        // The dial is set directly to 09:30, matching the Calendar built above, before OK is
        // pressed.
        dial.setTime(new Timepoint(9, 30));
        time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
        // Saving stores the custom reminder, and afterwards exactly one alarm remains, set at its
        // time.
        reminder.findViewById(R.id.tvSaveDelete).performClick();
        ShadowLooper.idleMainLooper();

        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        assertEquals(Long.valueOf(at.getTimeInMillis()), reminderAt(db, uuid, Reminder.TYPE_CUSTOM));
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(at.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(reminder.getString(R.string.reminderDelete), text(reminder, R.id.tvSaveDelete));

        // Deleting it: the default one, 18:00 the day before departure, is back.
        reminder.findViewById(R.id.tvSaveDelete).performClick();
        ShadowLooper.idleMainLooper();
        // After deletion no custom row is left, and the single alarm is at the default time.
        assertNull(reminderAt(db, uuid, Reminder.TYPE_CUSTOM));
        assertEquals(Long.valueOf(defaultReminder(departure)), reminderAt(db, uuid, Reminder.TYPE_DEFAULT));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(defaultReminder(departure), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void firingAReminderPostsTheListsNotificationAndSetsTheDefaultAgain() throws Exception {
        Date departure = WizardJobsTest.daysFromToday(3);
        // Departure and arrival are the same day, three days ahead.
        String uuid = newList("Weekend", departure.getTime(), departure.getTime());
        Context context = RuntimeEnvironment.getApplication();
        PackListModel list = Lookup.getPackListService().getPackListModel(uuid);
        Calendar at = Calendar.getInstance();
        // Tomorrow at 10, with minutes and seconds kept from now. It is created through Reminder
        // directly, not through the screen.
        at.setTime(WizardJobsTest.daysFromToday(1));
        at.set(Calendar.HOUR_OF_DAY, 10);
        list.setReminderDate(at.getTimeInMillis());
        new Reminder(context).create(list, Reminder.TYPE_CUSTOM);

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        // Firing delivers the alarm's intent; idling runs the work it starts, so the notification
        // and the new reminder exist before the checks.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification: on the app's channel, titled with the app name, with the list
        // name in its big text.
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        Notification notification = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("uPackChannelID", notification.getChannelId());
        assertEquals(context.getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Time to pack: Weekend",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The fired reminder is gone; the default one (18:00 the day before departure) is set.
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        assertNull(reminderAt(db, uuid, Reminder.TYPE_CUSTOM));
        assertEquals(Long.valueOf(defaultReminder(departure)), reminderAt(db, uuid, Reminder.TYPE_DEFAULT));
        // The next scheduled alarm is now the default one.
        assertEquals(defaultReminder(departure), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void withTheCalendarSwitchOnAListsDatesAreAnEventThatEditingUpdatesAndDeletingRemoves() throws Exception {
        // The device: one Google account, whose own calendar is in the calendar provider.
        Context context = RuntimeEnvironment.getApplication();
        // Registers CalendarProviderStandIn under the calendar authority, so calendar queries from
        // the app and this test reach it.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "trip@example.com");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google");
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, "trip@example.com");
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        // The provider returns the new calendar's id as the last path segment of the inserted
        // row's URI.
        long calendarId = Long.parseLong(context.getContentResolver()
                .insert(CalendarContract.Calendars.CONTENT_URI, calendar).getLastPathSegment());

        // Settings: the calendar switch, the permissions granted, the one account's calendar chosen.
        newList("Weekend", 0, 0);
        openHome();
        ((NavigationView) home.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.settings, 0);
        ShadowLooper.idleMainLooper();
        SettingActivity settings = screens.follow(home, SettingActivity.class);
        // (Robolectric keeps accounts per AccountManager instance: the screen's own.)
        Shadows.shadowOf(AccountManager.get(settings)).addAccount(new Account("trip@example.com", "com.google"));
        settings.findViewById(R.id.linLayCalendar).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the calendar option requests permissions; the test grants exactly those and
        // reports the result back to the screen.
        String[] permissions = Shadows.shadowOf(settings).getLastRequestedPermission().requestedPermissions;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        settings.onRequestPermissionsResult(Shadows.shadowOf(settings).getLastRequestedPermission().requestCode,
                permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // With permissions granted, the switch is on and the chosen calendar is the one inserted
        // above, the only calendar of the one account.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switchCalendar)).isChecked());
        assertEquals(calendarId, Lookup.getPrefSetting().getCalendarCurrentID());

        // Dates given in the list's details: an all-day event.
        Date from = WizardJobsTest.daysFromToday(4);
        ListEditActivity details = openFromRow(R.id.linLayDetail, ListEditActivity.class);
        details.findViewById(R.id.tvDay).performClick();
        ShadowLooper.idleMainLooper();
        CaldroidPicker.pickRange(details, from, WizardJobsTest.daysFromToday(6));
        details.onBackPressed();
        appData.awaitActions();
        String[] event = event(context);
        assertEquals("Weekend", event[0]);
        // The event's start is the picked first day plus one day (86400000 ms), and it has one
        // reminder 540 minutes before.
        assertEquals(from.getTime() + 86400000L, Long.parseLong(event[1]));
        assertEquals(String.valueOf(calendarId), event[2]);
        assertEquals("540", eventReminders(context, event[3]));

        // Edited: the same event follows.
        homeController.pause().resume();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        Date later = WizardJobsTest.daysFromToday(8);
        details = openFromRow(R.id.linLayDetail, ListEditActivity.class);
        ((TextView) details.findViewById(R.id.etNameList)).setText("Rome");
        details.findViewById(R.id.tvDay).performClick();
        ShadowLooper.idleMainLooper();
        CaldroidPicker.pickRange(details, later, WizardJobsTest.daysFromToday(9));
        details.onBackPressed();
        appData.awaitActions();
        String[] edited = event(context);
        // Same event id, so editing updates the existing event; event() would also fail if a
        // second event appeared.
        assertEquals(event[3], edited[3]);
        assertEquals("Rome", edited[0]);
        assertEquals(later.getTime() + 86400000L, Long.parseLong(edited[1]));
        assertEquals("540", eventReminders(context, edited[3]));

        // The list deleted from the home screen: its event is gone.
        homeController.pause().resume();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = home.findViewById(R.id.list);
        // Long-pressing the row opens the row dialog; its delete entry then asks for confirmation.
        longClickable(rows.getChildAt(0)).performLongClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.linLayDelete).performClick();
        // One second of looper time lets tasks posted with a delay run before the confirm dialog
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        // No event is left, and the service no longer holds the list.
        assertNull(event(context));
        assertTrue(Lookup.getPackListService().getLoadList().isEmpty());
    }

    /** The minutes before of the event's reminders, comma-separated. */
    private static String eventReminders(Context context, String eventId) {
        // Joins the MINUTES of every reminder row for the event; rows of 540 and 60 give "540,60",
        // and no rows give an empty string.
        StringBuilder minutes = new StringBuilder();
        try (Cursor reminders = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                new String[]{CalendarContract.Reminders.MINUTES}, CalendarContract.Reminders.EVENT_ID + " = ?",
                new String[]{eventId}, null)) {
            while (reminders.moveToNext()) {
                minutes.append(minutes.length() > 0 ? "," : "").append(reminders.getInt(0));
            }
        }
        return minutes.toString();
    }

    /** The calendar's only event: title, start, calendar id and event id; null when there is none. */
    private static String[] event(Context context) {
        // Reads every event; returns null when there is none, and otherwise asserts there is
        // exactly one, so a duplicate fails the test.
        try (Cursor events = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART,
                        CalendarContract.Events.CALENDAR_ID, CalendarContract.Events._ID}, null, null, null)) {
            if (!events.moveToFirst()) {
                return null;
            }
            assertEquals(1, events.getCount());
            return new String[]{events.getString(0), events.getString(1), events.getString(2), events.getString(3)};
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends android.app.Fragment> T shown(android.app.Activity activity, Class<T> type) {
        // Searches the activity's platform fragment manager and returns the first added fragment
        // of the given type.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** 18:00 the day before. */
    private static long defaultReminder(Date departure) {
        // Departure minus one day at hour 18, with minutes, seconds and millis kept from
        // departure; a departure on day D at 14:05:10 gives D-1 at 18:05:10.
        Calendar at = Calendar.getInstance();
        at.setTime(departure);
        at.add(Calendar.DAY_OF_MONTH, -1);
        at.set(Calendar.HOUR_OF_DAY, 18);
        return at.getTimeInMillis();
    }

    /**
     * Datetime of the first reminder row for this list and notification type, or null when there
     * is none, hence the boxed Long.
     */
    private static Long reminderAt(SQLiteDatabase db, String packListUuid, int type) {
        try (Cursor cursor = db.rawQuery("select datetime from reminder where pack_list_uuid = ? "
                + "and notification_type = ?", new String[]{packListUuid, Integer.toString(type)})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    /**
     * Adds a list straight through the service and waits for the save; the tests pass 0 for a list
     * without dates.
     */
    private String newList(String name, long departure, long arrival) throws InterruptedException {
        PackListModel model = new PackListModel();
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        // Modified date in seconds, not milliseconds.
        model.setModifiedDate(System.currentTimeMillis() / 1000);
        model.setDepartureDate(departure);
        model.setArrivalDate(arrival);
        Lookup.getPackListService().newPackList(model);
        appData.awaitActions();
        return model.getUUID();
    }

    private void openHome() throws InterruptedException {
        homeController = screens.start(PackListActivity.class, null);
        home = homeController.get();
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
        // Takes any activity home started at launch off Robolectric's started-activity queue, so
        // the next one read from it is the one a tap starts.
        Shadows.shadowOf(home).getNextStartedActivity();
    }

    /** Holds the first row of the home list, then taps the row dialog's entry. */
    private <T extends android.app.Activity> T openFromRow(int entry, Class<T> screen) {
        RecyclerView rows = home.findViewById(R.id.list);
        // The row itself may not be long-clickable, so the first long-clickable view inside it is
        // pressed.
        longClickable(rows.getChildAt(0)).performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(entry).performClick();
        // One second of looper time lets delayed posts run before the newly started screen is
        // followed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screens.follow(home, screen);
    }

    private static View longClickable(View view) {
        // Depth-first: the view itself, then each child in order; null when nothing in the tree is
        // long-clickable.
        if (view.isLongClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = longClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String format(Date date) {
        // Day, month and four-digit year separated by dots, the form the details' date field is
        // compared against.
        return new java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault()).format(date);
    }

    private static int count(SQLiteDatabase db, String from, String... args) {
        // The table and where clause are joined into the query, while args bind its placeholders,
        // e.g. "forecast where pack_list_uuid = ?" with one uuid.
        try (Cursor cursor = db.rawQuery("select count(*) from " + from, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
