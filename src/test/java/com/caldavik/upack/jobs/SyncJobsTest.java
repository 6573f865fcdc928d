/*
 * Drives the sync screen and the background Dropbox sync under Robolectric, against a local
 * Dropbox server on port 18083 that setUp starts with one account keyed by TOKEN. Tests reach the
 * sync screen as a user would, through the home screen's drawer. They then read the outcome from
 * Lookup's preferences, the job queue and the database. The two-install test alternates between
 * two Install objects and calls sync() in each, so one install's changes reach the other only
 * through the server. tearDown waits for pending AppData actions, stops the sync and closes the
 * database only when the test left appData set.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Pair;
import android.widget.RadioButton;
import android.widget.TextView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.events.syncevent.SyncRepeatEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.dropbox.DropBoxClient;
import com.dropbox.core.android.AuthActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.dropbox.DropboxServer;

/**
 * Jobs 3, 4, 44 and 45: choosing and connecting a sync method on the sync screen (drawer ->
 * sync), the background Dropbox sync between two installs through the Dropbox stand-in, stopping
 * it, and the screen view that reaches analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    /**
     * Handed back as the sign-in's ACCESS_SECRET and later read back as the stored Dropbox token;
     * the server holds an account under this value.
     */
    private static final String TOKEN = "token-ann";

    /**
     * One server per test instance: started in setUp and stopped in tearDown, so each test sees
     * only the account added in setUp.
     */
    private final DropboxServer dropbox = new DropboxServer();
    private Context context;
    private AppData appData;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dropbox.start(18083);
        dropbox.addAccount(TOKEN, "Ann Lee", "ann@example.com");
        // Clearing the cached client and AuthActivity's static result keeps a session or sign-in
        // answer from an earlier test out of this one.
        DropBoxClient.clearClient();
        AuthActivity.result = null;
    }

    @After
    public void tearDown() throws InterruptedException {
        // Tests that never build AppData have no sync or database to close here; the two-install
        // test sets appData to null at its end so this block is skipped.
        if (appData != null) {
            // Queued actions finish first, before the sync is stopped and the database helper they
            // use is closed.
            appData.awaitActions();
            Lookup.getSyncStarter().stopSync();
            Lookup.getDbHelperRepository().getHelper().close();
        }
        dropbox.stop();
        DropBoxClient.clearClient();
    }

    /**
     * Tapping the Dropbox row opens the sign-in screen. The test then supplies that screen's
     * answer by setting AuthActivity.result, and pauses and resumes the sync screen as a return
     * from sign-in would. The account summary comes from the server after a network call, so it is
     * polled with awaitMain before it is compared.
     */
    @Test
    public void choosingDropboxStoresTheTokenAndShowsTheAccount() throws Exception {
        appData = new AppData(context);
        ActivityController<? extends Activity> sync = openSyncScreen();

        click(sync.get(), R.id.linLayDrop);
        // Dropbox's own sign-in screen opens; it hands its result back as AuthActivity does.
        Intent auth = Shadows.shadowOf(sync.get()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // The token the app stores is the one sent as ACCESS_SECRET, which the getDropBoxToken
        // assertion below checks.
        AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "oauth2:")
                .putExtra("ACCESS_SECRET", TOKEN).putExtra("UID", "1");
        // The result is read on resume, so a pause followed by a resume plays the return from the
        // sign-in screen.
        sync.pause().resume();

        TextView summary = sync.get().findViewById(R.id.tvDropSummary);
        // Pumps the main looper until the summary has text or ten seconds pass; the equality check
        // below reports a timeout.
        awaitMain(() -> summary.length() > 0);
        assertEquals("Ann Lee\nann@example.com", summary.getText().toString());
        assertEquals(TOKEN, Lookup.getPrefSetting().getDropBoxToken());
        assertTrue(Lookup.getPrefSetting().isDropBox());
        assertTrue(((RadioButton) sync.get().findViewById(R.id.rbDrop)).isChecked());
    }

    /**
     * With no result set on AuthActivity, resume finds no token and the choice falls back to no
     * sync. The second round through stop and start checks that returning from the background does
     * not start the sign-in again.
     */
    @Test
    public void backingOutOfTheDropboxSignInFallsBackToNoneAndDoesNotReopenIt() throws Exception {
        appData = new AppData(context);
        ActivityController<? extends Activity> sync = openSyncScreen();

        click(sync.get(), R.id.linLayDrop);
        // Reading the next started intent also removes it from the shadow's queue, so the null
        // check after the later resume sees only screens started since then.
        assertNotNull(Shadows.shadowOf(sync.get()).getNextStartedActivity());
        // Back from Dropbox's sign-in screen without signing in: it hands back no result.
        sync.pause().resume();
        assertTrue(((RadioButton) sync.get().findViewById(R.id.rbNotSync)).isChecked());

        // The app goes to the background and comes back: the sign-in does not open by itself.
        sync.pause().stop().start().resume();
        assertNull(Shadows.shadowOf(sync.get()).getNextStartedActivity());
        assertTrue(((RadioButton) sync.get().findViewById(R.id.rbNotSync)).isChecked());
        assertFalse(Lookup.getPrefSetting().isDropBox());
        // isSync true with isDropBox false is the same state that choosingNoneStopsTheSyncJob
        // expects after "none" is chosen.
        assertTrue(Lookup.getPrefSetting().isSync());
    }

    /**
     * Both installs use the one Dropbox account. Each round enters an install, syncs, makes
     * changes, syncs again and leaves. The test covers new lists, an image file, renames on both
     * sides and a deletion. lisbon, oslo and rome are models created on one install; only their
     * UUIDs are used on the other.
     */
    @Test
    public void twoInstallsEndWithEachOthersListsImagesEditsAndDeletions() throws Exception {
        Install a = new Install(context, "Phone A");
        Install b = new Install(context, "Phone B");

        appData = a.enter();
        PackListModel lisbon = newList("Lisbon");
        PackListModel rome = newList("Rome");
        setImage(lisbon, "lisbon.png");
        sync();
        a.leave(appData);

        appData = b.enter();
        sync();
        assertEquals(names("Lisbon", "Rome"), listNames());
        assertTrue(new File(context.getFilesDir(), "lisbon.png").exists());
        // Waits so the next edit carries a later second than the copy just synced; without it the
        // rename could tie with that copy.
        nextSecond();
        PackListModel oslo = newList("Oslo");
        setImage(oslo, "oslo.png");
        rename(lisbon, "Lisbon in May");
        sync();
        b.leave(appData);

        appData = a.enter();
        sync();
        assertEquals(names("Lisbon in May", "Oslo", "Rome"), listNames());
        assertTrue(new File(context.getFilesDir(), "oslo.png").exists());
        nextSecond();
        rename(oslo, "Oslo and Bergen");
        // Deletion goes through the service and is awaited, so it is stored before sync reads the
        // lists.
        Lookup.getPackListService().deletePackList(context, rome.getUUID());
        appData.awaitActions();
        sync();
        a.leave(appData);

        appData = b.enter();
        sync();
        // Rome is gone on B, so a deletion on A travels like an edit; listNames sorts, so creation
        // order does not matter.
        assertEquals(names("Lisbon in May", "Oslo and Bergen"), listNames());
        b.leave(appData);
        // Set to null so tearDown skips its AppData cleanup for this test.
        appData = null;
    }

    /**
     * With the network off, startSync leaves one job waiting in the queue. Choosing "none" on the
     * sync screen must remove that job, clear the Dropbox choice and client, and stop a later
     * SyncRepeatEvent from queueing a new job.
     */
    @Test
    public void choosingNoneStopsTheSyncJob() throws Exception {
        appData = new AppData(context);
        // setDropBox(true) with setSync(false) is the state in which Dropbox is chosen, which the
        // checked rbDrop button confirms below.
        Lookup.getPrefSetting().setDropBox(true);
        Lookup.getPrefSetting().setSync(false);
        Lookup.getPrefSetting().setDropBoxToken(TOKEN);
        // Offline, the sync the app starts waits in the queue for a network.
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the job stays queued and the
        // count below stays at 1 instead of dropping once the job runs.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        Lookup.getSyncStarter().startSync();
        assertEquals(1, queuedJobs());
        ActivityController<? extends Activity> sync = openSyncScreen();
        assertTrue(((RadioButton) sync.get().findViewById(R.id.rbDrop)).isChecked());

        click(sync.get(), R.id.linLayNotSync);

        assertEquals(0, queuedJobs());
        assertTrue(Lookup.getPrefSetting().isSync());
        assertFalse(Lookup.getPrefSetting().isDropBox());
        assertNull(DropBoxClient.getClient());
        // The repeat that a finished sync asks for queues no job any more.
        EventBus.getDefault().post(new SyncRepeatEvent());
        // Idling delivers the event posted on the process-wide EventBus to its subscribers before
        // the queue is counted again.
        ShadowLooper.idleMainLooper();
        assertEquals(0, queuedJobs());
    }

    /**
     * Without Play services, tapping the Google Drive row shows a dialog that stays open, and both
     * the radio buttons and the preferences stay on no sync.
     */
    @Test
    public void connectingGoogleDriveWithoutPlayServicesFallsBackToNoSync() throws Exception {
        appData = new AppData(context);
        ActivityController<? extends Activity> sync = openSyncScreen();

        click(sync.get(), R.id.linLayGoogle);

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((RadioButton) sync.get().findViewById(R.id.rbNotSync)).isChecked());
        assertFalse(((RadioButton) sync.get().findViewById(R.id.rbGoogle)).isChecked());
        assertTrue(Lookup.getPrefSetting().isSync());
        assertFalse(Lookup.getPrefSetting().isGoogleDrive());
    }

    /**
     * Building the home screen logs a screen_view whose screen_name is the pack-list screen's
     * title string; the last logged event is checked, since it is the most recent one.
     */
    @Test
    public void theHomeScreenViewReachesAnalytics() {
        appData = new AppData(context);
        Activity home = Robolectric.buildActivity(PackListActivity.class).setup().get();

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("screen_view", last.first);
        assertEquals(home.getString(R.string.screen_pack_list), last.second.getString("screen_name"));
    }

    /**
     * Home -> drawer -> sync: the sync screen, built with the intent the home screen starts.
     */
    private ActivityController<? extends Activity> openSyncScreen() throws ClassNotFoundException {
        Activity home = Robolectric.buildActivity(PackListActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.navigation);
        // Selecting the drawer's sync item starts the next screen; its class is read from the
        // intent instead of being named, so the test follows whichever screen the app opens.
        drawer.getMenu().performIdentifierAction(R.id.sync, 0);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        // Building with that intent gives the screen the extras the home screen put in it.
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the app's sync as it starts at the app's start (SyncStarter -> SyncJob on the job
     * queue -> DropBoxSync) with Dropbox chosen, and waits for the job to be done.
     */
    private void sync() throws InterruptedException {
        // Set before every sync, so each install syncs to the same account whatever its own
        // preferences held.
        Lookup.getPrefSetting().setDropBox(true);
        Lookup.getPrefSetting().setDropBoxToken(TOKEN);
        final CountDownLatch done = new CountDownLatch(1);
        // Registered before the job starts, so onDone cannot fire unseen; the first finished job
        // releases the latch.
        Lookup.getSyncJobManager().getJobManager().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onDone(Job job) {
                done.countDown();
            }
        });
        Lookup.getSyncStarter().startSync();
        // The job runs on the queue's own threads, so the test blocks for up to 30 seconds and
        // fails if the job has not finished.
        assertTrue("sync job done", done.await(30, TimeUnit.SECONDS));
        // Then waits for the AppData actions the sync queued, so the reads that follow see its
        // results.
        appData.awaitActions();
    }

    /** The job queue answers only off the main thread. */
    private static int queuedJobs() throws Exception {
        // count() runs in a FutureTask on a new thread and is read with a ten-second limit, so a
        // stuck queue fails the test instead of blocking it.
        FutureTask<Integer> count = new FutureTask<>(() -> Lookup.getSyncJobManager().getJobManager().count());
        new Thread(count).start();
        return count.get(10, TimeUnit.SECONDS);
    }

    private PackListModel newList(String name) throws InterruptedException {
        PackListModel model = new PackListModel();
        // A fresh random UUID is the key by which the other install, rename and setImage find the
        // same list.
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        Lookup.getPackListService().newPackList(model);
        // The list is stored before the caller reads it or syncs.
        appData.awaitActions();
        return model;
    }

    private void rename(PackListModel list, String name) throws InterruptedException {
        // Reloaded from this install's service, so a list made on the other install is renamed
        // through its local copy, found by UUID.
        PackListModel model = Lookup.getPackListService().getPackListModel(list.getUUID());
        model.setName(name);
        Lookup.getPackListService().editPackList(context, model);
        appData.awaitActions();
    }

    /**
     * A photo for the list's first item: the file in the app's files folder, its name on the item.
     */
    private void setImage(PackListModel list, String image) throws IOException, InterruptedException {
        // The file holds only the name's UTF-8 bytes; after sync only its presence is checked.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), image))) {
            out.write(image.getBytes("UTF-8"));
        }
        // The list's first item is turned into a view model and then into the stored entity, so
        // its image field can be set and saved; the list must have at least one item or get(0)
        // throws.
        UserCategoryItemModel first = Lookup.getUserCategoryItemService().convertViewToViewModel(
                (UserCategoryItemView) Lookup.getUserCategoryItemRepository()
                        .getUserCategoryItemViewPackList(list.getUUID(), false).get(0));
        UserCategoryItem item = Lookup.getUserCategoryItemService().convertToPersistenceModel(first);
        item.setImage(image);
        Lookup.getUserCategoryItemRepository().editUserCategoryItem(item);
    }

    private static List<String> listNames() {
        List<String> names = new ArrayList<>();
        for (PackListModel model : Lookup.getPackListService().getLoadList()) {
            names.add(model.getName());
        }
        // Sorted so comparisons with names(...) do not depend on load order; callers give expected
        // names alphabetically.
        Collections.sort(names);
        return names;
    }

    private static List<String> names(String... names) {
        return Arrays.asList(names);
    }

    /** Sync keeps the later of two changes by their second: an edit waits for the next one. */
    private static void nextSecond() throws InterruptedException {
        Thread.sleep(1100);
    }

    private static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // Unlike WizardJobsTest.waitFor, this gives up after ten seconds without failing; the
        // caller's assertion reports the miss.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Sleeping lets background threads progress, and each idle delivers what they posted
            // to the main looper.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
