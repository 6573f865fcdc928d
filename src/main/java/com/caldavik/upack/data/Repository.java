/*
 * Defines generic storage operations for entities of type T, which are addressed by UUID or by a
 * selection, and registers the repository as a Service.
 */
package com.caldavik.upack.data;

import android.content.ContentValues;

import com.caldavik.upack.service.core.Service;

import java.util.List;

public interface Repository<T> extends Service {

    T get(String uuid);

    T get(String selection, String... idArg);

    long save(T entity);

    int update(T entity, ContentValues values);

    int update(ContentValues values, String where, String... whereClause);

    int delete(T entity);

    int delete(String selection, String... selectionArgs);

    List<T> list();

    List<T> list(String selection, String... selectionArgs);

    /**
     * Implementations use this class to choose which table each query targets.
     */
    Class<T> getEntityClass();
}
