package com.caldavik.upack.view.syncdata.generatescripts;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.view.syncdata.Replicable;
import com.caldavik.upack.view.syncdata.WrapperSyncData;

import java.util.List;
import java.util.Locale;

import static com.caldavik.upack.view.syncdata.generatescripts.GenerateScript.wrappedInQuotation;

/**
 * This class provides generate scripts for the table userCategory.
 */
/* package */class GenerateUserCategory {
    /**
     * Statements are appended to the shared caller-owned list.
     */
    private final List<WrapperSyncData> categoriesList;
    private final List<String> scriptList;

    /**
     * The standard constructor.
     *
     * @param categoriesList categoriesList ready to write script.
     * @param scriptList     scriptList list to store strings of scripts.
     */
    public GenerateUserCategory(List<WrapperSyncData> categoriesList, List<String> scriptList) {
        this.categoriesList = categoriesList;
        this.scriptList = scriptList;
    }

    /**
     * Only non-template entries are written; template entries serve only as the lookup set for
     * category_uuid.
     */
    public void generate() {
        for (WrapperSyncData wrapperSyncData : categoriesList) {
            if (!wrapperSyncData.isTemplate()) {
                // 1 - insert, 2 - update, 3 - delete.
                final int resolution = wrapperSyncData.getResolution();
                if (resolution == 1) {
                    userCategoryIns(wrapperSyncData.getReplicable());
                } else if (resolution == 2) {
                    userCategoryUpd(wrapperSyncData.getReplicable());
                } else if (resolution == 3) {
                    userCategoryDel(wrapperSyncData.getReplicable());
                }
            }
        }
    }

    /**
     * Get string user category script for insert.
     *
     * @param replicable user category.
     */
    private void userCategoryIns(Replicable replicable) {
        UserCategory category = (UserCategory) replicable;
        // Eleven positional values in UserCategory column order. category_uuid comes from the
        // template lookup and is SQL null when no template matches.
        String script_ins =
                String.format(Locale.US, "insert into UserCategory values ('%1$s',  %2$s ,  %3$s , '%4$s', " +
                                "'%5$s', '%6$s', '%7$s', '%8$s',  %9$d , '%10$s', %11$d)",
                        escaped(category.getUUID()),
                        wrappedInQuotation(getCategoryUUIDForName(category.getName(), category.getOrig_name())),
                        wrappedInQuotation(category.getName()), escaped(category.getOrig_name()),
                        escaped(category.getImage()), escaped(category.getPack_list_uuid()),
                        escaped(category.getChange_provider_id()), escaped(category.getChange_date()), 0,
                        escaped(category.getChange_provider_name()), category.getPriority());
        scriptList.add(script_ins);
    }

    /**
     * Get string user category script for update.
     *
     * @param replicable user category.
     */
    private void userCategoryUpd(Replicable replicable) {
        UserCategory category = (UserCategory) replicable;
        // category_uuid is recomputed on every update, so the link follows the templates in this
        // list; with no match it is cleared to null.
        String script_upd = String.format(Locale.US, "update UserCategory set  " +
                        "category_uuid        =  %1$s ,  " +
                        "name                 =  %2$s ,  " +
                        "orig_name            = '%3$s',  " +
                        "image                = '%4$s',  " +
                        "pack_list_uuid       = '%5$s',  " +
                        "change_provider_id   = '%6$s',  " +
                        "change_date          = '%7$s',  " +
                        "change_type          =  %8$d ,  " +
                        "change_provider_name = '%9$s',  " +
                        "priority             =  %10$d   " +
                        "where uuid           = '%11$s'",
                wrappedInQuotation(getCategoryUUIDForName(category.getName(), category.getOrig_name())),
                wrappedInQuotation(category.getName()), escaped(category.getOrig_name()),
                escaped(category.getImage()), escaped(category.getPack_list_uuid()), escaped(category.getChange_provider_id()),
                escaped(category.getChange_date()), 0, escaped(category.getChange_provider_name()),
                category.getPriority(), escaped(category.getUUID()));
        scriptList.add(script_upd);
    }

    /**
     * Get string user category script for delete.
     *
     * @param replicable user category.
     */
    private void userCategoryDel(Replicable replicable) {
        UserCategory category = (UserCategory) replicable;

        // Both deletes are keyed by the same uuid and neither reads the other table, so their
        // order does not matter.
        String script_del_UserCategory =
                String.format("delete from UserCategory where uuid = '%s' ", escaped(category.getUUID()));
        String script_del_UserCategoryItem =
                String.format("delete from UserCategoryItem where user_category_uuid = '%s' ", escaped(category.getUUID()));
        scriptList.add(script_del_UserCategory);
        scriptList.add(script_del_UserCategoryItem);
    }

    /**
     * Get the category uuid for the given name.
     *
     * @param nameOwn     name for which necessary to get the uuid.
     * @param origNameOwn original name for which necessary to get the uuid.
     * @return String uuid of category, or null if none matches.
     */
    private String getCategoryUUIDForName(String nameOwn, String origNameOwn) {
        // Only template entries of the same list are searched, and the first match wins. Names
        // match when both are null or equal. origNameOwn is dereferenced once the names match, so
        // it must not be null then; comparison is case-sensitive.
        for (WrapperSyncData wrapperSyncData : categoriesList) {
            if (wrapperSyncData.isTemplate()) {
                Category category = (Category) wrapperSyncData.getReplicable();
                final String nameForeign = category.getName();
                final String origNameForeign = category.getOrig_name();
                if ((nameOwn == null) && (nameForeign == null) && (origNameOwn.equals(origNameForeign))) {
                    return category.getUUID();
                } else if ((nameOwn != null) && (nameForeign != null) &&
                        (nameOwn.equals(nameForeign)) && (origNameOwn.equals(origNameForeign))) {
                    return category.getUUID();
                }
            }
        }
        return null;
    }

    // Doubles single quotes so the value fits inside an SQL string literal.
    private static String escaped(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
