/*
 * Gives repositories generic SQLite access for one entity type through Cupboard. A subclass only
 * has to supply getEntityClass. Each call asks the helper for a writable database and builds a
 * fresh Cupboard query, put, update or delete. Single-entity get, update and delete match rows on
 * the uuid column, so entities must implement UUIDAware. save assigns a UUID when none is set, so
 * later UUID-based calls can find the row.
 */
package com.caldavik.upack.data;

import android.content.ContentValues;

import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.UUIDAware;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.ServiceType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nl.qbusict.cupboard.QueryResultIterable;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

public abstract class AbstractRepository<T> implements Repository<T> {

    /**
     * This is a selection with one placeholder, bound to the UUID string passed to get, update or
     * delete.
     */
    private static final String UUID_EQUAL_ARG = "uuid = ?";

    /**
     * The helper is fetched once in the constructor, so Lookup's database helper repository must
     * be set up before any repository is created.
     */
    private final AppOpenHelper helper;

    public AbstractRepository() {
        helper = Lookup.getDbHelperRepository().getHelper();
    }

    @Override
    public T get(String uuid) {
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .query(getEntityClass())
                .withSelection(UUID_EQUAL_ARG, uuid)
                .get();
    }

    @Override
    public T get(String selection, String... selectionArgs) {
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .query(getEntityClass())
                .withSelection(selection, selectionArgs)
                .get();
    }

    @Override
    public long save(T entity) {
        // The cast throws ClassCastException if T does not implement UUIDAware.
        UUIDAware uuidAware = (UUIDAware) entity;
        String uuid = uuidAware.getUUID();
        // A null, empty or whitespace-only UUID such as "  " is replaced by a random one before
        // storing; a non-blank UUID is kept.
        if (uuid == null || "".equals(uuid.trim())) {
            String newUUID = UUID.randomUUID().toString();
            uuidAware.setUUID(newUUID);
        }
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .put(entity);
    }


    @Override
    public int update(T entity, ContentValues values) {
        // The table comes from the entity's runtime class rather than getEntityClass, and only
        // rows whose uuid equals this entity's UUID are updated.
        String uuid = ((UUIDAware) entity).getUUID();
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .update(entity.getClass(), values, UUID_EQUAL_ARG, uuid);
    }

    @Override
    public int update(ContentValues values, String where, String... whereClause) {
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .update(getEntityClass(), values, where, whereClause);
    }

    @Override
    public int delete(T entity) {
        // The table comes from the entity's runtime class, and the row is deleted by the entity's
        // UUID; the return value is the number of rows removed.
        String uuid = ((UUIDAware) entity).getUUID();
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .delete(entity.getClass(), UUID_EQUAL_ARG, uuid);
    }

    @Override
    public int delete(String selection, String... selectionArgs) {
        return cupboard()
                .withDatabase(helper.getWritableDatabase())
                .delete(getEntityClass(), selection, selectionArgs);
    }


    @Override
    public List<T> list() {
        List<T> resultList = new ArrayList<>();
        QueryResultIterable<T> iterable = null;
        try {
            iterable = cupboard()
                    .withDatabase(helper.getWritableDatabase())
                    .query(getEntityClass())
                    .query();
            // Every row is copied into the list so the underlying cursor can be closed before
            // returning.
            for (T entity : iterable) {
                resultList.add(entity);
            }
        } finally {
            // iterable stays null when the query throws before it is assigned, so close is skipped
            // in that case.
            if (iterable != null) {
                iterable.close();
            }
        }

        return resultList;
    }

    @Override
    public List<T> list(String selection, String... selectionArgs) {
        List<T> resultList = new ArrayList<>();
        QueryResultIterable<T> iterable = null;
        try {
            iterable = cupboard()
                    .withDatabase(helper.getWritableDatabase())
                    .query(getEntityClass())
                    .withSelection(selection, selectionArgs)
                    .query();
            for (T entity : iterable) {
                resultList.add(entity);
            }
        } finally {
            if (iterable != null) {
                iterable.close();
            }
        }

        return resultList;
    }

    @Override
    public ServiceType getType() {
        // Reports every repository built on this class as ServiceType.NEW.
        return ServiceType.NEW;
    }
}
