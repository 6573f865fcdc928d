package com.caldavik.upack.db.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Row-backed bean. save returns the new row id; update and delete return the number of rows
 * affected.
 */
public interface DBObject {

    DBObject load(long id, SQLiteDatabase db);

    long save(SQLiteDatabase db, Context context);

    long update(SQLiteDatabase db, Context context);

    long delete(SQLiteDatabase db, Context context);

}
