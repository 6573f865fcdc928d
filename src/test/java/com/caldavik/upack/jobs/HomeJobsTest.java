/*
 * Drives the app through Robolectric as a user would and checks what the home screen and its
 * dialogs show and what the repositories hold afterwards. Each test builds lists through the
 * services and waits for their background actions. It then starts screens with start() or
 * startApp(), taps views found by their visible label, and calls settle() so actions finish and
 * their events reach the screen. Every controller goes into started so tearDown can pause, stop
 * and destroy it before the database helper is closed. The view helpers walk only visible views,
 * depth-first, so the expected text lists follow on-screen order.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.OldDatabase;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.PackListActivity;
import com.caldavik.upack.view.activity.PackingListActivity;
import com.caldavik.upack.view.activity.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The start and the home screen (jobs 1, 5, 6, 7, 14, 15, 20), used as a person would: the
 * splash, the lists with their percent packed, the FAB menu's dialogs, a row's dialog and the
 * what's-new dialog after an upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Built fresh for each test; awaitActions() is the one barrier used to wait for the services'
     * background work.
     */
    private AppData appData;
    /**
     * Holds every controller start() builds, in start order, so tearDown can take all of them
     * down, including screens opened mid-test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before AppData is constructed, so every test starts with this helper's bus rather
        // than one left by a previous test.
        ShopHelper.newEventBus();
        appData = new AppData(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for pending actions before destroying screens, so no action finishes against an
        // activity that is already gone; the second wait covers work triggered by the destroy
        // itself.
        appData.awaitActions();
        // Destroying the screens unregisters their fragments from the EventBus.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        appData.awaitActions();
        // Closing the helper last means no queued action can still be using the database when it
        // closes.
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Test
    public void theStartShowsTheListsWithTheirPercentPacked() throws InterruptedException {
        PackListModel trip = newList("Trip");
        newList("Weekend");
        // Two items chosen for the trip, one of them packed: 50 %.
        List<UserCategoryItemView> items =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(trip.getUUID(), false);
        // Both items are marked packed (chosen for the list), and only the first also gets
        // check-pack. The counts become 1 checked of 2, so the row shows "1/2" and 1/2 gives
        // "50%".
        Lookup.getUserCategoryItemService().setPacked(items.get(0).getUuid(), true);
        Lookup.getUserCategoryItemService().setPacked(items.get(1).getUuid(), true);
        Lookup.getUserCategoryItemService().setCheckPack(items.get(0).getUuid(), true);

        Activity home = startApp();

        // A list with nothing chosen shows "0/0" with "0%" rather than failing on a zero total,
        // and each row's texts come out as percent, name and count.
        assertEquals(Arrays.asList("50%", "Trip", "1/2", "0%", "Weekend", "0/0"),
                texts(home.findViewById(R.id.list)));
        assertEquals("My lists", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());

        // The other item ticked on the list's packing screen: back home, the row shows the new percent.
        rowOf(home, "Trip").getChildAt(0).performClick();
        // The row click only records the intent; the packing screen is built from that same intent
        // so it receives the list's extras.
        Activity packing = start(PackingListActivity.class, Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView all = packing.findViewById(R.id.listAll);
        // Tapping the first category header of listAll makes its items visible. find() skips
        // invisible views, so the item's label can only be found after this and settle().
        all.getChildAt(0).findViewById(R.id.linLayPackingCategory).performClick();
        settle();
        View item = find(all, items.get(1).getName());
        // The label itself is not the tap target; climbing to the frameLayoutItem ancestor clicks
        // the item row that toggles packing.
        while (item.getId() != R.id.frameLayoutItem) {
            item = (View) item.getParent();
        }
        item.performClick();
        packing.onBackPressed();
        // Settling after back press lets the home screen receive the change and redraw before its
        // texts are read.
        settle();
        // All packed: the row's percent label gives way to the full circle.
        assertEquals(Arrays.asList("Trip", "2/2", "0%", "Weekend", "0/0"), texts(home.findViewById(R.id.list)));
    }

    @Test
    public void fromScratchRefusesAnEmptyAndATakenNameThenCreatesTheListAndOpensIt()
            throws InterruptedException {
        newList("Trip");
        Activity home = start(PackListActivity.class, null);

        home.findViewById(R.id.fabFromScratch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputLayout name = dialog.findViewById(R.id.tilListName);
        // The first Create has an empty name, which sets an error on the layout. The second uses a
        // name newList already stored, and the dialog must stay open after both.
        click(dialog, "Create");
        assertEquals("Enter a list name", String.valueOf(name.getError()));
        ((EditText) dialog.findViewById(R.id.etListName)).setText("Trip");
        click(dialog, "Create");
        assertEquals("A list with this name already exists", String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etListName)).setText("Camping");
        click(dialog, "Create");
        // A valid name dismisses the dialog and starts the packing screen with the new list as the
        // "PackListModel" extra.
        settle();

        assertFalse(dialog.isShowing());
        Intent packing = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PackingListActivity.class.getName(), packing.getComponent().getClassName());
        PackListModel opened = packing.getParcelableExtra("PackListModel");
        assertEquals("Camping", opened.getName());
        assertTrue(Lookup.getPackListService().existPackList("Camping"));
        // The new list gets its categories created for it; the exact count is what this build's
        // category set yields.
        assertEquals(12, Lookup.getUserCategoryRepository().getUserCategories(opened.getUUID()).size());
        assertTrue(texts(home.findViewById(R.id.list)).contains("Camping"));
    }

    @Test
    public void fromExistingCopiesTheChosenList() throws InterruptedException {
        newList("Trip");
        PackListModel weekend = newList("Weekend");
        List<UserCategoryItemView> items =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(weekend.getUUID(), false);
        Lookup.getUserCategoryItemService().setPacked(items.get(0).getUuid(), true);
        Lookup.getUserCategoryItemService().setCheckPack(items.get(0).getUuid(), true);
        Activity home = start(PackListActivity.class, null);

        View fromExisting = home.findViewById(R.id.fabExistList);
        // The copy button must be a direct child of the FAB menu, and it only exists because lists
        // are present (compare the empty-home test).
        assertSame(home.findViewById(R.id.fabMenu), fromExisting.getParent());
        fromExisting.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner lists = dialog.findViewById(R.id.spinnerExistList);
        // The spinner position 1 holds "Weekend", the list with one chosen and checked item, so
        // selecting it makes that the copy source.
        assertEquals("Weekend", lists.getItemAtPosition(1));
        lists.setSelection(1);
        // Idling lets the spinner's selection callback run before the name is typed and Copy is
        // tapped.
        ShadowLooper.idleMainLooper();
        ((EditText) dialog.findViewById(R.id.etListName)).setText("Weekend 2");
        click(dialog, "Copy the list");
        settle();

        Intent packing = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PackingListActivity.class.getName(), packing.getComponent().getClassName());
        PackListModel copy = packing.getParcelableExtra("PackListModel");
        assertEquals("Weekend 2", copy.getName());
        // The same item chosen, not yet packed in the copy.
        PackListModel loaded = load(copy.getUUID());
        // The copy keeps the one chosen item but its checked count is 0, so packed state is copied
        // and check state is not.
        assertEquals(1, loaded.getCountPackAll());
        assertEquals(0, loaded.getCountPackCheck());
        List<UserCategoryItemView> copied =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(copy.getUUID(), true);
        assertEquals(items.get(0).getName(), copied.get(0).getName());
    }

    @Test
    public void aRowsDialogDeletesTheListAfterConfirming() throws InterruptedException {
        PackListModel trip = newList("Trip");
        newList("Weekend");
        Activity home = start(PackListActivity.class, null);

        click(openRowDialog(home, "Trip"), "Delete");
        // Idling 300 ms of looper time runs anything queued that far ahead, after which the latest
        // dialog is the confirmation, not the row dialog.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Delete this list?", ((TextView) confirm.findViewById(R.id.tvText)).getText().toString());
        click(confirm, "Delete");
        settle();

        assertFalse(Lookup.getPackListService().existPackList("Trip"));
        assertEquals(Arrays.asList("0%", "Weekend", "0/0"), texts(home.findViewById(R.id.list)));
        // The repository still returns the deleted list's row, now with change_type 3. Only the
        // home list drops it.
        assertEquals(3, ((PackList) Lookup.getPackListRepository().get(trip.getUUID())).getChange_type());
    }

    @Test
    public void sortAToZOrdersTheListsContents() throws InterruptedException {
        PackListModel trip = newList("Trip");
        // The user's own order (as dragging in the form list leaves it): the categories reversed.
        List<UserCategory> categories = Lookup.getUserCategoryRepository().getUserCategories(trip.getUUID());
        // Priorities are written in reverse: with three categories, index 0 gets 2, index 1 gets 1
        // and index 2 gets 0.
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setPriority(categories.size() - 1 - i);
            Lookup.getUserCategoryRepository().editUserCategoryPriority(categories.get(i));
        }
        // Sort type 1 is stored before the screen starts, and awaited, so the row dialog is built
        // with the Sort A–Z entry present.
        Lookup.getPackListService().setSortTypePackList(trip.getUUID(), 1);
        appData.awaitActions();
        Activity home = start(PackListActivity.class, null);

        click(openRowDialog(home, "Trip"), "Sort A–Z");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        click(ShadowDialog.getLatestDialog(), "OK");
        settle();

        categories = Lookup.getUserCategoryRepository().getUserCategories(trip.getUUID());
        // After sorting, the categories as the repository returns them must carry priorities 0, 1,
        // 2 … in order. Each failure message names the category.
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i).getName(), i, categories.get(i).getPriority());
        }
        // The sort resets the list's priority type to 0, which is what hides the entry when the
        // dialog is reopened below.
        assertEquals(0, load(trip.getUUID()).getPriorityType());
        // Sorted A-Z, the dialog no longer offers it.
        assertFalse(texts(openRowDialog(home, "Trip").getWindow().getDecorView()).contains("Sort A–Z"));
    }

    @Test
    public void whatsNewShowsOnceAfterAnUpgrade() throws Exception {
        // The list is written through the older DatabaseManager and then closed, so startApp() has
        // to carry "Beach" over on its first start.
        DatabaseManager manager = OldDatabase.create(RuntimeEnvironment.getApplication());
        manager.create(new com.caldavik.upack.db.bean.PackList("Beach"));
        OldDatabase.close(manager);

        Activity home = startApp();
        Dialog news = ShadowDialog.getLatestDialog();
        assertTrue(news.isShowing());
        assertEquals("What's new", texts(news.getWindow().getDecorView()).get(0));
        assertTrue(texts(home.findViewById(R.id.list)).contains("Beach"));
        news.findViewById(R.id.btDone).performClick();
        assertFalse(news.isShowing());

        start(PackListActivity.class, null);
        // A second start shows no new dialog; the latest is still the already-dismissed news
        // dialog, so it appears once.
        assertSame(news, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutListsTheHomeScreenSaysSoAndOffersNoCopy() throws InterruptedException {
        Activity home = startApp();

        // With no lists, the whole drawer shows only the app title and the empty-state hint.
        assertEquals(Arrays.asList("uPack", "No lists yet. Tap + to make your first packing list."),
                texts(home.findViewById(R.id.drawerLayout)));
        assertNull(home.findViewById(R.id.fabExistList));
        home.findViewById(R.id.imageShopList).performClick();
        assertEquals("There are no lists yet, so the shopping list is empty.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvText)).getText().toString());
        // The shop-list button only explains why the list is empty and starts no screen.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void deletingAsksFirstAndTheStartPurgesListsDeletedAMonthAgo() throws Exception {
        PackListModel old = newList("Old trip");
        PackListModel recent = newList("Recent trip");
        newList("Kept");
        // An item of each list to delete has a photo in the app's files dir.
        File oldPhoto = photo(old, "old.png");
        File recentPhoto = photo(recent, "recent.png");
        Activity home = start(PackListActivity.class, null);

        // Cancel keeps the list; the row's swipe "delete" button asks the same question.
        click(openRowDialog(home, "Kept"), "Delete");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        swipeDelete(home, "Old trip");
        // A month passes before the other list is deleted; then the app starts again.
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        for (String table : new String[]{"packList", "userCategory", "userCategoryItem"}) {
            // Subtracts 40 × 24 × 3600 = 3,456,000, forty days counted in seconds, from
            // change_date in each table. The table names come from the fixed array above.
            db.execSQL("update " + table + " set change_date = change_date - 40 * 24 * 3600");
        }
        swipeDelete(home, "Recent trip");
        assertEquals(Arrays.asList("0%", "Kept", "0/0"), texts(home.findViewById(R.id.list)));
        assertFalse(oldPhoto.exists());
        // Both photo files go at delete time, not when the list is later purged.
        assertFalse(recentPhoto.exists());

        // The restart must drop the aged list's row and its categories, while the recently deleted
        // list stays in the repository.
        startApp();
        assertNull(Lookup.getPackListRepository().get(old.getUUID()));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "userCategory", "pack_list_uuid = ?",
                new String[]{old.getUUID()}));
        assertNotNull(Lookup.getPackListRepository().get(recent.getUUID()));
    }

    /** Stores a photo file for the list's first item, as the item editor does. */
    private static File photo(PackListModel list, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // createNewFile returns false if the file already exists, so the assert also proves each
        // test starts without it.
        assertTrue(file.createNewFile());
        List<UserCategoryItemView> items =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(list.getUUID(), false);
        // Sets the item's image column to the bare file name; the name is kept relative to the
        // files dir, as created above.
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase().execSQL(
                "update userCategoryItem set image = ? where uuid = ?", new Object[]{name, items.get(0).getUuid()});
        return file;
    }

    /** Launches the app as the launcher does and returns the screen in front after the splash. */
    private Activity startApp() throws InterruptedException {
        Activity splash = start(SplashActivity.class, null);
        // A second of looper time lets the splash post its next step and finish itself.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(PackListActivity.class.getName(), next.getComponent().getClassName());
        // Starting the home screen with the splash's own intent keeps whatever extras the splash
        // put there.
        return start(PackListActivity.class, next);
    }

    /** Long-presses the row of the named list and returns the list's dialog. */
    private static Dialog openRowDialog(Activity home, String name) {
        // The dialog shown before the long press is remembered so the check below proves a new one
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        // Long-pressing the row's first child, not the row itself, is what opens this dialog; a
        // plain click there opens the packing screen.
        rowOf(home, name).getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        assertEquals(name, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        return dialog;
    }

    private void swipeDelete(Activity home, String name) throws InterruptedException {
        rowOf(home, name).findViewById(R.id.delete).performClick();
        click(ShadowDialog.getLatestDialog(), "Delete");
        settle();
    }

    private static ViewGroup rowOf(Activity home, String name) {
        ViewGroup list = home.findViewById(R.id.list);
        // Returns the first child whose visible texts include the name as a whole string, so
        // "Trip" does not match a row named "Old trip".
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (texts(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the view a person sees labelled so (the label or the row holding it). */
    private static void click(Dialog dialog, String label) {
        View view = find(dialog.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("no " + label);
        }
        // Climbs from the matched label to the nearest clickable ancestor, as a tap on the label
        // lands on the row that holds it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String label) {
        // A hidden or gone view, and all of its children, never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact, whole-text match counts; the search is depth-first and returns the first
        // hit.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private PackListModel newList(String name) throws InterruptedException {
        PackListModel model = new PackListModel();
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        // The list gets a random UUID so names can repeat across tests without clashing. Waiting
        // afterwards makes it exist before the test reads it.
        Lookup.getPackListService().newPackList(model);
        appData.awaitActions();
        return model;
    }

    private static PackListModel load(String uuid) {
        // Looks the list up in the service's loaded lists, so counts and priority type are read as
        // the home screen gets them.
        for (PackListModel model : Lookup.getPackListService().getLoadList()) {
            if (model.getUUID().equals(uuid)) {
                return model;
            }
        }
        throw new AssertionError("list not loaded: " + uuid);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume so it is visible. The
        // controller is kept for tearDown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** Lets the actions' threads finish and their events reach the screen. */
    private void settle() throws InterruptedException {
        // Background actions finish first, then the main looper runs the events they posted;
        // reversed, the screen could miss the last update.
        appData.awaitActions();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects the texts of visible, non-empty text views in pre-order. A row yields, for example,
     * "50%", "Trip", "1/2", and a full row drops its percent label.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped, so blank labels never shift the expected lists.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
