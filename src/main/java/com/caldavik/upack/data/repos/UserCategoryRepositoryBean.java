/*
 * Stores user categories in SQLite through Cupboard and raw queries, scoped by pack list and by
 * the locale read from preferences when the bean is built. Reads go mostly through
 * UserCategoryView filtered on locale. They are joined with UserCategoryItemView when only
 * categories holding items in a given state are wanted. Creates, edits and deletes stamp the
 * change_* columns with provider id, device name, UTC time and a change type for sync. Deletion
 * only marks change_type as deleted, and clearDBInMonth later purges those rows. Priorities form a
 * sequence per pack list that create extends and delete closes up.
 */
package com.caldavik.upack.data.repos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.QueryResultIterable;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

public class UserCategoryRepositoryBean extends AbstractRepository implements UserCategoryRepository {

    /**
     * SQL fragments joined into selection strings; each "?" consumes one selection argument in
     * order, so PACK_LIST_UUID + EQUAL + AND + LOCALE + EQUAL needs exactly the pack list uuid and
     * then the locale.
     */
    private static final String EQUAL = " = ? ";
    private static final String AND = " and ";
    /**
     * Bound as string arguments against the packed and check_packed columns of
     * UserCategoryItemView.
     */
    private static final String NOT_CHECK_PACKED = "0";
    private static final String PACKED = "1";
    private static final String LESS = " < ? ";
    private static final String NOT_EQUAL = " <> ? ";
    private static final String LOCALE = "locale";
    /**
     * Read once per instance when the field is initialised, so every locale-filtered query of this
     * bean uses the preference value from that moment.
     */
    private final String locale = Lookup.getPrefSetting().getLocale();
    /**
     * Values written to change_type; rows holding TYPE_DEL are skipped by both stamping helpers
     * and by getCategoryUUID, and only they are purged by clearDBInMonth.
     */
    private static final int TYPE_SYNC = 0;
    private static final int TYPE_INS = 1;
    private static final int TYPE_UPD = 2;
    private static final int TYPE_DEL = 3;
    private static final String PRIORITY = "priority";

    /**
     * Column names shared by the UserCategory table and UserCategoryView; the cursor readers look
     * columns up by these exact strings.
     */
    public static final String CATEGORY_UUID = "category_uuid";
    private static final String CHANGE_DATE = "change_date";
    private static final String CHANGE_PRIVIDER_ID = "change_provider_id";
    private static final String CHANGE_PRIVIDER_NAME = "change_provider_name";
    private static final String CHANGE_TYPE = "change_type";
    public static final String IMAGE = "image";
    public static final String NAME = "name";
    public static final String ORIG_NAME = "orig_name";
    public static final String PACK_LIST_UUID = "pack_list_uuid";
    public static final String UUID = "uuid";

    /**
     * The Context is not kept; every method reaches the database through Lookup at call time.
     */
    public UserCategoryRepositoryBean(Context application) {

    }


    @Override
    public Class getEntityClass() {
        return UserCategory.class;
    }

    /**
     * The priority is computed before the save so the new category goes last: with existing
     * priorities up to 3 it gets 4, and in an empty pack list it gets 1. Stamping follows the save
     * because the update only touches rows that already exist. It marks the category and any rows
     * of its items TYPE_INS.
     */
    @Override
    public String createUserCategory(Object userCategory) {
        UserCategory userCategory1 = (UserCategory) userCategory;
        userCategory1.setOrig_name("Default category name");
        userCategory1.setPriority(getMaxPriorityUserCategory(userCategory1.getPack_list_uuid()) + 1);

        save(userCategory1);
        setSyncDataForCategory(userCategory1.getUUID(), TYPE_INS);
        return userCategory1.getUUID();
    }

