/*
 * Builds the older app's database for upgrade tests, using its own DatabaseManager so the file is
 * exactly what that app left behind. Both singletons are reset by reflection before use so they
 * pick up the current test's context. `close` releases the manager's open helper and resets the
 * singleton again, so a later helper can open the same file and the next `create` starts fresh.
 */
package com.caldavik.upack.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldavik.upack.PrefManager;

import java.lang.reflect.Field;

/**
 * Test helper: the older version's database, upackinglist.db at version 25, made by its own
 * DatabaseManager (tables created and the catalogue seeded from the resource arrays). This is the
 * file the current data/db/AppOpenHelper upgrades.
 */
public final class OldDatabase {

    private OldDatabase() {
    }

    /**
     * Creates (or opens) the version-25 database for this context. DatabaseManager and PrefManager
     * are singletons that keep the first context they get, so both are dropped first: every test
     * has a new application.
     */
    public static DatabaseManager create(Context context) {
        setStatic(DatabaseManager.class, "instance", null);
        setStatic(PrefManager.class, "instance", null);
        // As the old launch screen does before anything reads a name: English.
        PrefManager.getInstance(context).setLong("lang_idx", 0);
        DatabaseManager manager = DatabaseManager.getInstance(context);
        // A read through the manager, so its helper has opened the file before the caller gets the
        // manager back.
        manager.getPackLists();
        return manager;
    }

    /** Closes the manager's connection, e.g. before AppOpenHelper opens the same file. */
    public static void close(DatabaseManager manager) {
        try {
            Field helper = DatabaseManager.class.getDeclaredField("helper");
            helper.setAccessible(true);
            ((SQLiteOpenHelper) helper.get(manager)).close();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Once the helper is closed, the cached instance would hold a closed connection, so it is
        // dropped and the next getInstance builds a new one.
        setStatic(DatabaseManager.class, "instance", null);
    }

    /**
     * Writes a static field by name; the null target is what Java reflection takes for a static
     * field. A renamed or missing field surfaces as IllegalStateException, which fails the calling
     * test at once.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
