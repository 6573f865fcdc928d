/*
 * Turns the template entries of one sync list into category SQL statements. generate walks the
 * wrappers in order, skips entries not marked as templates, and picks an insert, update or delete
 * builder by the resolution code. Each builder casts the entry to Category, formats its statements
 * and appends them to the caller's list, so statements come out in the order of the wrappers.
 */
package com.caldavik.upack.view.syncdata.generatescripts;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.view.syncdata.Replicable;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import java.util.List;
import java.util.Locale;

import static com.caldavik.upack.view.syncdata.generatescripts.GenerateScript.wrappedInQuotation;

/**
 * This class provides generate scripts for the table category.
 */
/* package */class GenerateCategory {
    /**
     * Entries from one side of the sync; only those whose isTemplate is true are written by this
     * class.
     */
    private final List<WrapperSyncData> categoriesList;
    /**
     * Caller-owned list that other generators also append to; this class only adds to its end.
     */
    private final List<String> scriptList;

    /**
     * The standard constructor.
     *
     * @param categoriesList categoriesList ready to write script.
     * @param scriptList     scriptList list to store strings of scripts.
     */
    public GenerateCategory(List<WrapperSyncData> categoriesList, List<String> scriptList) {
        this.categoriesList = categoriesList;
        this.scriptList = scriptList;
    }

    public void generate() {
        for (WrapperSyncData wrapperSyncData : categoriesList) {
            if (wrapperSyncData.isTemplate()) {
                // 1 - insert, 2 - update, 3 - delete.
                final int resolution = wrapperSyncData.getResolution();
                // Any resolution other than the three listed adds no statement for the entry.
                if (resolution == 1) {
                    categoryIns(wrapperSyncData.getReplicable());
                } else if (resolution == 2) {
                    categoryUpd(wrapperSyncData.getReplicable());
                } else if (resolution == 3) {
                    categoryDel(wrapperSyncData.getReplicable());
                }
            }
        }
    }

    /**
     * Get string category script for insert.
     *
     * @param replicable category.
     */
    private void categoryIns(Replicable replicable) {
        Category category = (Category) replicable;
        // When the replication id equals this constant, a delete of the same uuid is queued before
        // the insert, so running the list in order removes any row with that uuid first.
        if (replicable.getReplication_id().equals("00000000-0000-0000-0000-000000000000")) {
            String script_del =
                    String.format("delete from category where uuid = '%1$s'", escaped(category.getUUID()));
            scriptList.add(script_del);
        }

        // No column names are given, so the values bind by position and must follow the table's
        // column order. The name goes through wrappedInQuotation, giving unquoted null for a null
        // name; change_type is always 0.
        String script_ins =
                String.format(Locale.US, "insert into category values ('%1$s',  %2$s , '%3$s', '%4$s', '%5$s', " +
                                "'%6$s',  %7$d , '%8$s', '%9$s',  %10$d )", escaped(category.getUUID()),
                        wrappedInQuotation(category.getName()), escaped(category.getOrig_name()),
                        escaped(category.getImage()), escaped(category.getChange_provider_id()),
                        escaped(category.getChange_date()), 0, escaped(category.getChange_provider_name()),
                        escaped(category.getReplication_id()), category.getPriority());
        scriptList.add(script_ins);

    }

    /**
     * Get string category script for update.
     *
     * @param replicable category.
     */
    private void categoryUpd(Replicable replicable) {
        Category category = (Category) replicable;

        // Same columns as the insert, keyed by uuid; a name O'Hara becomes name = 'O''Hara', a
        // null name becomes name = null.
        String script_upd = String.format(Locale.US, "update category set  " +
                        "name                 =  %1$s ,  " +
                        "orig_name            = '%2$s',  " +
                        "image                = '%3$s',  " +
                        "change_provider_id   = '%4$s',  " +
                        "change_date          = '%5$s',  " +
                        "change_type          =  %6$d ,  " +
                        "change_provider_name = '%7$s',  " +
                        "replication_id       = '%8$s',  " +
                        "priority             =  %9$d    " +
                        "where uuid           = '%10$s'",
                wrappedInQuotation(category.getName()), escaped(category.getOrig_name()),
                escaped(category.getImage()), escaped(category.getChange_provider_id()),
                escaped(category.getChange_date()), 0,
                escaped(category.getChange_provider_name()), escaped(category.getReplication_id()),
                category.getPriority(), escaped(category.getUUID()));
        scriptList.add(script_upd);
    }

    /**
     * Get string category script for delete.
     *
     * @param replicable category.
     */
    private void categoryDel(Replicable replicable) {
        Category category = (Category) replicable;

        // Queued in this order: delete the category row, clear category_uuid on userCategory rows
        // that point at it, then delete its categoryItem rows.
        String script_del_category =
                String.format("delete from category where uuid = '%1$s' ", escaped(category.getUUID()));
        String script_upd_userCategory =
                String.format("update userCategory set category_uuid = null " +
                        "where category_uuid = '%1$s' ", escaped(category.getUUID()));
        String script_del_categoryItem =
                String.format("delete from categoryItem where category_uuid = '%1$s' ", escaped(category.getUUID()));
        scriptList.add(script_del_category);
        scriptList.add(script_upd_userCategory);
        scriptList.add(script_del_categoryItem);
    }

    // Doubles single quotes so the value fits inside an SQL string literal.
    private static String escaped(Object value) {
        // String.valueOf turns null into the text null, so a null value lands as 'null' inside the
        // quotes.
        return String.valueOf(value).replace("'", "''");
    }
}
