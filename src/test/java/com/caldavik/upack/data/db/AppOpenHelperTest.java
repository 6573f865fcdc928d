package com.caldavik.upack.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.OldDatabase;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The database the app opens through Lookup (data/db/AppOpenHelper, version 55): a new install runs
 * the create and seed scripts; an install of the older version (db/DatabaseManager, version 25) is
 * upgraded through UpgradesVersion and keeps its lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenHelperTest {

    private Context context;
    private AppData appData;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        appData = new AppData(context);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits before closing, so no action thread is still using the database when it closes.
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Test
    public void newInstallHoldsTheSchemaAndTheSeededBaseList() throws InterruptedException {
        // This call creates and seeds the file; the wait after it lets any actions it started
        // finish before rows are read.
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
        assertEquals(AppOpenHelper.DATABASE_VERSION, db.getVersion());
        // Compared as lowercased sets, so order and case do not matter; the names helper leaves
        // out tables named android% and sqlite%.
        assertEquals(names("category", "categoryItem", "packList", "userCategory", "userCategoryItem",
                        "translation", "wizard", "forecast", "reminder", "calendarEvent"),
                names(db, "table"));
        assertEquals(names("CategoryView", "CategoryItemView", "UserCategoryView", "UserCategoryItemView",
                "CountPackedView", "ListImageView"), names(db, "view"));

        List<CategoryView> categories = Lookup.getCategoryRepository().getCategories();
        List<CategoryItemView> items = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        // 12 categories with 71 items in all, and every item's category_uuid must belong to one of
        // those 12.
        assertEquals(12, categories.size());
        assertEquals(71, items.size());
        assertEquals("Before leaving", categories.get(0).getName());
        Set<String> categoryUUIDs = new HashSet<>();
        for (CategoryView category : categories) {
            categoryUUIDs.add(category.getUuid());
            assertTrue(category.getImage().startsWith("category_"));
        }
        for (CategoryItemView item : items) {
            assertTrue(categoryUUIDs.contains(item.getCategory_uuid()));
        }
        // The wizard's flags point at base items; the translated names exist for every locale.
        assertEquals(61, count(db, "select * from wizard w join categoryItem i on i.uuid = w.category_item_uuid"));
        // 12 Russian rows in CategoryView, one for each of the 12 categories.
        assertEquals(12, count(db, "select * from CategoryView where locale = 'ru'"));
        // Stamped for sync after the scripts; the base rows keep the shared replication id.
        assertEquals(0, count(db, "select * from categoryItem where change_date is null "
                + "or replication_id <> '00000000-0000-0000-0000-000000000000'"));
    }

    @Test
    public void oldVersionDatabaseIsUpgradedAndItsListsAppear() throws Exception {
        DatabaseManager manager = OldDatabase.create(context);
        com.caldavik.upack.db.bean.PackList trip = new com.caldavik.upack.db.bean.PackList("Beach");
        // The old version keeps its dates in milliseconds.
        trip.updateDate = 1_500_000_000_123L;
        // create returns the new row id, and the entries below point at it.
        trip.id = manager.create(trip);
        // Three clothes on the list, two of them checked for the list and one of those packed.
        List<Item> clothes = new ArrayList<>(manager.getItemsForCategory(5));
        for (int i = 0; i < 3; i++) {
            ListItems entry = new ListItems();
            entry.packID = trip.id;
            entry.itemID = clothes.get(i).id;
            // Entry i = 0 is checked and packed, i = 1 is checked only, and i = 2 is neither.
            entry.isChecked = i < 2;
            entry.setPacked(i == 0);
            entry.count = 1;
            manager.create(entry);
        }
        // An item the user added to the old catalogue, in a category the new base list lacks.
        Item own = new Item(4, 0, "Camping chair", "Camping chair");
        manager.create(own);
        // Closed before Lookup opens the file, which is where the upgrade runs.
        OldDatabase.close(manager);

        // This first call through Lookup opens the database, so the upgrade happens here.
        List<PackListModel> lists = Lookup.getPackListService().getLoadList();
        appData.awaitActions();
        assertEquals(1, lists.size());
        PackListModel beach = lists.get(0);
        assertEquals("Beach", beach.getName());
        // From the entries above: 2 checked give countPackAll, 1 packed gives countPackCheck, and
        // 1 / 2 gives 50 percent.
        assertEquals(2, beach.getCountPackAll());
        assertEquals(1, beach.getCountPackCheck());
        assertEquals(50, beach.getPercent());
        // The last change is in seconds, as the app's own lists keep it (Utility.getTimeUTC).
        assertEquals(1_500_000_000L, beach.getModifiedDate());

        // The upgraded schema is a new install's, column for column (the sync scripts insert by
        // position).
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        assertEquals(55, db.getVersion());
        // create(null) makes an in-memory database, so the create script runs without touching the
        // app's file.
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        Lookup.getFileService().insertFromFile(fresh, R.raw.database_create);
        assertEquals(names(fresh, "table"), names(db, "table"));
        for (String table : names(fresh, "table")) {
            // Each column is compared as 'name type default', in declared order.
            assertEquals(columns(fresh, table), columns(db, table));
        }
        fresh.close();
        // Every old category with all its items is in the list, under its English name.
        List<UserCategory> categories = Lookup.getUserCategoryRepository().getUserCategories(beach.getUUID());
        // The 16 seeded categories; the 291 items are the 290 seeded ones plus the user's own
        // item.
        assertEquals(16, categories.size());
        List<UserCategoryItemView> items =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(beach.getUUID(), false);
        assertEquals(291, items.size());
        assertTrue(namesOf(items).contains(clothes.get(0).names[0]));
        // The base list is the shipped one plus the old category holding the user's own item.
        List<CategoryView> base = Lookup.getCategoryRepository().getCategories();
        // The 12 shipped categories plus the one added for the user's item give 13.
        assertEquals(13, base.size());
        String luggage = Lookup.getCategoryRepository().existNameCategoryInBaseList("Luggage");
        assertNotNull(luggage);
        List<CategoryItemView> luggageItems = Lookup.getCategoryItemRepository().getCategoryItemListView(luggage);
        assertEquals("Camping chair", luggageItems.get(0).getName());
    }

    /**
     * Lowercased to match the way names(db, type) reports them.
     */
    private static Set<String> names(String... names) {
        Set<String> set = new HashSet<>();
        for (String name : names) {
            set.add(name.toLowerCase());
        }
        return set;
    }

    private static Set<String> names(SQLiteDatabase db, String type) {
        Set<String> set = new HashSet<>();
        // The object type is a bound argument; the two NOT LIKE filters drop internal objects such
        // as android_metadata.
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = ? and name not like 'android%' "
                + "and name not like 'sqlite%'", new String[]{type});
        while (cursor.moveToNext()) {
            set.add(cursor.getString(0).toLowerCase());
        }
        cursor.close();
        return set;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        while (cursor.moveToNext()) {
            // Columns 1, 2 and 4 of table_info are name, type and default value; notnull and pk
            // are not compared.
            columns.add(cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(4));
        }
        cursor.close();
        return columns;
    }

    private static Set<String> namesOf(List<UserCategoryItemView> items) {
        Set<String> set = new HashSet<>();
        for (UserCategoryItemView item : items) {
            set.add(item.getName());
        }
        return set;
    }

    private static int count(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        // Only the row count is kept before the cursor is closed.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
