/*
 * Robolectric tests that run the pack-list jobs through the services and repositories from Lookup,
 * with no screens. setUp creates AppData, forces the database to be created by opening it
 * writable, and waits for AppData's background actions. The tests then read counts back through
 * the repositories. newList blocks on an EventBus latch because list creation finishes on another
 * thread. tearDown waits for actions again before closing the helper, so nothing queued runs
 * against a closed database.
 */
package com.caldavik.upack.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.data.db.bean.Wizard;
import com.caldavik.upack.domain.action.ClearDBInMonthAction;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * The list jobs through PackListService and the repositories, on a new install's database:
 * creating a list from scratch, its percent packed, the wizard's choice from the base list,
 * deleting a list, and restoring the base list.
 */
@RunWith(RobolectricTestRunner.class)
public class PackListJobsTest {

    /**
     * Counts of the seeded base list on a new install; a list made from scratch copies all of
     * them, so these are also the per-list totals.
     */
    private static final int BASE_CATEGORIES = 12;
    private static final int BASE_ITEMS = 71;

    /**
     * Created per test; its awaitActions is what lets the test wait for background actions such as
     * restoring the base list.
     */
    private AppData appData;

    /** Receives the event NewPackListAction posts on its own thread once the list is stored. */
    public static class NewListSubscriber {
        /**
         * A one-count latch: the first PackListNewEvent releases the waiting test, and any later
         * ones change nothing.
         */
        private final CountDownLatch created = new CountDownLatch(1);

        public void onEvent(PackListNewEvent event) {
            created.countDown();
        }
    }

    @Before
    public void setUp() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        appData = new AppData(context);
        // Opening the database writable is what creates and seeds it; awaitActions then lets any
        // work that opening queued finish before a test reads.
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waiting first keeps a still-running action from touching the helper after it is closed.
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Test
    public void newListFromScratchCopiesTheBaseListAndComputesItsPercentPacked() throws InterruptedException {
        PackListModel trip = newList("Weekend");

        List<UserCategory> categories = Lookup.getUserCategoryRepository().getUserCategories(trip.getUUID());
        List<UserCategoryItemView> items =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(trip.getUUID(), false);
        assertEquals(BASE_CATEGORIES, categories.size());
        assertEquals(BASE_ITEMS, items.size());
        // Passing true selects only the items chosen for packing; a fresh copy has none chosen.
        assertTrue(Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewPackList(trip.getUUID(), true).isEmpty());
        // With nothing chosen, the percent comes out as 0 rather than failing on a zero total.
        assertEquals(0, load(trip).getPercent());

        // Two items chosen for packing, one of them packed: 50 %.
        Lookup.getUserCategoryItemService().setPacked(items.get(0).getUuid(), true);
        // The names read oddly here: setPacked chooses an item for packing, which counts toward
        // getCountPackAll. setCheckPack marks it packed, which counts toward getCountPackCheck. So
        // the percent is 1 × 100 / 2 = 50.
        Lookup.getUserCategoryItemService().setPacked(items.get(1).getUuid(), true);
        Lookup.getUserCategoryItemService().setCheckPack(items.get(0).getUuid(), true);
        // load reads the list again, so the counts reflect the writes above.
        PackListModel loaded = load(trip);
        assertEquals(2, loaded.getCountPackAll());
        assertEquals(1, loaded.getCountPackCheck());
        assertEquals(50, loaded.getPercent());
        // Taking a packed item off the list clears its packed mark too.
        Lookup.getUserCategoryItemService().setPacked(items.get(0).getUuid(), false);
        // Only item 1 is still chosen, and it is unpacked, so the percent is 0 × 100 / 1 = 0.
        assertEquals(0, load(trip).getPercent());
    }

    @Test
    public void wizardFlagsChooseTheBaseItemsForTheTrip() {
        PackList packList = new PackList();
        packList.setName("Beach");
        Wizard wizard = new Wizard();
        wizard.setMan(1);
        wizard.setSummer_rest(1);
        wizard.setHeat(1);

        // The wizard flags alone decide which base items go in; there is no separate pick step.
        String uuid = Lookup.getPackListRepository().createNewPackListFromWizard(packList, wizard, false);

        Set<String> chosen = new HashSet<>();
        List<UserCategoryItemView> packing =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(uuid, true);
        for (UserCategoryItemView item : packing) {
            chosen.add(item.getName());
            // Every item the wizard chooses starts with a count of 1.
            assertEquals(1, item.getCount());
        }
        // Items matching the flags set above must be present, and those for other trips, seasons
        // or travellers must not.
        assertTrue(chosen.containsAll(Arrays.asList("Passport", "Swimsuit", "Sunscreen", "Flip-flops")));
        assertFalse(chosen.contains("Suit"));
        assertFalse(chosen.contains("Winter boots"));
        assertFalse(chosen.contains("Diapers"));
    }