    /**
     * Returns the pack list's categories in this locale sorted by name, each copied out of the
     * view into a UserCategory; an unknown pack list yields an empty list. The finally block
     * closes the Cupboard iterable even when conversion throws.
     */
    @Override
    public List<UserCategory> getUserCategories(String pack_list_uuid) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        List<UserCategory> list = new ArrayList<>();
        QueryResultIterable<UserCategoryView> query = null;
        try {
            query = cupboard().withDatabase(dbHelper.getWritableDatabase()).query(UserCategoryView.class)
                    .withSelection(PACK_LIST_UUID + EQUAL + AND + LOCALE + EQUAL, pack_list_uuid, locale)
                    .orderBy(NAME)
                    .query();
            for (UserCategoryView view : query) {
                list.add(convertToUserCategory(view));
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return list;
    }

    /**
     * Keeps only categories with at least one item whose packed equals 1; distinct collapses the
     * join, which would otherwise repeat a category once per matching item.
     */
    @Override
    public List<UserCategory> getUserCategoriesPacking(String pack_list_uuid) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        List<UserCategory> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct c.* FROM UserCategoryView c, UserCategoryItemView i " +
                "WHERE c.locale = ? and c.pack_list_uuid = ? and i.user_category_uuid = c.uuid " +
                "and i.locale = c.locale and i.packed = ? ", new String[]{locale, pack_list_uuid, PACKED});
        try {
            while (cursor.moveToNext()) {
                UserCategory userCategory = new UserCategory();
                userCategory.setUUID(cursor.getString(cursor.getColumnIndex(UUID)));
                userCategory.setCategory_uuid(cursor.getString(cursor.getColumnIndex(CATEGORY_UUID)));
                userCategory.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                userCategory.setOrig_name(cursor.getString(cursor.getColumnIndex(ORIG_NAME)));
                userCategory.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                userCategory.setPack_list_uuid(cursor.getString(cursor.getColumnIndex(PACK_LIST_UUID)));
                userCategory.setPriority(cursor.getInt(cursor.getColumnIndex(PRIORITY)));
                list.add(userCategory);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Same join as getUserCategoriesPacking with one more condition: the item must also have
     * check_packed equal to 0.
     */
    @Override
    public List<UserCategory> getUserCategoriesNoPack(String pack_list_uuid) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        List<UserCategory> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct c.* FROM UserCategoryView c, UserCategoryItemView i " +
                        "WHERE c.locale = ? and c.pack_list_uuid = ? and i.user_category_uuid = c.uuid " +
                        "and i.locale = c.locale and i.packed = ? and i.check_packed = ?"
                , new String[]{locale, pack_list_uuid, PACKED, NOT_CHECK_PACKED});
        try {
            while (cursor.moveToNext()) {
                UserCategory userCategory = new UserCategory();
                userCategory.setUUID(cursor.getString(cursor.getColumnIndex(UUID)));
                userCategory.setCategory_uuid(cursor.getString(cursor.getColumnIndex(CATEGORY_UUID)));
                userCategory.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                userCategory.setOrig_name(cursor.getString(cursor.getColumnIndex(ORIG_NAME)));
                userCategory.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                userCategory.setPack_list_uuid(cursor.getString(cursor.getColumnIndex(PACK_LIST_UUID)));
                userCategory.setPriority(cursor.getInt(cursor.getColumnIndex(PRIORITY)));
                list.add(userCategory);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * No row is removed here. Higher priorities are first shifted down to close the gap, and then
     * the category and all its item rows are stamped TYPE_DEL. The deleted category itself is left
     * alone by the renumbering because its priority is not greater than its own.
     */
    @Override
    public void deleteUserCategory(Object userCategory) {
        UserCategory userC = (UserCategory) userCategory;
        orderPriorityForDelete(userC.getPack_list_uuid(), userCategory);
        setSyncDataForCategory(userC.getUUID(), TYPE_DEL);
    }

    /**
     * Rewrites every editable column but leaves uuid and pack_list_uuid unchanged, and stamps
     * TYPE_UPD on the category row only, not on its items.
     */
    @Override
    public void editUserCategory(Object userC) {
        ContentValues values = new ContentValues();
        UserCategory userCategory = (UserCategory) userC;
        values.put(CATEGORY_UUID, userCategory.getCategory_uuid());
        values.put(NAME, userCategory.getName());
        values.put(ORIG_NAME, userCategory.getOrig_name());
        values.put(IMAGE, userCategory.getImage());
        values.put(PRIORITY, userCategory.getPriority());
        update(values, UUID + EQUAL, userCategory.getUUID());
        setSyncDataUserCategory(userCategory.getUUID(), TYPE_UPD);
    }

    /**
     * Writes only the priority, with the same TYPE_UPD stamp as a full edit.
     */
    @Override
    public void editUserCategoryPriority(Object userC) {
        ContentValues values = new ContentValues();
        UserCategory userCategory = (UserCategory) userC;
        values.put(PRIORITY, userCategory.getPriority());
        update(values, UUID + EQUAL, userCategory.getUUID());
        setSyncDataUserCategory(userCategory.getUUID(), TYPE_UPD);
    }

    /**
     * Compares case-insensitively against the display name when it is set and otherwise against
     * orig_name only, returning the first hit's uuid or null; for example "shoes" matches a
     * category named "Shoes".
     */
    @Override
    public String existNameUserCategoryInPackList(String name, String pack_list_uuid) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        QueryResultIterable<UserCategoryView> query = null;
        String result = null;
        try {
            query = cupboard().withDatabase(dbHelper.getWritableDatabase()).query(UserCategoryView.class)
                    .withSelection(PACK_LIST_UUID + EQUAL + AND + LOCALE + EQUAL, pack_list_uuid, locale)
                    .query();
            for (UserCategoryView view : query) {
                if ((view.getName() != null && view.getName().compareToIgnoreCase(name) == 0) || view.getOrig_name().compareToIgnoreCase(name) == 0) {
                    result = view.getUuid();
                    break;
                }
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return result;
    }

    /**
     * Fetches a single row from the view by uuid, restricted to the current locale.
     */
    @Override
    public UserCategoryView getUserCategory(String userCategoryUUID) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        return cupboard().withDatabase(dbHelper.getWritableDatabase()).query(UserCategoryView.class)
                .withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, userCategoryUUID, locale).get();
    }

    /**
     * Copies only the name and image into a fresh Category with a fixed orig_name and returns
     * whatever the category repository's createCategory returns; the user category itself is not
     * changed.
     */
    @Override
    public String saveInBaseList(Object userCategory) {
        return Lookup.getCategoryRepository().createCategory(getNewCategory(userCategory));
    }

    /**
     * The state flag picks the item condition: true keeps categories with any item whose packed is
     * above 0, false those with shoplist above 0. Neither branch adds a placeholder, so only the
     * locale and pack list uuid are bound.
     */
    @Override
    public List<UserCategoryView> getUserCategoryViewForSend(String pack_list_uuid, boolean state) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        List<UserCategoryView> list = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT distinct c.* FROM UserCategoryView c, UserCategoryItemView i " +
                "WHERE c.locale = ? and c.pack_list_uuid = ? and i.user_category_uuid = c.uuid " +
                "and i.locale = c.locale");
        if (state) {
            sql.append(" and i.packed > 0");
        } else {
            sql.append(" and i.shoplist > 0");
        }
        Cursor cursor = db.rawQuery(sql.toString(), new String[]{locale, pack_list_uuid});
        try {
            while (cursor.moveToNext()) {
                UserCategoryView userCategoryView = new UserCategoryView();
                userCategoryView.setUuid(cursor.getString(cursor.getColumnIndex(UUID)));
                userCategoryView.setCategory_uuid(cursor.getString(cursor.getColumnIndex(CATEGORY_UUID)));
                userCategoryView.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                userCategoryView.setOrig_name(cursor.getString(cursor.getColumnIndex(ORIG_NAME)));
                userCategoryView.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                userCategoryView.setPack_list_uuid(cursor.getString(cursor.getColumnIndex(PACK_LIST_UUID)));
                userCategoryView.setPriority(cursor.getInt(cursor.getColumnIndex(PRIORITY)));
                list.add(userCategoryView);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Reads the UserCategory table rather than the view, so no locale filter applies, and ignores
     * rows already marked deleted.
     */
    @Override
    public String getCategoryUUID(String userCategoryUUID) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        UserCategory userCategory = cupboard().withDatabase(dbHelper.getWritableDatabase()).query(UserCategory.class)
                .withSelection(UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, userCategoryUUID, Integer.toString(TYPE_DEL)).get();
        return userCategory.getCategory_uuid();
    }

    /**
     * Every category in this locale that has at least one item, whatever the items' flags;
     * categories with no items are left out of the export.
     */
    @Override
    public List<UserCategory> getUserCategoriesForExport(String pack_list_uuid) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        List<UserCategory> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT distinct c.* FROM UserCategoryView c, UserCategoryItemView i " +
                "WHERE c.locale = ? and c.pack_list_uuid = ? and i.user_category_uuid = c.uuid and i.locale = c.locale "
                , new String[]{locale, pack_list_uuid});
        try {
            while (cursor.moveToNext()) {
                UserCategory userCategory = new UserCategory();
                userCategory.setUUID(cursor.getString(cursor.getColumnIndex(UUID)));
                userCategory.setCategory_uuid(cursor.getString(cursor.getColumnIndex(CATEGORY_UUID)));
                userCategory.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                userCategory.setOrig_name(cursor.getString(cursor.getColumnIndex(ORIG_NAME)));
                userCategory.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                userCategory.setPack_list_uuid(cursor.getString(cursor.getColumnIndex(PACK_LIST_UUID)));
                userCategory.setPriority(cursor.getInt(cursor.getColumnIndex(PRIORITY)));
                list.add(userCategory);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Unlinks every user category pointing at the given category, across all pack lists and
     * locales, without writing any change stamp.
     */
    @Override
    public void clearCategoryUUID(String category_uuid) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        db.execSQL("update UserCategory set category_uuid = null where category_uuid = ?", new String[]{category_uuid});
    }

    /**
     * Selects on pack_list_uuid alone, with no locale or change_type condition.
     */
    @Override
    public List loadUserCategoriesForSync(String pack_list_uuid) {
        return list(PACK_LIST_UUID + EQUAL, pack_list_uuid);
    }

    @Override
    public List loadUserCategoriesForSync() {
        return list();
    }

    /**
     * Purges rows marked deleted whose change_date is below the cutoff: with a cutoff of 2000, a
     * row deleted at 1000 is removed and one deleted at 2500 stays.
     */
    @Override
    public void clearDBInMonth(long minusDate) {
        delete(CHANGE_DATE + LESS + AND + CHANGE_TYPE + EQUAL, Long.toString(minusDate), Integer.toString(TYPE_DEL));
    }

    /**
     * Looks the category up in the view for the current locale and returns its pack list uuid.
     */
    @Override
    public String getPackListUUID(String userCategoryUUID) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        UserCategoryView userCategory = cupboard().withDatabase(dbHelper.getWritableDatabase()).query(UserCategoryView.class)
                .withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, userCategoryUUID, locale).get();
        return userCategory.getPack_list_uuid();
    }

