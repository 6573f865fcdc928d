/*
 * Upgrades the app's SQLite database from an older schema version to a newer one, one version step
 * at a time, inside a single transaction. startUpgrades wraps updateDB, which steps through every
 * version between the old and new number and runs the matching step: most steps run a SQL script
 * from raw resources. The version 40 step also copies data out of the *_old tables into the
 * category, categoryItem, translation, packlist, userCategory and userCategoryItem tables. During
 * that copy, the maps below carry old numeric ids and new random UUIDs between methods, so those
 * methods must run in the order updateTouPackingList_40 calls them.
 */
package com.caldavik.upack.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class UpgradesVersion {

    /**
     * Category ids above this bound are always recreated in the base list; ids at or below it are
     * recreated only when isCategory returns true.
     */
    private static final int MAX_ID_CATEGORY = 16;
    /**
     * Only items_old rows with an id above this bound are copied into categoryItem, and only they
     * make isCategory return true.
     */
    private static final int MAX_ID_ITEM = 290;

    private static final String LOCALE_EN = "en";
    private static final String LOCALE_RU = "ru";
    private static final String LOCALE_DE = "de";
    private static final String LOCALE_IT = "it";
    private static final String LOCALE_UK = "uk";
    private static final String LOCALE_ES = "es";

    /**
     * Each constant is the target version whose step updateDB runs when the loop reaches that
     * number; versions with no constant here have no step.
     */
    private static final int UPGRADE_TO_VERSION_ADD_RESNAME_COLUMN = 37;
    private static final int UPGRADE_TO_VERSION_ADD_PRIORITY_COLUMN = 38;
    private static final int UPGRADE_TO_VERSION_ADD_NAME_EN_COLUMN = 39;
    private static final int UPGRADE_TO_PACKINGLIST_40 = 40;
    private static final int UPGRADE_TO_PACKINGLIST_41 = 41;
    private static final int UPGRADE_TO_PACKINGLIST_42 = 42;
    private static final int UPGRADE_TO_PACKINGLIST_43 = 43;
    private static final int UPGRADE_TO_PACKINGLIST_45 = 45;
    private static final int UPGRADE_TO_PACKINGLIST_46 = 46;
    private static final int UPGRADE_TO_PACKINGLIST_54 = 54;

    /**
     * Old category id to new category uuid, filled by createCategory and by isCategory when it
     * matches an existing category; createCategoryItem reads it to set category_uuid.
     */
    private final Map<Long, String> idCategoryMap = new HashMap<>();
    private final Map<Long, String> idPackListMap = new HashMap<>();
    /**
     * Written by createPackList alongside idPackListMap, as its reverse.
     */
    private final Map<String, Long> uuidPackList = new HashMap<>();
    private final Map<String, Long> uuidCategoryMap = new HashMap<>();
    /**
     * New categoryItem uuid to old item id, and in idImageURLMap the old item id to its resName,
     * both written by createCategoryItem.
     */
    private final Map<String, Long> uuidCategoryItemMap = new HashMap<>();
    private final Map<Long, String> idImageURLMap = new HashMap<>();
    /**
     * Old category resName to new image name; a resName with no entry gives a null image when
     * categories are created.
     */
    private final Map<String, String> newImageCategory = new HashMap<>();

    private final SQLiteDatabase db;
    private final int oldVersion;
    private final int newVersion;
    private final String locale;

    public UpgradesVersion(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        this.db = db;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
        // The locale is read once here and later decides whether createPackList stores the Russian
        // or the other pack list name.
        this.locale = Lookup.getPrefSetting().getLocale();
        initNewImageCategory();
    }

    /**
     * All steps share one transaction: if any step throws, setTransactionSuccessful is skipped,
     * endTransaction rolls every step back, and the error is rethrown unchecked.
     */
    public void startUpgrades() {
        try {
            db.beginTransaction();
            updateDB();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs the steps for versions oldVersion+1 through newVersion in ascending order; for example,
     * upgrading from 38 to 41 runs the steps for 39, 40 and 41. A version such as 44 or 50 has no
     * branch, so the loop passes it without changes. When newVersion is not above oldVersion,
     * nothing runs.
     */
    private void updateDB() throws Exception {
        int dbVersion = oldVersion;

        while (newVersion > dbVersion) {
            dbVersion++;
            if (dbVersion == UPGRADE_TO_VERSION_ADD_RESNAME_COLUMN) {
                updateToVersionResName();
            } else if (dbVersion == UPGRADE_TO_VERSION_ADD_PRIORITY_COLUMN) {
                updateToVersionPriority();
            } else if (dbVersion == UPGRADE_TO_VERSION_ADD_NAME_EN_COLUMN) {
                updateToVersionNameEn();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_40) {
                updateTouPackingList_40();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_41) {
                updateTouPackingList_41();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_42) {
                updateTouPackingList_42();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_43) {
                updateTouPackingList_43();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_45) {
                updateTouPackingList_45();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_46) {
                updateTouPackingList_46();
            } else if (dbVersion == UPGRADE_TO_PACKINGLIST_54) {
                updateTouPackingList_54();
            }
        }
    }

    private void updateToVersionResName() throws Exception {
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto37vers);
    }

    private void updateToVersionPriority() throws Exception {
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto38vers);
    }

    private void updateToVersionNameEn() throws Exception {
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto39vers);
        // The move runs after the script so that listitems.imageuri is already in place when it is
        // written.
        executeScriptMoveURLto39vers();
    }

    /**
     * Only items whose resName starts with "/" are handled. Each resName is written to
     * listitems.imageuri on the rows whose itemID equals that item's id. This runs after the
     * version 39 script.
     */
    private void executeScriptMoveURLto39vers() {
        String query = "select id, resName from items where resName like \"/%\"";
        Cursor cursor = db.rawQuery(query, null);
        // An empty result skips the loop; each matching item sets imageuri on every listitems row
        // that refers to it.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                String resName = cursor.getString(cursor.getColumnIndex("resName"));

                String updateSql = "update listitems " +
                        " set imageuri = ?" +
                        " where itemID = ?";
                db.execSQL(updateSql, new Object[]{resName, id});
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The import methods read the *_old tables and write the new ones, so they sit between the
     * scripts that set up those tables and the closing script updateto40vers_end. isCategory
     * matches against rows already in category and translation, so the init scripts must run
     * before importBaseList.
     */
    private void updateTouPackingList_40() throws Exception {
        Lookup.getPrefSetting().setPollCountPass(1);
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto40vers);

        AppOpenHelper.execSQLScriptFromRes(db, R.raw.database_init_baselist_40);
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.database_init_40);

        importBaseList();

        importPackList();

        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto40vers_end);
    }

    /**
     * Categories go first because createCategoryItem looks up the new category uuid in
     * idCategoryMap; an item whose category was neither created nor matched gets a null
     * category_uuid.
     */
    private void importBaseList() {
        importCategoryBaseList();

        importCategoryItemBaseList();
    }

    private void importCategoryBaseList() {
        String query = "select id, name_en, name_ru, resName from category_old";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long oldID = cursor.getLong(cursor.getColumnIndex("id"));
                String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
                String nameRu = cursor.getString(cursor.getColumnIndex("name_ru"));
                String resName = cursor.getString(cursor.getColumnIndex("resName"));

                // The short-circuit means isCategory, with its queries and its map writes, runs
                // only for ids at or below MAX_ID_CATEGORY.
                boolean isCategory = oldID > MAX_ID_CATEGORY || isCategory(oldID, nameEn, nameRu);
                if (isCategory) {
                    createCategory(oldID, nameEn, nameRu, resName);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void createCategory(long oldID, String nameEn, String nameRu, String resName) {
        String uuid = UUID.randomUUID().toString();

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        // When both names are equal, the name is stored as is with a placeholder orig_name and no
        // translation rows. Otherwise the English name becomes orig_name and the translation key:
        // the Russian name goes in for "ru", and the English name itself for the other five
        // locales.
        if (nameRu.equals(nameEn)) {
            cv.put("name", nameEn);
            cv.put("orig_name", "Default category name");
        } else {
            cv.put("orig_name", nameEn);
            createTranslation(nameEn, nameRu, LOCALE_RU);
            saveInTranslation(nameEn);
        }

        cv.put("image", newImageCategory.get(resName));

        db.insert("category", null, cv);

        // Both maps are written only after the insert, so later lookups by old id find the uuid of
        // the row just created.
        idCategoryMap.put(oldID, uuid);
        uuidCategoryMap.put(uuid, oldID);

    }

    // A base category must be created only if it holds user items and is not already in the new base list
    private boolean isCategory(long oldID, String nameEn, String nameRu) {
        boolean isCategory = false;
        // The first query decides the result: true if the category holds any items_old row with an
        // id above MAX_ID_ITEM.
        String query = "select * from items_old where catID = ? and id > ?";
        Cursor cursor = db.rawQuery(query, new String[]{Long.toString(oldID), Integer.toString(MAX_ID_ITEM)});
        if (cursor.getCount() > 0) {
            isCategory = true;
        }
        cursor.close();

        // The second query overrides the first: a category in the new table whose orig_name equals
        // the key of a translation whose lowercased value matches either name. For example, names
        // "Food" and its Russian form match a translation value "food", and its key finds the
        // category. On a match the old id is mapped to that category's uuid and false is returned,
        // so no duplicate is created.
        query = "select * from category where orig_name =  (select key from translation where lower(value) = ? or lower(value) = ?)";
        cursor = db.rawQuery(query, new String[]{nameEn.toLowerCase(Locale.getDefault()), nameRu.toLowerCase(Locale.getDefault())});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
            idCategoryMap.put(oldID, uuid);
            uuidCategoryMap.put(uuid, oldID);
            isCategory = false;
        }

        cursor.close();
        return isCategory;
    }

    private void importCategoryItemBaseList() {
        String query = "select id, name_en, name_ru, catID, resName from items_old";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long oldID = cursor.getLong(cursor.getColumnIndex("id"));
                String nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
                String nameRu = cursor.getString(cursor.getColumnIndex("name_ru"));
                long oldCategoryID = cursor.getLong(cursor.getColumnIndex("catID"));
                String resName = cursor.getString(cursor.getColumnIndex("resName"));

                // Items at or below MAX_ID_ITEM are not copied into categoryItem here.
                if (oldID > MAX_ID_ITEM) {
                    createCategoryItem(oldID, nameEn, nameRu, oldCategoryID, resName);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void createCategoryItem(long oldID, String nameEn, String nameRu, long oldCategoryID, String resName) {
        String uuid = UUID.randomUUID().toString();

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        cv.put("category_uuid", idCategoryMap.get(oldCategoryID));

        if (nameRu.equals(nameEn)) {
            cv.put("name", nameEn);
            cv.put("orig_name", "Default item name");
        } else {
            cv.put("orig_name", nameEn);
            createTranslation(nameEn, nameRu, LOCALE_RU);
            saveInTranslation(nameEn);
        }

        db.insert("categoryItem", null, cv);

        uuidCategoryItemMap.put(uuid, oldID);
        // The literal text "resName" is recorded as no image (null).
        idImageURLMap.put(oldID, resName.equals("resName") ? null : resName);
    }

    /**
     * A key and locale pair is inserted only once, so the first value wins. If two categories
     * share an English name but have different Russian names, only the first Russian name is kept.
     */
    private void createTranslation(String key, String value, String locale) {
        if (existKeyInTranslation(key, locale))
            return;

        String uuid = UUID.randomUUID().toString();

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        cv.put("key", key);
        cv.put("value", value);
        cv.put("locale", locale);
        db.insert("translation", null, cv);
    }

    /**
     * The English name is stored as its own translation for each of these five locales, so every
     * one of them resolves the key to the English text.
     */
    private void saveInTranslation(String key) {
        createTranslation(key, key, LOCALE_EN);
        createTranslation(key, key, LOCALE_DE);
        createTranslation(key, key, LOCALE_IT);
        createTranslation(key, key, LOCALE_UK);
        createTranslation(key, key, LOCALE_ES);
    }

    private boolean existKeyInTranslation(String key, String locale) {
        boolean exists = false;
        String query = "select * from translation where key=? and locale=?";
        Cursor cursor = db.rawQuery(query, new String[]{key, locale});
        if (cursor.getCount() > 0)
            exists = true;
        cursor.close();

        return exists;
    }

    /**
     * Each old pack list becomes a new packlist row together with its own copies of categories and
     * items, built by createPackList.
     */
    private void importPackList() {
        final String query = "select id, name, name_ru, lastModifyDate from packlist_old";
        final Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long oldID = cursor.getLong(cursor.getColumnIndex("id"));
                String nameEn = cursor.getString(cursor.getColumnIndex("name")).trim();
                String nameRu = cursor.getString(cursor.getColumnIndex("name_ru")).trim();
                // The old version kept milliseconds; modified_date is in seconds (Utility.getTimeUTC).
                long modifiedDate = cursor.getLong(cursor.getColumnIndex("lastModifyDate")) / 1000;

                createPackList(oldID, nameEn, nameRu, modifiedDate);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The old id to uuid mapping is recorded before the insert and before the user categories are
     * imported.
     */
    private void createPackList(long oldID, String nameEn, String nameRu, long modifiedDate) {
        final String uuid = UUID.randomUUID().toString();

        idPackListMap.put(oldID, uuid);
        uuidPackList.put(uuid, oldID);

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        // Only the "ru" locale picks name_ru; any other locale, including de or es, stores the
        // name column.
        cv.put("name", locale.equals(LOCALE_RU) ? nameRu : nameEn);
        cv.put("modified_date", modifiedDate);

        db.insert("packlist", null, cv);

        // Every category from category_old is copied into each pack list unless it is excluded
        // there. With 3 pack lists and 10 categories, up to 30 userCategory rows are created.
        importUserCategories(oldID, uuid);
    }

    private void importUserCategories(long oldID, String packUuid) {
        String query = "select id, name_en, name_ru, resName from category_old";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long oldCategoryID = cursor.getLong(cursor.getColumnIndex("id"));

                // The exclusion check runs before the names are read, so excluded categories cost
                // no further work.
                boolean deleteCategory = checkUserCategoryForDelete(oldID, oldCategoryID);
                if (deleteCategory)
                    continue;

                String nameEn = cursor.getString(cursor.getColumnIndex("name_en")).trim();
                String nameRu = cursor.getString(cursor.getColumnIndex("name_ru")).trim();
                String resName = cursor.getString(cursor.getColumnIndex("resName"));

                String newUserCategoryUuid = createUserCategory(oldCategoryID, nameEn, nameRu, resName, packUuid);

                importUserCategoryItems(oldCategoryID, newUserCategoryUuid, oldID);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The naming and translation rules match createCategory, but the row goes to userCategory with
     * the owning pack list uuid and the id maps are not updated.
     */
    private String createUserCategory(long oldID, String nameEn, String nameRu, String resName, String packUuid) {
        String uuid = UUID.randomUUID().toString();

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        if (nameRu.equals(nameEn)) {
            cv.put("name", nameEn);
            cv.put("orig_name", "Default category name");
        } else {
            cv.put("orig_name", nameEn);
            createTranslation(nameEn, nameRu, LOCALE_RU);
            saveInTranslation(nameEn);
        }

        cv.put("image", newImageCategory.get(resName));
        cv.put("pack_list_uuid", packUuid);

        db.insert("userCategory", null, cv);

        return uuid;
    }

    /**
     * A category counts as excluded from a pack list when excluded_old has a row with objType '1'
     * and parentID '-1' whose objID is the category and whose packID is the pack list. The ids are
     * bound as strings.
     */
    private boolean checkUserCategoryForDelete(long oldIDPackList, long oldIDCategory) {
        String query = "select id from excluded_old where objType = '1' and parentID = '-1' and objID = ? and packID = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{Long.toString(oldIDCategory), Long.toString(oldIDPackList)});
        boolean deleteCategory = cursor.getCount() != 0;
        cursor.close();

        return deleteCategory;
    }

    /**
     * Unlike importCategoryItemBaseList, this copies every item of the category, whatever its id
     * relative to MAX_ID_ITEM.
     */
    private void importUserCategoryItems(long oldCategoryID, String userCategoryUuid, long oldIDPackList) {
        String query = "select id, name_en, name_ru, catID, resName from items_old where catID = ?";
        Cursor cursor = db.rawQuery(query, new String[]{Long.toString(oldCategoryID)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                long oldID = cursor.getLong(cursor.getColumnIndex("id"));

                String nameEn = cursor.getString(cursor.getColumnIndex("name_en")).trim();
                String nameRu = cursor.getString(cursor.getColumnIndex("name_ru")).trim();
                String resName = cursor.getString(cursor.getColumnIndex("resName"));

                createUserCategoryItem(oldID, nameEn, nameRu, oldCategoryID, resName, oldIDPackList, userCategoryUuid);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void createUserCategoryItem(long oldID, String nameEn, String nameRu, long oldCategoryID, String resName, long oldIDPackList, String userCategoryUuid) {
        String uuid = UUID.randomUUID().toString();

        ContentValues cv = new ContentValues();
        cv.put("uuid", uuid);
        cv.put("user_category_uuid", userCategoryUuid);

        if (nameRu.equals(nameEn)) {
            cv.put("name", nameEn);
            cv.put("orig_name", "Default item name");
        } else {
            cv.put("orig_name", nameEn);
            createTranslation(nameEn, nameRu, LOCALE_RU);
            saveInTranslation(nameEn);
        }

        // Pack list state is added to the values before the insert; if the item had no row in that
        // old list, the row is inserted with only its uuid, category link and names.
        setValueForUserCategoryItem(cv, oldIDPackList, oldCategoryID, oldID, resName);

        db.insert("userCategoryItem", null, cv);
    }

    /**
     * Reads the item's row in the given old pack list through a join with items_old, also
     * filtering on category. If several rows match, each pass overwrites the values and the last
     * row wins. Old "checked" is written to packed, and old "packed" to check_packed.
     */
    private void setValueForUserCategoryItem(ContentValues cv, long oldIDPackList, long oldCategoryID, long oldCategoryItemID, String resName) {
        String query = "select l.itemID, l.checked, l.packed, l.count, l.comment, l.imageuri from listitems_old l, items_old i " +
                "where l.itemID = i.id " +
                "and l.listID = ? and i.catID = ? and l.itemID = ?";
        Cursor cursor = db.rawQuery(query, new String[]{Long.toString(oldIDPackList), Long.toString(oldCategoryID), Long.toString(oldCategoryItemID)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // The image comes from the item's resName, not from the listitems_old row.
                String imageuri = getFileNameImage(resName);
                cv.put("image", imageuri);
                cv.put("count", cursor.getInt(cursor.getColumnIndex("count")));
                cv.put("comment", cursor.getString(cursor.getColumnIndex("comment")));
                cv.put("packed", cursor.getInt(cursor.getColumnIndex("checked")));
                cv.put("check_packed", cursor.getInt(cursor.getColumnIndex("packed")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Returns only the last path segment, for example "/a/b/tent.jpg" gives "tent.jpg". A null
     * resName or the literal "resName" gives null, as does any exception from File, which is
     * printed and not rethrown.
     */
    private String getFileNameImage(String resName) {
        String fileName = null;

        if (resName != null && !resName.equals("resName")) {
            try {
                fileName = new File(resName).getName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    /**
     * Keys are the category resName values from category_old; createCategory and
     * createUserCategory store the mapped value as the image.
     */
    private void initNewImageCategory() {
        newImageCategory.put("catalog_accessories", "category_other");
        newImageCategory.put("catalog_before_leaving", "category_door");
        newImageCategory.put("catalog_child", "category_kids");
        newImageCategory.put("catalog_clothes", "category_cloth");
        newImageCategory.put("catalog_documents", "category_docs");
        newImageCategory.put("catalog_food", "category_food");
        newImageCategory.put("catalog_gadgets", "category_electric");
        newImageCategory.put("catalog_hats", "category_heart");
        newImageCategory.put("catalog_health", "category_medicine_chest");
        newImageCategory.put("catalog_hygiene", "category_hygiene");
        newImageCategory.put("catalog_luggage", "category_case");
        newImageCategory.put("catalog_money", "category_money");
        newImageCategory.put("catalog_preparation", "category_prepare");
        newImageCategory.put("catalog_shoes", "category_boots");
        newImageCategory.put("catalog_sport", "category_ball");
        newImageCategory.put("catalog_tableware", "category_cup");
    }

    private void updateTouPackingList_41() throws Exception {
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto41vers);
    }

    private void updateTouPackingList_42() throws Exception {
        // setSync runs after the version 42 script, on the same database within the same
        // transaction.
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto42vers);
        AppOpenHelper.setSync(db);
    }

    private void updateTouPackingList_43() throws Exception {
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto43vers);
    }

    private void updateTouPackingList_45() throws Exception {
        // This step changes no schema; it only resets the preference value, as the version 40 step
        // also does.
        Lookup.getPrefSetting().setPollCountPass(1);
    }

    private void updateTouPackingList_46() throws Exception {
        // After the script, the base list is set to non-alphabetical sorting and every pack list's
        // sort is set through the services.
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto46vers);
        Lookup.getCategoryItemService().setSortBaseListAlphabet(false);
        Lookup.getPackListService().setSortAllPackLists();
    }

    /**
     * The last step handled here; any newVersion above 54 passes through the loop with no further
     * changes.
     */
    private void updateTouPackingList_54() throws Exception {
        AppOpenHelper.execSQLScriptFromRes(db, R.raw.updateto54vers);
    }
}