    @Test
    public void deletedListIsHiddenFreesItsNameAndIsPurgedAMonthLater() throws InterruptedException {
        PackListModel trip = newList("Trip");
        assertTrue(Lookup.getPackListService().existPackList("Trip"));

        // Deleting only hides the list. Its name is free again and it drops out of getLoadList,
        // but its rows stay until the monthly purge.
        Lookup.getPackListRepository().deletePackList(trip.getUUID());
        assertFalse(Lookup.getPackListService().existPackList("Trip"));
        assertTrue(Lookup.getPackListService().getLoadList().isEmpty());
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        assertEquals(BASE_ITEMS, count(db, "userCategoryItem"));

        // Kept while younger than a month, removed once older.
        new ClearDBInMonthAction().onAction();
        assertEquals(BASE_ITEMS, count(db, "userCategoryItem"));
        for (String table : new String[]{"packList", "userCategory", "userCategoryItem"}) {
            // Moves every row's change_date back by 40 × 24 × 3600 = 3,456,000, so that it is
            // older than the month ClearDBInMonthAction keeps.
            db.execSQL("update " + table + " set change_date = change_date - 40 * 24 * 3600");
        }
        new ClearDBInMonthAction().onAction();
        // All three tables end up empty because the deleted list was the only one on this new
        // install.
        assertEquals(0, count(db, "packList"));
        assertEquals(0, count(db, "userCategory"));
        assertEquals(0, count(db, "userCategoryItem"));
    }

    @Test
    public void restoringTheBaseListBringsBackTheShippedItemsAndDropsTheUsersOwn() throws InterruptedException {
        List<CategoryItemView> items = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        // Deleting one seeded item and adding one of the user's own leaves the total at 71 − 1 + 1
        // = 71. That is why the count alone can't tell the states apart and the name checks
        // follow.
        Lookup.getCategoryItemRepository().deleteCategoryItem(items.get(0).getUuid());
        CategoryItem own = new CategoryItem();
        own.setCategory_uuid(items.get(0).getCategory_uuid());
        own.setName("Camping chair");
        own.setOrig_name("Default item name");
        Lookup.getCategoryItemRepository().createCategoryItem(own);
        assertEquals(BASE_ITEMS, Lookup.getCategoryItemRepository().getCategoryItemViewAll().size());
        assertTrue(Lookup.getCategoryItemRepository().existNameItem("Camping chair") != null);

        Lookup.getPackListService().restoreBaseList();
        // The restore runs as a background action, so the checks wait for it to finish first.
        appData.awaitActions();

        List<CategoryItemView> restored = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        assertEquals(BASE_ITEMS, restored.size());
        assertEquals(null, Lookup.getCategoryItemRepository().existNameItem("Camping chair"));
        // The restored item comes back under its old UUID, not a new one.
        assertTrue(Lookup.getCategoryItemRepository().existItem(items.get(0).getUuid()));
    }

    /**
     * Registers before starting the job so the event can't be missed. It waits at most 10 seconds
     * and always unregisters, so a failed test leaves no subscriber on the default bus.
     */
    private PackListModel newList(String name) throws InterruptedException {
        PackListModel model = new PackListModel();
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        NewListSubscriber subscriber = new NewListSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            Lookup.getPackListService().newPackList(model);
            assertTrue(subscriber.created.await(10, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        return model;
    }

    /**
     * Searches the freshly loaded lists by UUID, so the counts and percent are computed from the
     * current database. A missing list fails the test with its name.
     */
    private static PackListModel load(PackListModel list) {
        for (PackListModel model : Lookup.getPackListService().getLoadList()) {
            if (model.getUUID().equals(list.getUUID())) {
                return model;
            }
        }
        throw new AssertionError("list not loaded: " + list.getName());
    }

    private static int count(SQLiteDatabase db, String table) {
        // queryNumEntries returns a long; the tables here are small enough for an int.
        return (int) android.database.DatabaseUtils.queryNumEntries(db, table);
    }
}
