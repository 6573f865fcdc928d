/*
 * Maps rows of listitems, each linking a pack list (listID) to an item (itemID) with its own
 * checked and packed flags, quantity, comment and image URI. The loadList overloads build WHERE
 * clauses from ids and flags and send them to one query routine. Booleans are stored as 1 or 0 and
 * read back by parseCursor. update changes only the per-entry fields, so an entry's list and item
 * stay as they were inserted.
 */
package com.caldavik.upack.db.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

public class ListItems implements DBObject {

    public static final String TABLE_NAME = "listitems";
    public static final String FIELDS = "id INTEGER PRIMARY KEY, listID INTEGER, itemID INTEGER, " +
            "checked INTEGER, packed INTEGER, count INTEGER, comment TEXT,imageuri TEXT";
    public static final String[] FIELDS_LIST = ("id,listID,itemID,checked,packed,count,comment,imageuri").split(",");
    private static final String INSERT = "INSERT into " + ListItems.TABLE_NAME +
            " (listID,itemID,checked,packed,count,comment,imageuri) values (?,?,?,?,?,?,?)";
    /**
     * -1 marks an object that has not been saved; save replaces it with the new row id.
     */
    public long id = -1;
    public long packID;
    public boolean isChecked;
    /**
     * Raw stored flag; isPacked() reports it only when the entry is also checked.
     */
    private boolean isPacked;
    public long itemID;
    /**
     * Defaults to an empty string because save binds it with bindString, which rejects null.
     */
    public String comment = "";
    private String imageUri = "";
    /**
     * A new entry counts one unit until changed.
     */
    public long count = 1;
    private SQLiteStatement insertSt;

    public static Collection<ListItems> loadList(SQLiteDatabase db, long packID) {
        return loadList(db, "listID = " + packID);
    }

    public static Collection<ListItems> loadList(SQLiteDatabase db, long packID, long itemId) {
        return loadList(db, "listID = " + packID + " and itemID = " + itemId);
    }

    public static Collection<ListItems> loadList(SQLiteDatabase db, long packID, boolean onlyChecked) {
        // false does not mean all rows: it selects only unchecked entries, "checked = 0".
        return loadList(db, "listID = " + packID + " and " + "checked = " + (onlyChecked ? 1 : 0));
    }

    public static Collection<ListItems> loadList(SQLiteDatabase db, long packID, boolean onlyChecked,
                                                 boolean onlyPacked) {
        // Example: packID 5, onlyChecked true and onlyPacked false give "listID = 5 and checked =
        // 1 and packed = 0".
        return loadList(db, "listID = " + packID + " and " + "checked = " + (onlyChecked ? 1 : 0)
                +" and packed = " + (onlyPacked ? 1 : 0));
    }
    /**
     * Protected so that Item.delete, in the same package, can pass its own "itemID = ..." filter.
     */
    protected static Collection<ListItems> loadList(SQLiteDatabase db, String filter) {
        ArrayList<ListItems> result = new ArrayList<ListItems>();
        Cursor cursor = db.query(ListItems.TABLE_NAME, FIELDS_LIST, filter, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                ListItems pojo = new ListItems();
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
        packID = cursor.getLong(1);
        itemID = cursor.getLong(2);
        // Any stored value other than 1 reads back as false.
        isChecked = (cursor.getInt(3) == 1) ? true : false;
        isPacked = (cursor.getInt(4) == 1) ? true : false;
        count = cursor.getLong(5);
        comment = cursor.getString(6);
        imageUri = cursor.getString(7);
    }

    @Override
    public long delete(SQLiteDatabase db, Context context) {
        // Removes only this row; the referenced item and list are untouched.
        return db.delete(TABLE_NAME, "id = " + id, null);
    }

    @Override
    public DBObject load(long id, SQLiteDatabase db) {
        return ((ArrayList<ListItems>) loadList(db, "id = " + id)).get(0);
    }

    private SQLiteStatement getInsertStatement(SQLiteDatabase database) {
        if (insertSt == null) {
            insertSt = database.compileStatement(ListItems.INSERT);
        }
        return insertSt;
    }

    @Override
    public long save(SQLiteDatabase db, Context context) {
        SQLiteStatement insert = getInsertStatement(db);
        insert.bindLong(1, this.packID);
        insert.bindLong(2, this.itemID);
        // Flags go in as 1 or 0 to match what parseCursor treats as true.
        insert.bindLong(3, this.isChecked ? 1 : 0);
        insert.bindLong(4, this.isPacked ? 1 : 0);
        insert.bindLong(5, this.count);
        // comment and imageUri must be non-null here, which their empty-string defaults ensure
        // unless reassigned.
        insert.bindString(6, this.comment);
        insert.bindString(7, this.imageUri);
        id = insert.executeInsert();
        return id;
    }

    @Override
    public long update(SQLiteDatabase db, Context context) {
        ContentValues values = new ContentValues();
        // listID and itemID are not written, so an entry cannot be moved to another list or item
        // here.
        values.put("checked", isChecked ? 1 : 0);
        values.put("packed", isPacked ? 1 : 0);
        values.put("count", count);
        values.put("comment", comment);
        values.put("imageuri", imageUri);
        return db.update(TABLE_NAME, values, "id = " + id, null);
    }

    public boolean isPacked() {
        // Example: a stored packed of 1 with checked 0 reports false, and unchecking an entry also
        // hides its packed state.
        return isPacked && isChecked;
    }

    public void setPacked(boolean newIsPacked) {
        this.isPacked = newIsPacked;
    }
}
