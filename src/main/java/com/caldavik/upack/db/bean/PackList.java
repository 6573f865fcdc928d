/*
 * Maps one row of the SQLite "packlist" table onto public fields and writes those fields back.
 * save inserts a new row through a compiled statement cached on the instance, update rewrites
 * name, modification time and percent for the row whose id matches, and delete removes the pack's
 * ListItems before its own row. load and loadList run a query and fill fresh instances through
 * parseCursor, which reads columns by position in FIELDS_LIST order. Every write also calls
 * WidgetProvider with the same context. makeClone saves a new pack first, then saves each child
 * item under the new id.
 */
package com.caldavik.upack.db.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldavik.upack.widget.WidgetProvider;

import java.util.ArrayList;
import java.util.Collection;

public class PackList implements DBObject {
	public static final String TABLE_NAME = "packlist";

	/**
	 * Column names here (creatDate, lastModifyDate) differ from the field names. FIELDS_LIST must
	 * keep this order, because parseCursor reads indexes 0 to 4 by position.
	 */
	public static final String FIELDS = "id INTEGER PRIMARY KEY, name TEXT, creatDate INTEGER, lastModifyDate INTEGER, percent INTEGER";
	public static final String[] FIELDS_LIST = "id,name,creatDate,lastModifyDate,percent"
			.split(",");

	public long id;
	public String name;
	/**
	 * Defaults to construction time; parseCursor overwrites it for loaded rows.
	 */
	public long creationDate = System.currentTimeMillis();
	/**
	 * Zero means never modified; save then writes creationDate into lastModifyDate instead.
	 */
	public long updateDate;
	public int percent;
	public PackList() {
	}

	/**
	 * id is left out so SQLite assigns it to the INTEGER PRIMARY KEY column. The four placeholders
	 * are bound by position 1 to 4 in save.
	 */
	private static final String INSERT = "INSERT into " + TABLE_NAME
			+ " (name,creatDate,lastModifyDate,percent) values (?,?,?,?)";

	/**
	 * Compiled lazily on the first save and reused by later saves on the same instance.
	 */
	private SQLiteStatement insertSt;

	public PackList(String name) {
		this();
		this.name = name;
	}

	/**
	 * Child items are loaded by this.id and deleted before the parent row is removed. The return
	 * value is the number of packlist rows deleted, 0 if no row had this id.
	 */
	public long delete(SQLiteDatabase db, Context context) {
		Collection<ListItems> childs = ListItems.loadList(db, this.id);
		for (ListItems item : childs) {
			item.delete(db, context);
		}
		WidgetProvider.methodDelete(context, this);
		return db.delete(TABLE_NAME, "id = " + this.id, null);
	}

	/**
	 * Leaves this instance unchanged and returns a new one, or null when no row matches.
	 */
	public DBObject load(long id, SQLiteDatabase db) {

		ArrayList<PackList> res = (ArrayList<PackList>) loadList(db, "id = "
				+ id);
		return res.size() == 0 ? null : res.get(0);
	}

	/**
	 * Always inserts, even when id is already set, so calling it twice stores two rows. Example:
	 * updateDate 0 and creationDate 1000 give lastModifyDate 1000. The id returned by
	 * executeInsert is stored in id and also returned.
	 */
	public long save(SQLiteDatabase db, Context context) {
		SQLiteStatement insert = getInsertStatement(db);
		insert.bindString(1, name);
		insert.bindLong(2, creationDate);
		insert.bindLong(3, updateDate == 0 ? creationDate : updateDate);
		insert.bindLong(4, percent);
		id = insert.executeInsert();
		WidgetProvider.methodAdd(context, this);
		return id;
	}

	/**
	 * Sets updateDate to the current time before writing and leaves creatDate untouched. Returns
	 * the number of rows changed. WidgetProvider is called before the database write.
	 */
	public long update(SQLiteDatabase db, Context context) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		updateDate = System.currentTimeMillis();
		values.put("lastModifyDate", updateDate);
		values.put("percent", percent);
		WidgetProvider.methodUpdate(context, this);
		return db.update(TABLE_NAME, values, "id = " + this.id, null);
	}

	private SQLiteStatement getInsertStatement(SQLiteDatabase database) {
		if (insertSt == null) {
			insertSt = database.compileStatement(INSERT);
		}
		return insertSt;
	}

	public static Collection<PackList> loadList(SQLiteDatabase db) {
		return loadList(db, null);
	}

	/**
	 * A null filter reads every row. There is no ORDER BY, so rows come in the query's default
	 * order, and an empty table gives an empty list.
	 */
	private static Collection<PackList> loadList(SQLiteDatabase db,
			String filter) {
		ArrayList<PackList> result = new ArrayList<PackList>();
		Cursor cursor = db.query(TABLE_NAME, FIELDS_LIST, filter, null, null,
				null, null);
		// Parse cursor into collection
		if (cursor.moveToFirst()) {
			do {
				PackList pojo = new PackList();
				pojo.parseCursor(cursor);
				result.add(pojo);
			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		return result;
	}

	/**
	 * Column indexes follow FIELDS_LIST, which is the projection passed to query.
	 */
	private void parseCursor(Cursor cursor) {
		id = cursor.getLong(0);
		name = cursor.getString(1);
		creationDate = cursor.getLong(2);
		updateDate = cursor.getLong(3);
		percent = cursor.getInt(4);
	}

	/**
	 * Copies 'this' PackList to new PackList with new name coping all child
	 * ListItems
	 * 
	 * @param db
	 *            - Database
	 * @param newName
	 *            - Name for new packList to clone stuff to
	 * @return Copy of this PackList
	 */
	public DBObject makeClone(SQLiteDatabase db, String newName, Context context) {
		// The clone starts with fresh timestamps and percent 0. It is saved before the items are
		// copied so that newPackId exists to assign to them.
		PackList clone = new PackList();
		clone.name = newName;
		clone.creationDate = System.currentTimeMillis();
		clone.updateDate = System.currentTimeMillis();
		long newPackId = clone.save(db, context);

		Collection<ListItems> childs = ListItems.loadList(db, this.id);
		// Each item loaded for the source pack gets its packID replaced by the new id and is then
		// saved through its own save.
		for (ListItems item : childs) {
			item.packID = newPackId;
			item.save(db, context);
		}

		return clone;
	}
}
