/*
 * Central access point for the app's SQLite store. A single lazily created instance owns one
 * SQLiteOpenHelper, which builds the four tables and seeds categories and items from string-array
 * resources the first time the database is opened. Read methods open a readable database and pass
 * it to the static loadList or load methods of the bean classes. create, update and delete run a
 * DBObject's own save, update or delete inside one transaction, and rethrow any failure unchecked
 * after the transaction ends, so a failed write commits nothing.
 */
package com.caldavik.upack.db;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldavik.upack.R;
import com.caldavik.upack.db.bean.Category;
import com.caldavik.upack.db.bean.DBObject;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.db.bean.PackList;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;

public class DatabaseManager {

    private static final String DATABASE_NAME = "upackinglist.db";
    /**
     * Raising this number makes onUpgrade drop every table, then recreate and reseed it,
     * discarding stored lists and edited rows.
     */
    private static final int DATABASE_VERSION = 25;
    /**
     * MessageFormat template where {0} is the table name, so Item.TABLE_NAME gives "DROP TABLE IF
     * EXISTS items".
     */
    private static final String DROP_TABLE_TEMPLATE = "DROP TABLE IF EXISTS {0}";
    /**
     * {0} is the table name and {1} the column definitions, for example "CREATE TABLE IF NOT
     * EXISTS items (id INTEGER PRIMARY KEY, ...)" built from Item.FIELDS.
     */
    private static final String CREATE_TABLE_TEMPLATE = "CREATE TABLE IF NOT EXISTS {0} ({1})";
    /**
     * Prepended to each icon name so getIdentifier receives a fully qualified "package:type/name"
     * string and needs no separate type or package arguments.
     */
    private static final String IMAGE_PREFIX = "com.caldavik.upack:drawable/";

    /**
     * Shared by every caller; the Context from the first getInstance call is kept, and contexts
     * passed to later calls are ignored.
     */
    private static DatabaseManager instance;
    private Context context;
    private DatabaseOpenHelper helper;

    private DatabaseManager(Context context) {
        // The context must be assigned before the helper is built, because the helper's
        // constructor reads this field.
        this.context = context;
        helper = new DatabaseOpenHelper();
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public Collection<PackList> getPackLists() {
        SQLiteDatabase db = helper.getReadableDatabase();
        return PackList.loadList(db);
    }

    public Collection<Category> getCategoriesLists() {
        SQLiteDatabase db = helper.getReadableDatabase();
        return Category.loadList(db);
    }

    public Collection<Item> getItemsForCategory(long catID) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return Item.loadList(db, catID);
    }

