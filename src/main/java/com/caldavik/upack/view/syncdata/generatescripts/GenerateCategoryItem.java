/*
 * Turns the template entries of one sync list into categoryItem SQL statements. generate keeps
 * only wrappers marked as templates and chooses insert, update or delete by the resolution code.
 * Each builder casts the entry to CategoryItem, formats the statement text and appends it to the
 * caller's list, which keeps the wrappers' order.
 */
package com.caldavik.upack.view.syncdata.generatescripts;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.view.syncdata.Replicable;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import java.util.List;
import java.util.Locale;

import static com.caldavik.upack.view.syncdata.generatescripts.GenerateScript.wrappedInQuotation;

/**
 * This class provides generate scripts for the table category item.
 */
/* package */class GenerateCategoryItem {
    /**
     * Mixed list of template and non-template entries; only the template ones are written here.
     */
    private final List<WrapperSyncData> itemList;
    /**
     * Shared output list owned by the caller; statements are only appended.
     */
    private final List<String> scriptList;

    /**
     * The standard constructor.
     *
     * @param itemList   itemList ready to write script.
     * @param scriptList scriptList list to store strings of scripts.
     */
    public GenerateCategoryItem(List<WrapperSyncData> itemList, List<String> scriptList) {
        this.itemList = itemList;
        this.scriptList = scriptList;
    }

    public void generate() {
        for (WrapperSyncData wrapperSyncData : itemList) {
            if (wrapperSyncData.isTemplate()) {
                // 1 - insert, 2 - update, 3 - delete.
                final int resolution = wrapperSyncData.getResolution();
                // Resolution values other than 1, 2 or 3 add nothing for the entry.
                if (resolution == 1) {
                    itemIns(wrapperSyncData.getReplicable());
                } else if (resolution == 2) {
                    itemUpd(wrapperSyncData.getReplicable());
                } else if (resolution == 3) {
                    itemDel(wrapperSyncData.getReplicable());
                }
            }
        }
    }

    /**
     * Get string category item script for insert.
     *
     * @param replicable category item.
     */
    private void itemIns(Replicable replicable) {
        CategoryItem item = (CategoryItem) replicable;

        // With this constant as replication id, a delete of the same uuid goes into the list
        // before the insert, so in order the old row is removed and the new one added.
        if (replicable.getReplication_id().equals("00000000-0000-0000-0000-000000000000")) {
            String script_del =
                    String.format("delete from categoryItem where uuid = '%1$s'", escaped(item.getUUID()));
            scriptList.add(script_del);
        }

        // Values bind to columns by position, so their order must match the table's. Name, image
        // and comment use wrappedInQuotation, so a null there is written as SQL null; the other
        // strings use escaped and are always quoted. change_type is always 0.
        String script_ins =
                String.format(Locale.US, "insert into categoryItem values ('%1$s', '%2$s',  %3$s , '%4$s',  %5$s , " +
                                " %6$s , '%7$s', '%8$s',  %9$d , '%10$s','%11$s', %12$d)",
                        escaped(item.getUUID()), escaped(item.getCategory_uuid()), wrappedInQuotation(item.getName()),
                        escaped(item.getOrig_name()), wrappedInQuotation(item.getImage()),
                        wrappedInQuotation(item.getComment()), escaped(item.getChange_provider_id()),
                        escaped(item.getChange_date()), 0, escaped(item.getChange_provider_name()),
                        escaped(item.getReplication_id()), item.getPriority());
        scriptList.add(script_ins);
    }

    /**
     * Get string category item script for update.
     *
     * @param replicable category item.
     */
    private void itemUpd(Replicable replicable) {
        CategoryItem item = (CategoryItem) replicable;
        // Keyed by uuid with the insert's columns; a comment of it's becomes comment = 'it''s', a
        // null comment becomes comment = null.
        String script_upd = String.format(Locale.US, "update categoryItem set  " +
                        "category_uuid        = '%1$s',  " +
                        "name                 =  %2$s ,  " +
                        "orig_name            = '%3$s',  " +
                        "image                =  %4$s ,  " +
                        "comment              =  %5$s ,  " +
                        "change_provider_id   = '%6$s',  " +
                        "change_date          = '%7$s',  " +
                        "change_type          =  %8$d ,  " +
                        "change_provider_name = '%9$s',  " +
                        "replication_id       = '%10$s', " +
                        "priority             =  %11$d   " +
                        "where uuid           = '%12$s'",
                escaped(item.getCategory_uuid()), wrappedInQuotation(item.getName()),
                escaped(item.getOrig_name()), wrappedInQuotation(item.getImage()),
                wrappedInQuotation(item.getComment()), escaped(item.getChange_provider_id()),
                escaped(item.getChange_date()), 0, escaped(item.getChange_provider_name()),
                escaped(item.getReplication_id()), item.getPriority(), escaped(item.getUUID()));
        scriptList.add(script_upd);
    }

    /**
     * Get string category item script for delete.
     *
     * @param replicable category item.
     */
    private void itemDel(Replicable replicable) {
        CategoryItem item = (CategoryItem) replicable;
        // Deletes the item row first, then clears category_item_uuid on userCategoryItem rows that
        // referred to it.
        String script_del_categoryItem =
                String.format("delete from categoryItem where uuid = '%1$s' ", escaped(item.getUUID()));
        String script_upd_userCategoryItem =
                String.format("update userCategoryItem set category_item_uuid = null " +
                        "where category_item_uuid = '%1$s' ", escaped(item.getUUID()));
        scriptList.add(script_del_categoryItem);
        scriptList.add(script_upd_userCategoryItem);
    }

    // Doubles single quotes so the value fits inside an SQL string literal.
    private static String escaped(Object value) {
        // A null value becomes the text null within the quotes, since String.valueOf returns that
        // for null.
        return String.valueOf(value).replace("'", "''");
    }
}
