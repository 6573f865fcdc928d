/*
 * Drives the settings, help, about, what's-new and poll screens through Robolectric as a user
 * would, starting from the PackListActivity home screen that startHome builds. Each test gets a
 * fresh AppData and an opened database in setUp. settle drains AppData's queued actions and then
 * idles the main looper, so background work has landed before views or preferences are read.
 * Screens are chained by taking the intent the previous activity started (drawerIntent, follow)
 * and building that class with open. The poll tests run a PollServer on port 18081 and wait with
 * waitFor or linger, because its answer returns on another thread.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.BaseActivity;
import com.caldavik.upack.view.activity.FormListActivity;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.weather.WeatherListAdapter;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.StandInServer;
import standin.poll.PollServer;

/**
 * Settings, language, help, about, what's new and the feature poll (jobs 20-21, 46-52), each from
 * the home screen's drawer (or the home screen's start) as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** Receives the event NewPackListAction posts once a list is stored. */
    public static class NewListSubscriber {
        /**
         * Counted down once by onEvent; newList blocks on it so a list is known to be stored
         * before the test goes on.
         */
        private final CountDownLatch created = new CountDownLatch(1);

        /**
         * EventBus finds this method by its onEvent name and calls it only while newList has the
         * subscriber registered.
         */
        public void onEvent(PackListNewEvent event) {
            created.countDown();
        }
    }

    /**
     * Replaced partway through job50 to start the app's services again; settle and tearDown use
     * whichever instance is current.
     */
    private AppData appData;
    /**
     * Controller of the most recently built home screen; its get() returns a new instance after
     * the screen is recreated, which the theme and language tests check.
     */
    private ActivityController<PackListActivity> home;

    @Before
    public void setUp() throws Exception {
        appData = new AppData(RuntimeEnvironment.getApplication());
        // Opening the writable database here makes its creation happen before any test step;
        // awaitActions then waits for the actions queued meanwhile.
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
    }

    @After
    public void tearDown() throws Exception {
        // Queued actions are drained before the helper closes, so none of them runs against a
        // closed database.
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Test
    public void job20_whatsNewShowsOnceAfterAnUpgrade() throws Exception {
        // Flagging an upgrade is what makes the home screen show the what's-new dialog when it
        // starts.
        Lookup.getPrefSetting().setUpdate(true);
        startHome();

        Dialog news = ShadowDialog.getLatestDialog();
        assertTrue(news.isShowing());
        // shows searches the dialog's whole view tree, so the text is found whichever view holds
        // it.
        assertTrue(shows(news.getWindow().getDecorView(), home.get().getString(R.string.whats_new_text)));
        news.findViewById(R.id.btDone).performClick();
        assertFalse(news.isShowing());
        // Done clears the flag, and that cleared flag is what keeps the dialog from showing on the
        // next start.
        assertFalse(Lookup.getPrefSetting().isUpdate());
    }

    @Test
    public void job21_pollShowsTheStandInsFeaturesAndAVoteReachesIt() throws Exception {
        PollServer poll = new PollServer();
        poll.start(18081);
        try {
            // Poll 7 for language en with three features in order; tvButton2 is expected to show
            // the second, "Shared lists".
            poll.putPoll("en", 7, "Packing by voice", "Shared lists", "Dark theme");
            // A pass count of 0 lets this start ask for the poll; the last test shows that a count
            // of 1 is used up first.
            Lookup.getPrefSetting().setPollCountPass(0);
            startHome();

            // The poll comes back from the server off the main thread, so waitFor idles the looper
            // until the dialog exists.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView second = dialog.findViewById(R.id.tvButton2);
            assertEquals("Shared lists", second.getText().toString());
            assertEquals(7, Lookup.getPrefSetting().getPollId());

            second.performClick();
            // The vote count and the toast are awaited together, because the toast only follows
            // the server's answer.
            waitFor(() -> poll.getVotes(7, 2) == 1 && ShadowToast.getLatestToast() != null);
            assertEquals(home.get().getString(R.string.poll_message_7), ShadowToast.getTextOfLatestToast());

            // The drawer's "idea" row opens the poll page in the browser.
            drawer(R.id.idea);
            Intent page = Shadows.shadowOf(home.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(Uri.parse(home.get().getString(R.string.poll_url)), page.getData());
        } finally {
            poll.stop();
        }
    }

    @Test
    public void aVoteThatTimesOutOnEveryTryShowsTheFailureMessage() throws Exception {
        PollServer poll = new PollServer();
        poll.start(18081);
        // Its handler waits on a latch that nothing counts down, so every request to it hangs
        // until the client gives up.
        StandInServer silent = new StandInServer() {
            @Override
            protected Response handle(Request request) throws Exception {
                new CountDownLatch(1).await();
                return null;
            }
        };
        try {
            poll.putPoll("en", 7, "Packing by voice", "Shared lists", "Dark theme");
            Lookup.getPrefSetting().setPollCountPass(0);
            startHome();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);

            // From now on the vote is taken and never answered.
            poll.stop();
            // Started on the same port once poll has stopped, so the vote reaches a server that
            // never replies.
            silent.start(18081);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvButton2).performClick();
            // Up to 8 rounds of a 100 ms sleep plus a 5-second idle of the main looper give the
            // client's timed-out tries room to finish and post poll_message_9.
            for (int i = 0; i < 8 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            }
            assertEquals(home.get().getString(R.string.poll_message_9), ShadowToast.getTextOfLatestToast());
        } finally {
            poll.stop();
            // silent is stopped as well, which frees port 18081 for the tests that follow.
            silent.stop();
        }
    }

    @Test
    public void job46_themeSwitchRecreatesHomeInGreen() throws Exception {
        startHome();
        Activity before = home.get();
        // Pink is the starting theme, read from the colorPrimary that the activity's theme
        // resolves to.
        assertEquals(color(R.color.colorFirstPink), primaryColor(before));
        Activity settings = fromDrawer(R.id.settings);

        // One click turns pink off; settle lets the open screens be recreated with the new theme.
        settings.findViewById(R.id.linLayTheme).performClick();
        settle();

        assertFalse(Lookup.getPrefSetting().isPinkTheme());
        assertEquals("Green", text(settings, R.id.tvThemeSummary));
        // A different instance shows the home screen was recreated, not restyled in place.
        assertNotSame(before, home.get());
        assertEquals(color(R.color.colorFirstGreen), primaryColor(home.get()));
    }

    @Test
    public void job47_temperatureUnitSwitchesToFahrenheit() throws Exception {
        startHome();
        Activity settings = fromDrawer(R.id.settings);
        assertEquals("Celsius (°C)", text(settings, R.id.tvTempSummary));

        settings.findViewById(R.id.linLayTemp).performClick();

        assertEquals("imperial", Lookup.getPrefSetting().getTypeTemperature());
        assertEquals("Fahrenheit (°F)", text(settings, R.id.tvTempSummary));
        // A forecast shown from now on converts the service's Celsius.
        ForecastModel day = new ForecastModel();
        // dt only fills the row; both temperatures are Celsius strings.
        day.setDt("1767261600");
        day.setDayTemp("20");
        day.setNightTemp("-5");
        ArrayList<ForecastModel> days = new ArrayList<>();
        days.add(day);
        RecyclerView forecast = new RecyclerView(settings);
        forecast.setLayoutManager(new LinearLayoutManager(settings));
        forecast.setAdapter(new WeatherListAdapter(settings, days, false));
        // Measuring and laying out in a 1000-pixel box makes the RecyclerView bind its first row,
        // which getChildAt(0) then reads.
        forecast.measure(0, 0);
        forecast.layout(0, 0, 1000, 1000);
        // 20 × 9/5 + 32 = 68, and -5 × 9/5 + 32 = 23 for the night value.
        assertEquals("68 °F", text(forecast.getChildAt(0), R.id.tvTempDay));
        assertEquals("23 °F", text(forecast.getChildAt(0), R.id.tvTempNight));
    }

    @Test
    public void job48_orderByNameReordersTheHomeList() throws Exception {
        // Alpha is modified at 1000 and Zulu at 2000; with the default order Zulu is first, and
        // sorting by name must reverse that.
        newList("Alpha", 1000);
        newList("Zulu", 2000);
        startHome();
        assertEquals("Zulu", homeRow(0));

        Activity settings = fromDrawer(R.id.settings);
        // Switches the home list to order by name.
        settings.findViewById(R.id.linLaySort).performClick();
        // Returning home runs restart, start and resume again, and the list is read afterwards in
        // its new order.
        backHome(settings);

        assertEquals("Alpha", homeRow(0));
        assertEquals("Zulu", homeRow(1));
    }

    @Test
    public void job49_saveToBaseSwitchIsReadByTheNewItemScreen() throws Exception {
        PackListModel list = newList("Trip", 1000);
        startHome();
        Activity settings = fromDrawer(R.id.settings);
        // Turns the save-to-base setting on; it is then checked both in preferences and through
        // imageSablon on the new item screen.
        settings.findViewById(R.id.linLaySave).performClick();
        backHome(settings);

        ((BaseActivity) home.get()).getNavigation().showFormItemNew(null, list, true, "Umbrella");
        // showFormItemNew starts the new item screen by intent; follow builds that screen from it.
        Activity newItem = follow(home.get());

        assertTrue(Lookup.getPrefSetting().isSaveTemplate());
        assertEquals(View.VISIBLE, newItem.findViewById(R.id.imageSablon).getVisibility());
    }

    @Test
    public void job50_russianIsStoredAndTheScreensRecreateInIt() throws Exception {
        startHome();
        Activity homeBefore = home.get();
        // Kept as a controller, not an activity, so settings.get() can be seen to change when the
        // screen is recreated.
        ActivityController<?> settings = open(home.get(), drawerIntent(R.id.settings));
        Activity settingsBefore = settings.get();
        settingsBefore.findViewById(R.id.linLayLang).performClick();
        Activity lang = follow(settingsBefore);
        RecyclerView languages = lang.findViewById(R.id.list);
        // Two languages are offered, and row 1 is Russian.
        assertEquals(2, languages.getAdapter().getItemCount());
        assertEquals("Русский", text(languages.getChildAt(1), R.id.tvLangName));

        // The click stores ru, and settle lets every open screen be recreated.
        languages.getChildAt(1).performClick();
        settle();

        assertEquals("ru", Lookup.getPrefSetting().getLocale());
        // The language screen keeps its instance, yet its title is read in Russian.
        assertEquals("Язык", text(lang, R.id.toolbar_title));
        assertNotSame(settingsBefore, settings.get());
        assertEquals("Настройки", text(settings.get(), R.id.toolbar_title));
        assertNotSame(homeBefore, home.get());
        assertEquals("ru", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Настройки", ((NavigationView) home.get().findViewById(R.id.navigation))
                .getMenu().findItem(R.id.settings).getTitle().toString());

        // The app started again: its services are made anew and read the stored language, so the
        // form list of a new list shows the base list's categories by their Russian names.
        appData.awaitActions();
        // The old helper is closed before the new AppData is built, so the next
        // getWritableDatabase opens it afresh.
        Lookup.getDbHelperRepository().getHelper().close();
        appData = new AppData(RuntimeEnvironment.getApplication());
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        Intent packing = new Intent(RuntimeEnvironment.getApplication(), PackingListActivity.class);
        packing.putExtra("PackListModel", newList("Поездка", 1000));
        packing.putExtra("fromWizard", false);
        Activity packingScreen = open(home.get(), packing).get();
        // fabToPack starts the form list, which follow opens.
        packingScreen.findViewById(R.id.fabToPack).performClick();
        Activity form = follow(packingScreen);
        assertTrue(form instanceof FormListActivity);
        ListScreens.row(form.findViewById(R.id.list), "Документы");
    }

    @Test
    public void job51_helpShowsItsTexts() throws Exception {
        startHome();
        Activity help = fromDrawer(R.id.help);
        assertEquals(help.getString(R.string.help), text(help, R.id.toolbar_title));
        // The screen drops the $ signs in help_45, so the expected text is that string with them
        // removed.
        assertEquals(help.getString(R.string.help_45).replace("$", ""), text(help, R.id.tvHelp45));
    }

    @Test
    public void job52_aboutMailOpensSendToSupport() throws Exception {
        startHome();
        Activity about = fromDrawer(R.id.about);
        about.findViewById(R.id.aboutMailto).performClick();
        Intent mail = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient is the first entry of the EXTRA_EMAIL array.
        assertEquals(about.getString(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only the subject's "uPack " prefix is checked, so the rest of it can vary.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("uPack "));

        TextView policy = about.findViewById(R.id.aboutPolitic);
        assertEquals(about.getString(R.string.privacy_policy), policy.getText().toString());
        // The policy text carries URLSpans, and the first one must point at privacy_policy_url.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        assertEquals(about.getString(R.string.privacy_policy_url), links[0].getURL());
    }

    // Rules the jobs rest on.

    @Test
    public void calendarRowAsksForPermissionsThenAnAccountWithoutCrashing() throws Exception {
        startHome();
        Activity settings = fromDrawer(R.id.settings);
        // Without permissions, the first click asks for them, which shows up as a
        // REQUEST_PERMISSIONS activity start.
        settings.findViewById(R.id.linLayCalendar).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                Shadows.shadowOf(settings).getNextStartedActivity().getAction());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        // Once the three permissions are granted, the same click goes on to the account picker.
        settings.findViewById(R.id.linLayCalendar).performClick();
        Intent picker = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", picker.getComponent().getClassName());

        // The device's calendars: only another account's; the account picked has none here.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "home@example.com");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google");
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        settings.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        Intent picked = new Intent();
        picked.putExtra(AccountManager.KEY_ACCOUNT_NAME, "trip@example.com");
        picked.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
        // The picked account has no calendar row here, so the screen shows a dialog and leaves the
        // setting and the switch off.
        Shadows.shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, picked);
        settle();
        assertEquals("The calendar of trip@example.com is not on this device: sync that account's calendar "
                + "to this device first.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvText));
        assertFalse(Lookup.getPrefSetting().isCalendarSwitchSetting());
        assertFalse(((CompoundButton) settings.findViewById(R.id.switchCalendar)).isChecked());
    }

    @Test
    public void pollIsAskedOnlyWhenTheCounterRunsOutAndOncePerPoll() throws Exception {
        PollServer poll = new PollServer();
        poll.start(18081);
        try {
            poll.putPoll("en", 7, "Packing by voice", "Shared lists", "Dark theme");
            // This start uses up a count of 1, leaving 0, without asking for the poll.
            Lookup.getPrefSetting().setPollCountPass(1);
            startHome();
            assertEquals(0, Lookup.getPrefSetting().getPollCountPass());
            // linger allows time for a request to come back; the assertion then confirms that no
            // dialog appeared.
            linger();
            assertEquals(null, ShadowDialog.getLatestDialog());

            // The second start sees a count of 0 and asks.
            startHome();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog first = ShadowDialog.getLatestDialog();
            // Closing the dialog without voting still counts as having asked about poll 7.
            first.findViewById(R.id.imageClose).performClick();
            assertFalse(first.isShowing());

            startHome();
            linger();
            // The first dialog is still the latest one, so the third start showed no poll, and no
            // option got a vote.
            assertSame(first, ShadowDialog.getLatestDialog());
            assertEquals(0, poll.getVotes(7, 1) + poll.getVotes(7, 2) + poll.getVotes(7, 3));
        } finally {
            poll.stop();
        }
    }

    private void startHome() throws Exception {
        // setup runs create, start and resume; settle then drains the work they queued.
        home = Robolectric.buildActivity(PackListActivity.class).setup();
        settle();
    }

    private void drawer(int itemId) {
        NavigationView drawer = home.get().findViewById(R.id.navigation);
        // performIdentifierAction runs the drawer row's handler as a tap on it would.
        drawer.getMenu().performIdentifierAction(itemId, 0);
    }

    private Intent drawerIntent(int itemId) {
        drawer(itemId);
        Intent next = Shadows.shadowOf(home.get()).getNextStartedActivity();
        assertNotNull(next);
        // Home is paused and stopped, as it would be behind the started screen, which lets
        // backHome restart it.
        home.pause().stop();
        return next;
    }

    /** Picks a drawer row on the home screen and opens the screen it starts. */
    private Activity fromDrawer(int itemId) throws Exception {
        return open(home.get(), drawerIntent(itemId)).get();
    }

    /** Leaves a screen opened from the home screen and returns to the home screen. */
    private void backHome(Activity screen) throws Exception {
        screen.finish();
        // restart, start and resume follow the lifecycle order of a return to the screen.
        home.restart().start().resume();
        settle();
    }

    private Activity follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return open(from, next).get();
    }

    private ActivityController<? extends Activity> open(Activity from, Intent intent) throws Exception {
        // Builds the class named in the intent's component and passes the intent, so the screen
        // receives its extras.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        settle();
        return controller;
    }

    private String homeRow(int position) {
        RecyclerView list = home.get().findViewById(R.id.list);
        // A 1000×2000 layout binds enough rows for findViewHolderForAdapterPosition to return the
        // first positions.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.packListName);
    }

    private PackListModel newList(String name, long modified) throws Exception {
        PackListModel model = new PackListModel();
        // A random uuid keeps lists with the same name distinct.
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        model.setModifiedDate(modified);
        NewListSubscriber subscriber = new NewListSubscriber();
        // Registered before newPackList, so the event cannot be posted before anyone is listening.
        EventBus.getDefault().register(subscriber);
        try {
            Lookup.getPackListService().newPackList(model);
            // Waits up to 10 seconds; a false result fails the test.
            assertTrue(subscriber.created.await(10, TimeUnit.SECONDS));
        } finally {
            // Unregistered in finally, so a failed wait leaves no subscriber on the shared default
            // bus.
            EventBus.getDefault().unregister(subscriber);
        }
        return model;
    }

    private void settle() throws Exception {
        appData.awaitActions();
        // Background actions run first, then the main looper, so messages those actions post to
        // the main thread are handled too.
        ShadowLooper.idleMainLooper();
    }

    /** Gives a background request time to come back and reach the main thread. */
    private static void linger() throws Exception {
        // Twenty rounds of 50 ms, about one second, with no exit condition, for checks that
        // nothing appears.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // A 10-second deadline; the final assertTrue checks again, so a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int primaryColor(Activity activity) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so data holds the colour value itself.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }
}