    /**
     * Unlike createUserCategory, this keeps the caller's priority and orig_name and stamps
     * TYPE_INS on the category row only, not on its items.
     */
    @Override
    public void saveUserCategory(Object userCategory) {
        save(userCategory);
        setSyncDataUserCategory(((UserCategory) userCategory).getUUID(), TYPE_INS);
    }

    @Override
    public void closeDataBaseHelper(){
        Lookup.getDbHelperRepository().getHelper().close();
    }

    /**
     * Copies all seven view fields into a new UserCategory, with no database access.
     */
    private UserCategory convertToUserCategory(UserCategoryView userCategoryView) {
        UserCategory userCategory = new UserCategory();
        userCategory.setUUID(userCategoryView.getUuid());
        userCategory.setCategory_uuid(userCategoryView.getCategory_uuid());
        userCategory.setName(userCategoryView.getName());
        userCategory.setOrig_name(userCategoryView.getOrig_name());
        userCategory.setImage(userCategoryView.getImage());
        userCategory.setPack_list_uuid(userCategoryView.getPack_list_uuid());
        userCategory.setPriority(userCategoryView.getPriority());
        return userCategory;
    }

    /**
     * Builds the Category passed to saveInBaseList; the name and image come from the user
     * category, while orig_name is fixed.
     */
    private Category getNewCategory(Object item) {
        Category category = new Category();
        UserCategory userCategory = (UserCategory) item;
        category.setName(userCategory.getName());
        category.setOrig_name("Default category name");
        category.setImage(userCategory.getImage());
        return category;
    }

