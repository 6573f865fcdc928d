/*
 * Checks DatabaseManager's version 25 database as OldDatabase creates it before each test and
 * closes it after. One test reopens the file read-only to check the version and the four tables.
 * It then rebuilds the expected catalogue from the categAndItemsEN, categAndItemsRU and iconNames
 * arrays and compares it category by category and item by item, ids included. The other test
 * builds a pack with three entries and checks the checked and packed queries, cloning, and how
 * deleting an item or a pack removes entries.
 */
package com.caldavik.upack.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.R;
import com.caldavik.upack.UPackingListApplication;
import com.caldavik.upack.db.bean.Category;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.db.bean.PackList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's database (db/DatabaseManager, upackinglist.db version 25): what it creates
 * and seeds, and the pack list rows it keeps, which is what the current upgrade reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UPackingListApplication.class)
public class DatabaseManagerTest {

    private Context context;
    private DatabaseManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = OldDatabase.create(context);
    }

    @After
    public void tearDown() {
        OldDatabase.close(manager);
    }

    @Test
    public void createsVersion25TablesAndSeedsTheCatalogueFromTheArrays() {
        // Opened separately and read-only so the check reads the file on disk, and closed before
        // the manager is used again.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("upackinglist.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(25, db.getVersion());
        Cursor tables = db.rawQuery("select name from sqlite_master where type = 'table' and name in "
                + "('packlist', 'category', 'items', 'listitems')", null);
        assertEquals(4, tables.getCount());
        tables.close();
        db.close();

        Resources res = context.getResources();
        String[] en = res.getStringArray(R.array.categAndItemsEN);
        String[] ru = res.getStringArray(R.array.categAndItemsRU);
        String[] icons = res.getStringArray(R.array.iconNames);
        List<Category> categories = new ArrayList<>(manager.getCategoriesLists());
        assertEquals(en.length, categories.size());
        long lastItemId = 0;
        // Each array entry is one category: its first '|'-separated piece is the category's name
        // and the rest are its items, at the same index in all three arrays.
        for (int i = 0; i < en.length; i++) {
            // split takes a regular expression, so the bar is escaped.
            String[] enPieces = en[i].split("\\|");
            String[] ruPieces = ru[i].split("\\|");
            Category category = categories.get(i);
            assertEquals(enPieces[0], category.names[0]);
            assertEquals(ruPieces[0], category.names[1]);
            // Every Item.save raised the category's size by one.
            assertEquals(enPieces.length - 1, category.childCount);
            // Resolved by name from iconNames; 0 would mean no drawable has that name.
            int icon = res.getIdentifier(icons[i], "drawable", context.getPackageName());
            assertNotEquals(0, icon);
            assertEquals(icon, category.resID);
            List<Item> items = new ArrayList<>(manager.getItemsForCategory(category.id));
            assertEquals(enPieces.length - 1, items.size());
            // Items come back in array order, so piece j + 1 lines up with item j.
            for (int j = 0; j < items.size(); j++) {
                assertEquals(enPieces[j + 1], items.get(j).names[0]);
                assertEquals(ruPieces[j + 1], items.get(j).names[1]);
                assertEquals(icon, items.get(j).resID);
                // Ends up holding the last item of the last category, which must have id 290.
                lastItemId = items.get(j).id;
            }
        }
        // The upgrade (data/db/UpgradesVersion) counts ids up to 16 and 290 as the seeded base.
        assertEquals(16, categories.get(categories.size() - 1).id);
        assertEquals(290, lastItemId);
        assertTrue(manager.getPackLists().isEmpty());
    }

    @Test
    public void packListEntriesAreClonedAndDeletedWithTheirPackAndItem() {
        PackList trip = new PackList("Trip");
        trip.id = manager.create(trip);
        List<Item> clothes = new ArrayList<>(manager.getItemsForCategory(5));
        for (int i = 0; i < 3; i++) {
            ListItems entry = new ListItems();
            entry.packID = trip.id;
            entry.itemID = clothes.get(i).id;
            entry.isChecked = i < 2;
            entry.setPacked(i == 0);
            // The entries get counts 1, 2 and 3.
            entry.count = i + 1;
            manager.create(entry);
        }
        // Entries i = 0 and i = 1 are checked, and only i = 0 is packed.
        assertEquals(2, manager.getCheckedListItemsForPackage(trip.id).size());
        assertEquals(1, manager.getPackedListItemsForPackage(trip.id).size());

        // The clone gets all three entries under a new id and makes a second pack list.
        PackList copy = manager.makePackClone(trip, "Trip 2");
        assertEquals(3, manager.getListItemsForPackage(copy.id).size());
        assertEquals(2, manager.getPackLists().size());

        // An item's delete takes its list entries in every pack and lowers its category's size.
        manager.delete(manager.getObjectByID(clothes.get(0).id, Item.class));
        // Deleting clothes.get(0) removes its entry from the copy as well, so the copy drops from
        // 3 entries to 2.
        assertEquals(2, manager.getListItemsForPackage(copy.id).size());
        // The category's childCount is one below the item count read before the delete.
        assertEquals(clothes.size() - 1,
                ((Category) manager.getObjectByID(5, Category.class)).childCount);

        // Deleting the pack removes its own entries but leaves the copy with its 2 entries as the
        // only pack list.
        manager.delete(trip);
        assertTrue(manager.getListItemsForPackage(trip.id).isEmpty());
        assertEquals(2, manager.getListItemsForPackage(copy.id).size());
        assertEquals(1, manager.getPackLists().size());
    }
}
