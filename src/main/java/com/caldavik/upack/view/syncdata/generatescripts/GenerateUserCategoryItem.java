/*
 * Turns the non-template entries of one sync list into UserCategoryItem SQL statements, chosen by
 * each wrapper's resolution code and appended to the caller's list in wrapper order. For inserts
 * and updates, category_item_uuid is filled by searching the template entries of the same list for
 * a CategoryItem with a matching name and orig_name; when none matches, the column is written as
 * SQL null. The list therefore has to hold both kinds of entry: non-template entries as
 * UserCategoryItem and template entries as CategoryItem, since each is cast to that type.
 */
package com.caldavik.upack.view.syncdata.generatescripts;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.view.syncdata.Replicable;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import java.util.List;
import java.util.Locale;

import static com.caldavik.upack.view.syncdata.generatescripts.GenerateScript.wrappedInQuotation;

/**
 * This class provides generate scripts for the table userCategoryItem.
 */
/* package */class GenerateUserCategoryItem {
    /**
     * Holds both the entries to write and the template entries used by the name lookup.
     */
    private final List<WrapperSyncData> itemsList;
    /**
     * Caller-owned statement list shared with the other generators; only appended to.
     */
    private final List<String> scriptList;

    /**
     * The standard constructor.
     *
     * @param itemsList  itemsList ready to write script.
     * @param scriptList scriptList list to store strings of scripts.
     */
    public GenerateUserCategoryItem(List<WrapperSyncData> itemsList, List<String> scriptList) {
        this.itemsList = itemsList;
        this.scriptList = scriptList;
    }

    public void generate() {
        for (WrapperSyncData wrapperSyncData : itemsList) {
            // Template entries are skipped here and serve only as lookup targets in
            // getCategoryItemUUIDForName.
            if (!wrapperSyncData.isTemplate()) {
                // 1 - insert, 2 - update, 3 - delete.
                final int resolution = wrapperSyncData.getResolution();
                // Any resolution other than 1, 2 or 3 adds no statement.
                if (resolution == 1) {
                    userCategoryItemIns(wrapperSyncData.getReplicable());
                } else if (resolution == 2) {
                    userCategoryItemUpd(wrapperSyncData.getReplicable());
                } else if (resolution == 3) {
                    userCategoryItemDel(wrapperSyncData.getReplicable());
                }
            }
        }
    }

    /**
     * Get string user category item script for insert.
     *
     * @param replicable user category item.
     */
    private void userCategoryItemIns(Replicable replicable) {
        UserCategoryItem item = (UserCategoryItem) replicable;
        // Values bind by position to the table's columns. The looked-up uuid goes through
        // wrappedInQuotation, so no match gives category_item_uuid null; count, shoplist,
        // check_shoplist, packed, check_packed and priority are formatted with %d and must be
        // integral. change_type is always 0.
        String script_ins =
                String.format(Locale.US, "insert into UserCategoryItem values ('%1$s', '%2$s',  %3$s ,  %4$s , " +
                                "'%5$s',  %6$s ,  %7$d ,  %8$d ,  %9$d ,  %10$s ,  %11$d ,  %12$d , " +
                                "'%13$s', '%14$s',  %15$d , '%16$s',  %17$d)",
                        escaped(item.getUUID()), escaped(item.getUser_category_uuid()),
                        wrappedInQuotation(getCategoryItemUUIDForName(item.getName(), item.getOrig_name())),
                        wrappedInQuotation(item.getName()), escaped(item.getOrig_name()),
                        wrappedInQuotation(item.getImage()), item.getCount(),
                        item.getShoplist(), item.getCheck_shoplist(), wrappedInQuotation(item.getComment()),
                        item.getPacked(), item.getCheck_packed(), escaped(item.getChange_provider_id()),
                        escaped(item.getChange_date()), 0, escaped(item.getChange_provider_name()), item.getPriority());
        scriptList.add(script_ins);
    }

    /**
     * Get string user category item script for update.
     *
     * @param replicable user category item.
     */
    private void userCategoryItemUpd(Replicable replicable) {
        UserCategoryItem item = (UserCategoryItem) replicable;
        // Rewrites every column but uuid from the entry and redoes the name lookup, so a changed
        // name can move category_item_uuid to another template or to null.
        String script_upd = String.format(Locale.US, "update UserCategoryItem set  " +
                        "user_category_uuid   = '%1$s',  " +
                        "category_item_uuid   =  %2$s ,  " +
                        "name                 =  %3$s ,  " +
                        "orig_name            = '%4$s',  " +
                        "image                =  %5$s ,  " +
                        "count                =  %6$d ,  " +
                        "shoplist             =  %7$d ,  " +
                        "check_shoplist       =  %8$d ,  " +
                        "comment              =  %9$s ,  " +
                        "packed               =  %10$d , " +
                        "check_packed         =  %11$d , " +
                        "change_provider_id   = '%12$s', " +
                        "change_date          = '%13$s', " +
                        "change_type          =  %14$d , " +
                        "change_provider_name = '%15$s', " +
                        "priority             =  %16$d   " +
                        "where uuid           = '%17$s'",
                escaped(item.getUser_category_uuid()),
                wrappedInQuotation(getCategoryItemUUIDForName(item.getName(), item.getOrig_name())),
                wrappedInQuotation(item.getName()), escaped(item.getOrig_name()),
                wrappedInQuotation(item.getImage()), item.getCount(),
                item.getShoplist(), item.getCheck_shoplist(),
                wrappedInQuotation(item.getComment()), item.getPacked(),
                item.getCheck_packed(), escaped(item.getChange_provider_id()),
                escaped(item.getChange_date()), 0, escaped(item.getChange_provider_name()),
                item.getPriority(), escaped(item.getUUID()));
        scriptList.add(script_upd);
    }

    /**
     * Get string user category item script for delete.
     *
     * @param replicable user category item.
     */
    private void userCategoryItemDel(Replicable replicable) {
        UserCategoryItem item = (UserCategoryItem) replicable;

        // Only the item's own row is removed; unlike the template delete, no other table is
        // touched.
        String script_del_UserCategoryItem =
                String.format("delete from UserCategoryItem where uuid = '%s' ", escaped(item.getUUID()));
        scriptList.add(script_del_UserCategoryItem);
    }


    /**
     * Get the category item uuid for the given name.
     *
     * @param nameOwn     name for which necessary to get the uuid.
     * @param origNameOwn original name for which necessary to get the uuid.
     * @return String uuid of category item, or null if none matches.
     */
    private String getCategoryItemUUIDForName(String nameOwn, String origNameOwn) {
        // Linear scan returning the first template whose names match; later matches are never
        // seen.
        for (WrapperSyncData wrapperSyncData : itemsList) {
            if (wrapperSyncData.isTemplate()) {
                // Template entries must be CategoryItem, or this cast throws ClassCastException.
                CategoryItem categoryItem = (CategoryItem) wrapperSyncData.getReplicable();
                final String nameForeign = categoryItem.getName();
                final String origNameForeign = categoryItem.getOrig_name();
                // A null name matches only a null template name, and then orig_name decides.
                // origNameOwn must not be null once a template reaches this test, since equals is
                // called on it. Example: own (null, "Tent") matches template (null, "Tent") but
                // not ("Tent", "Tent").
                if ((nameOwn == null) && (nameForeign == null) && (origNameOwn.equals(origNameForeign))) {
                    return categoryItem.getUUID();
                } else if ((nameOwn != null) && (nameForeign != null) &&
                        (nameOwn.equals(nameForeign)) && (origNameOwn.equals(origNameForeign))) {
                    return categoryItem.getUUID();
                }
            }
        }
        // No template matched; the caller writes this as SQL null.
        return null;
    }

    // Doubles single quotes so the value fits inside an SQL string literal.
    private static String escaped(Object value) {
        // A null value comes out as the text null inside quotes, because of String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }
}