    public Collection<Item> getItemsForCategory(long catID, String sortingBy) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return Item.loadList(db, catID, sortingBy);
    }

    public Collection<ListItems> getListItemsForPackage(long packID) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return ListItems.loadList(db, packID);
    }

    public Collection<ListItems> getCheckedListItemsForPackage(long packID) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return ListItems.loadList(db, packID, true);
    }

    public Collection<ListItems> getPackedListItemsForPackage(long packID) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return ListItems.loadList(db, packID, true, true);
    }


    public ArrayList<ListItems> getListItemsByIds(long packID, long itemID) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // The cast relies on ListItems.loadList building its result as an ArrayList.
        return (ArrayList<ListItems>) ListItems.loadList(db, packID, itemID);
    }

    /**
     * The object runs its own SQL on db, and nested work joins this transaction, such as Item.save
     * updating its Category's count, so it all commits together or not at all. endTransaction in
     * finally rolls back whenever setTransactionSuccessful was not reached. For the shown beans,
     * the result is the new row id.
     */
    public long create(DBObject object) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long result = 0;
        try {
            db.beginTransaction();
            result = object.save(db, context);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Same transaction wrapping as create; the shown beans return the number of rows db.update
     * changed.
     */
    public long update(DBObject object) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long result = 0;
        try {
            db.beginTransaction();
            result = object.update(db, context);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Same transaction wrapping as create; cascading deletes done by Category and Item commit or
     * roll back together.
     */
    public long delete(DBObject object) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long result = 0;
        try {
            db.beginTransaction();
            result = object.delete(db, context);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * resClass needs a public no-argument constructor for newInstance. load returns a newly built
     * object rather than filling the probe. An id with no row makes load's get(0) throw, which
     * surfaces here as a RuntimeException.
     */
    public DBObject getObjectByID(long id, Class<? extends DBObject> resClass) {
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            DBObject clazz = resClass.newInstance();
            return clazz.load(id, db);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs directly on the writable database, without the transaction wrapper that create uses.
     */
    public PackList makePackClone(PackList list, String newName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        return (PackList) list.makeClone(db, newName, context);
    }

    /**
     * The packlist columns are written inline, while the other three tables take theirs from bean
     * constants. Seeding comes last, because Item.save loads and updates its Category row.
     */
    private void createAndInitTables(SQLiteDatabase db) {
        String query = MessageFormat.format(
                CREATE_TABLE_TEMPLATE,
                "packlist",
                "id INTEGER PRIMARY KEY, name TEXT, creatDate INTEGER, lastModifyDate INTEGER, percent INTEGER");
        db.execSQL(query);
        query = MessageFormat.format(
                CREATE_TABLE_TEMPLATE,
                Category.TABLE_NAME,
                Category.FIELDS);
        db.execSQL(query);
        query = MessageFormat.format(
                CREATE_TABLE_TEMPLATE,
                Item.TABLE_NAME,
                Item.FIELDS);
        db.execSQL(query);
        query = MessageFormat.format(
                CREATE_TABLE_TEMPLATE,
                ListItems.TABLE_NAME,
                ListItems.FIELDS);
        db.execSQL(query);
        initBaseValues(db);
    }

    /**
     * The three arrays are read in parallel by index: images[i] and ruCatAndItems[i] must exist
     * for every English entry, and each Russian entry must split into at least as many parts.
     * Example: English "X|Y|Z" saves category X with size 0, then items Y and Z, and each
     * Item.save increments the count, leaving size 2. Items reuse their category's icon id.
     */
    private void initBaseValues(SQLiteDatabase db) {
        Resources res = context.getResources();
        String[] categAndItems = res.getStringArray(R.array.categAndItemsEN);
        String[] images = res.getStringArray(R.array.iconNames);
        String[] ruCatAndItems = res.getStringArray(R.array.categAndItemsRU);
        for (int i = 0; i < categAndItems.length; ++i) {
            String[] tempArray = categAndItems[i].split("\\|");
            String[] russianNames = ruCatAndItems[i].split("\\|");
            int resID = getResourceId(images[i], res);
            Category cat = new Category(resID, 0, tempArray[0], russianNames[0]);
            long catID = cat.save(db, context);
            for (int j = 1; j < tempArray.length; ++j) {
                Item item = new Item(catID, resID, tempArray[j], russianNames[j]);
                item.save(db, context);
            }
        }
    }

    private int getResourceId(String resName, Resources res) {
        // getIdentifier returns 0 when no drawable matches; that 0 is replaced by catalog_default,
        // so every seeded row gets a real icon id.
        int resId = res.getIdentifier(IMAGE_PREFIX + resName, null, null);
        if (resId == 0) {
            resId = R.drawable.catalog_default;
        }
        return resId;
    }


    /**
     * IF EXISTS lets this succeed even when a table was never created.
     */
    private void dropAllTables(SQLiteDatabase db) {
        String query = MessageFormat.format(
                DROP_TABLE_TEMPLATE,
                "packlist");
        db.execSQL(query);
        query = MessageFormat.format(
                DROP_TABLE_TEMPLATE,
                Category.TABLE_NAME);
        db.execSQL(query);
        query = MessageFormat.format(
                DROP_TABLE_TEMPLATE,
                Item.TABLE_NAME);
        db.execSQL(query);
        query = MessageFormat.format(
                DROP_TABLE_TEMPLATE,
                ListItems.TABLE_NAME);
        db.execSQL(query);
    }

    private class DatabaseOpenHelper extends SQLiteOpenHelper {

        private DatabaseOpenHelper() {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.beginTransaction();
                createAndInitTables(db);
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only an increase rebuilds. A downgrade never reaches this method and goes to
            // SQLiteOpenHelper's default onDowngrade.
            if (newVersion > oldVersion) {
                dropAllTables(db);
                onCreate(db);
            }
        }

    }
}
