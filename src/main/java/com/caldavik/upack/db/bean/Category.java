/*
 * Maps rows of the category table to objects that hold an icon resource id, a two-language name
 * pair and the number of items filed under the category. Static loadList queries rows in
 * FIELDS_LIST order, and parseCursor reads values by those positions. Instance save, update and
 * delete write back through the database they are given. Deleting a category first deletes each of
 * its items, which in turn removes their list entries.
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

public class Category implements DBObject {

    public static final String TABLE_NAME = "category";
    public static final String FIELDS = "id INTEGER PRIMARY KEY, " + "name_en TEXT, " +
            "name_ru TEXT, " +
            "resID INTEGER, size INTEGER";
    /**
     * This order sets the cursor indices parseCursor reads: 0 id, 1 resID, 2 size, 3 name_en, 4
     * name_ru.
     */
    public static final String[] FIELDS_LIST = (
            "id," + "resID," + "size," +
                    "name_en," +
                    "name_ru").split(",");
    private static final String INSERT = "INSERT into " + Category.TABLE_NAME
            + " (resID,size,name_en,name_ru) values (?,?,?,?)";
    public long id;
    public int resID;
    public String[] names;
    /**
     * Persisted as the size column; Item.save and Item.delete each move it by one.
     */
    public int childCount;
    /**
     * Compiled on this object's first save and reused if the same object saves again.
     */
    private SQLiteStatement insertSt;

    public Category() {
    }

    public Category(int resID, int size, String ... names) {
        this.resID = resID;
        this.childCount = size;
        this.names = names;
    }

    public static Collection<Category> loadList(SQLiteDatabase db) {
        return loadList(db, null);
    }

    /**
     * filter is a raw WHERE clause without the keyword, and null returns every row. No matches
     * give an empty list.
     */
    private static Collection<Category> loadList(SQLiteDatabase db, String filter) {
        ArrayList<Category> result = new ArrayList<Category>();
        Cursor cursor = db.query(Category.TABLE_NAME, FIELDS_LIST, filter, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Category pojo = new Category();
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
        resID = cursor.getInt(1);
        childCount = cursor.getInt(2);
        // Always two slots, index 0 English and index 1 Russian, the order getName indexes by.
        names = new String[2];
        for (int j = 0; j < names.length; j++) {
            names[j] = cursor.getString(j + 3);
        }
    }

    @Override
    public long delete(SQLiteDatabase db, Context context) {
        // Items go first, so each Item.delete can still load this category to decrement its count
        // before the category row is removed.
        Collection<Item> childs = Item.loadList(db, id);
        for (Item item : childs) {
            item.delete(db, context);
        }
        return db.delete(TABLE_NAME, "id = " + id, null);
    }

    @Override
    public DBObject load(long id, SQLiteDatabase db) {
        // With no matching row the list is empty and get(0) throws IndexOutOfBoundsException.
        return ((ArrayList<Category>) loadList(db, "id = " + id)).get(0);
    }

    @Override
    public long save(SQLiteDatabase db, Context context) {
        SQLiteStatement insert = getInsertStatement(db);
        insert.bindLong(1, this.resID);
        insert.bindLong(2, this.childCount);
        // names fill placeholders 3 and 4, so the array must hold exactly two entries, English
        // first.
        for (int j = 0; j < names.length; j++) {
            insert.bindString(j + 3, names[j]);
        }
        // Keeping the new row id lets later update and delete calls on this object find the row.
        id = insert.executeInsert();
        return id;
    }

    @Override
    public long update(SQLiteDatabase db, Context context) {
        // Writes names and size only; resID stays as inserted.
        ContentValues values = new ContentValues();
        values.put("name_en", names[0]);
        values.put("name_ru", names[1]);
        values.put("size", childCount);
        return db.update(TABLE_NAME, values, "id = " + id, null);
    }

    private SQLiteStatement getInsertStatement(SQLiteDatabase database) {
        if (insertSt == null) {
            insertSt = database.compileStatement(Category.INSERT);
        }
        return insertSt;
    }

    public String getName() {
        // The stored "lang_idx" preference picks the slot: 0 gives the English name and 1 the
        // Russian name.
        return names[(int) PrefManager.getInstance(null).getLong("lang_idx")];
    }

    public void setName(String newName) {
        names[(int) PrefManager.getInstance(null).getLong("lang_idx")] = newName;
    }
}