    /**
     * Applies one set of stamp values to the category row and to every item row whose
     * user_category_uuid points to it. Rows already marked deleted keep their old stamp and date,
     * which is the date clearDBInMonth compares against. Despite the parameter name, any change
     * type may be passed. The time is stored as the string form of a long.
     */
    private void setSyncDataForCategory(String userCategoryUUID, int typeDel) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        String provider_id = Lookup.getPrefSetting().getProviderID();
        ContentValues values = new ContentValues();
        values.put(CHANGE_PRIVIDER_ID, provider_id);
        values.put(CHANGE_PRIVIDER_NAME, Utility.getDeviceName());
        values.put(CHANGE_DATE, Long.toString(Utility.getTimeUTC()));
        values.put(CHANGE_TYPE, typeDel);
        cupboard().withDatabase(dbHelper.getWritableDatabase()).update(UserCategory.class, values,
                UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, userCategoryUUID, Integer.toString(TYPE_DEL));
        cupboard().withDatabase(dbHelper.getWritableDatabase()).update(UserCategoryItem.class, values,
                "user_category_uuid = ? " + AND + CHANGE_TYPE + NOT_EQUAL, userCategoryUUID, Integer.toString(TYPE_DEL));
    }

    /**
     * Same stamp as setSyncDataForCategory but limited to the category row, so items keep their
     * previous change data.
     */
    private void setSyncDataUserCategory(String userCategoryUUID, int typeDel) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        String provider_id = Lookup.getPrefSetting().getProviderID();
        ContentValues values = new ContentValues();
        values.put(CHANGE_PRIVIDER_ID, provider_id);
        values.put(CHANGE_PRIVIDER_NAME, Utility.getDeviceName());
        values.put(CHANGE_DATE, Long.toString(Utility.getTimeUTC()));
        values.put(CHANGE_TYPE, typeDel);
        cupboard().withDatabase(dbHelper.getWritableDatabase()).update(UserCategory.class, values,
                UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, userCategoryUUID, Integer.toString(TYPE_DEL));
    }

    /**
     * An aggregate query always returns one row, and for a pack list with no categories max is
     * NULL, which getInt reads as 0. Returns the highest priority in this locale and pack list.
     */
    private int getMaxPriorityUserCategory(String pack_list_uuid) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        Cursor cursor = db.rawQuery("select max(priority) as priority from UserCategoryView c where locale = ? and pack_list_uuid = ?", new String[]{locale, pack_list_uuid});
        int maxPriority = 0;
        try {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                maxPriority = cursor.getInt(cursor.getColumnIndex(PRIORITY));
            }
        } finally {
            cursor.close();
        }
        return maxPriority;
    }

    /**
     * Walks the pack list's categories by ascending priority and renumbers each one above the
     * deleted one consecutively from its slot. With priorities 1, 2, 5, 7 and 2 being deleted, 5
     * becomes 2 and 7 becomes 3. Each renumbered row is reloaded from the table and saved through
     * editUserCategory, which rewrites all its editable columns and stamps it TYPE_UPD.
     */
    private void orderPriorityForDelete(String pack_list_uuid, Object userCategory) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        int delPriority = ((UserCategory) userCategory).getPriority();
        QueryResultIterable<UserCategoryView> query = null;
        try {
            query = cupboard().withDatabase(dbHelper.getWritableDatabase()).query(UserCategoryView.class)
                    .withSelection(PACK_LIST_UUID + EQUAL + AND + LOCALE + EQUAL, pack_list_uuid, locale)
                    .orderBy(PRIORITY)
                    .query();
            int count = delPriority;
            for (UserCategoryView view : query) {
                if (view.getPriority() > delPriority) {
                    UserCategory userC = (UserCategory) get(view.getUuid());
                    userC.setPriority(count);
                    editUserCategory(userC);
                    count += 1;
                }
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }
}
