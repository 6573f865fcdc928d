/*
 * Maps rows of the items table. Each item belongs to a category through catID and carries an icon
 * id and two language names. Saving or deleting an item also loads its Category and moves that
 * row's size by one, so the stored count follows inserts and deletes made here. Deleting an item
 * first removes every list entry that refers to it, and getNameColumn gives the current language's
 * name column for sorting.
 */
package com.caldavik.upack.db.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldavik.upack.PrefManager;

import java.util.ArrayList;
import java.util.Collection;

public class Item implements DBObject {

    public static final String TABLE_NAME = "items";
    public static final String FIELDS = "id INTEGER PRIMARY KEY, " + "name_en TEXT, " + "name_ru TEXT, " +
            "catID INTEGER, resID INTEGER";
    /**
     * Cursor indices used by parseCursor: 0 id, 1 catID, 2 resID, 3 name_en, 4 name_ru.
     */
    public static final String[] FIELDS_LIST = ("id," + "catID," + "resID," +
            "name_en," + "name_ru").split(",");
    /**
     * Same order as the names array, so one language index picks both the value and its column.
     */
    private static final String[] COLUMN_NAME = {"name_en","name_ru"};
    private static final String INSERT = "INSERT into " + Item.TABLE_NAME
            + " (catID,resID," + " name_en, name_ru) values (?,?,?,?)";
    public long id;
    public long categoryID;
    public int resID;
    public String[] names;
    private SQLiteStatement insertSt;

    public Item() {
    }

    public Item(long catID, int resID, String ... names) {
        this.categoryID = catID;
        this.resID = resID;
        this.names = names;
    }

    public static Collection<Item> loadList(SQLiteDatabase db, long catID) {
        return loadList(db, "catID = " + catID,null);
    }
    /**
     * orderBy is a bare column name with " ASC" appended; for example, getNameColumn() returning
     * "name_ru" sorts by "name_ru ASC".
     */
    public static Collection<Item> loadList(SQLiteDatabase db, long catID, String orderBy) {
        return loadList(db, "catID = " + catID,orderBy+" ASC");
    }

    /**
     * A null orderBy leaves row order to SQLite.
     */
    private static Collection<Item> loadList(SQLiteDatabase db, String filter, String orderBy) {
        ArrayList<Item> result = new ArrayList<Item>();
        Cursor cursor = db.query(Item.TABLE_NAME, FIELDS_LIST, filter, null, null, null, orderBy);
        if (cursor.moveToFirst()) {
            do {
                Item pojo = new Item();
                pojo.parseCursor(cursor);
                result.add(pojo);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }

    private void parseCursor(Cursor cursor) {
        id = cursor.getLong(0);
        categoryID = cursor.getLong(1);
        resID = cursor.getInt(2);
        names = new String[2];
        for (int j = 0; j < names.length; j++) {
            names[j] = cursor.getString(j + 3);
        }
    }

    @Override
    public long delete(SQLiteDatabase db, Context context) {
        // List entries pointing at this item are removed before the item row itself.
        Collection<ListItems> childs = ListItems.loadList(db, "itemID = " + id);
        for (ListItems item : childs) {
            item.delete(db, context);
        }
        Category cat = new Category();
        // load throws if no category row has this categoryID, so the item must belong to an
        // existing category for delete to finish.
        cat = (Category)cat.load(this.categoryID, db);
        cat.childCount--;
        cat.update(db, context);
        return db.delete(TABLE_NAME, "id = " + id, null);
    }

    @Override
    public DBObject load(long id, SQLiteDatabase db) {
        return ((ArrayList<Item>) loadList(db, "id = " + id, null)).get(0);
    }

    @Override
    public long save(SQLiteDatabase db, Context context) {
        SQLiteStatement insert = getInsertStatement(db);
                // Placeholders follow the INSERT column order: 1 catID, 2 resID, 3 name_en, 4
                // name_ru.
                insert.bindLong(1, this.categoryID);
        insert.bindLong(2, this.resID);
        for (int j = 0; j < names.length; j++) {
            insert.bindString(j + 3, names[j]);
        }
        id = insert.executeInsert();
        // The count is raised only after the insert succeeds. Inside DatabaseManager.create both
        // writes share one transaction.
        Category cat = new Category();
        cat = (Category)cat.load(this.categoryID, db);
        cat.childCount++;
        cat.update(db, context);
        return id;
    }

    @Override
    public long update(SQLiteDatabase db, Context context) {
        // Writes all four editable columns; unlike save and delete, it leaves the category's size
        // as it is.
        ContentValues values = new ContentValues();
        values.put("name_en", names[0]);
        values.put("name_ru", names[1]);
        values.put("catID", categoryID);
        values.put("resID", resID);
        return db.update(TABLE_NAME, values, "id = " + id, null);
    }

    private SQLiteStatement getInsertStatement(SQLiteDatabase database) {
        if (insertSt == null) {
            insertSt = database.compileStatement(Item.INSERT);
        }
        return insertSt;
    }

    public String getName() {
        return names[(int)PrefManager.getInstance(null).getLong("lang_idx")];
    }

    public void setName(String newName) {
        names[(int)PrefManager.getInstance(null).getLong("lang_idx")] = newName;
    }

    public static String getNameColumn() {
        // Example: a stored "lang_idx" of 1 returns "name_ru".
        return  COLUMN_NAME[(int)PrefManager.getInstance(null).getLong("lang_idx")];
    }
}
