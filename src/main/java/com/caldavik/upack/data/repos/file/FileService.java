package com.caldavik.upack.data.repos.file;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Runs the SQL scripts kept as raw resources.
 */
public interface FileService {

    /**
     * Executes every statement of the raw resource on the database, in order.
     *
     * @param rawResId id of the script, e.g. R.raw.database_create
     */
    void insertFromFile(SQLiteDatabase db, int rawResId) throws IOException;
}
