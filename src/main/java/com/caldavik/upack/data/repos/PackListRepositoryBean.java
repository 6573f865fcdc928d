/*
 * Stores pack lists in SQLite through Cupboard queries and raw SQL, and keeps each list's user
 * categories, their items and their sync columns in step. A new list is built by saving the
 * PackList row and copying categories and items under it, either from the base catalogue or from
 * another list. Every row of the new list is then stamped with provider id, device name, UTC time
 * and a change type, and the wizard path afterwards marks matching items. Deletion is logical:
 * rows get the delete change type and drop out of the queries that filter on change_type until
 * clearDBInMonth removes old ones. All work runs on the writable database from the helper that
 * Lookup supplies.
 */
package com.caldavik.upack.data.repos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CountPackedView;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.Wizard;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SortUserCategoryAlphabet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.QueryResultIterable;

public class PackListRepositoryBean extends AbstractRepository implements PackListRepository {

    // db field
    public static final String UUID = "uuid";
    public static final String NAME = "name";
    public static final String MODIFIED_DATE = "modified_date";
    public static final String LOCATION = "location";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String DEPARTURE_DATE = "departure_date";
    public static final String ARRIVAL_DATE = "arrival_date";
    public static final String BEFORE_LEAVING = "beforeLeaving";
    public static final String PREPARATIONS = "preparations";

    // local field
    private static final String PACK_LIST_UUID = "pack_list_uuid";
    private static final String CHECK_PACKED = "check_packed";
    private static final String PACKED = "packed";
    private static final String CHANGE_PRIVIDER_ID = "change_provider_id";
    private static final String CHANGE_PRIVIDER_NAME = "change_provider_name";
    private static final String CHANGE_DATE = "change_date";
    private static final String CHANGE_TYPE = "change_type";
    private static final String REPLICATION_ID = "replication_id";
    private static final String PRIORITY_TYPE = "priority_type";

    // where parameters
    private static final String AND = " and ";
    /**
     * Fragments concatenated into Cupboard selections; each ? is bound in order to the following
     * arguments, e.g. NAME + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL gives "name = ?  and
     * change_type <> ? " with the name and the delete code bound.
     */
    private static final String LESS = " < ? ";
    private static final String EQUAL = " = ? ";
    private static final String NOT_EQUAL = " <> ? ";

    /**
     * Values for a pack list's priority_type column.
     */
    public static final int PRIORITY_ALPHABET= 0;
    public static final int PRIORITY_CUSTOM= 1;

    // values
    private static final String EMPTY = "";
    /**
     * Bound as a string argument and compared against the view's flag columns in
     * getPercentPackList.
     */
    private static final String PACKED_VALUE = "1";
    private static final int COUNT_VALUE = 0;
    private static final int ZERO = 0;

    // sync field
    private static final int TYPE_SYNC = 0;
    /**
     * Change-type codes written into change_type by the sync helpers; rows carrying TYPE_DEL (3)
     * are treated as deleted and are excluded by the NOT_EQUAL selections below.
     */
    private static final int TYPE_INS = 1;
    private static final int TYPE_UPD = 2;
    private static final int TYPE_DEL = 3;

    /**
     * The Context is not kept; all state lives in the database reached through Lookup.
     */
    public PackListRepositoryBean(Context context) {
    }

    @Override
    public Class getEntityClass() {
        return PackList.class;
    }

    @Override
    public List getPackList() {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        List<PackList> packLists = new ArrayList<>();
        QueryResultIterable<PackList> itr = null;
        try {
            // Collects each pack list whose change_type is not the delete code; an empty table
            // gives an empty list, and the iterable is closed in finally even if reading fails.
            itr = CupboardFactory.cupboard()
                    .withDatabase(dbHelper.getWritableDatabase())
                    .query(PackList.class)
                    .withSelection(CHANGE_TYPE + NOT_EQUAL, Integer.toString(TYPE_DEL))
                    .query();
            for (PackList packList : itr) {
                packLists.add(packList);
            }
        } finally {
            if (itr != null) {
                itr.close();
            }
        }
        return packLists;
    }

    @Override
    public PackListPercent getPercentPackList(String packListUUID) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        Cursor cursor = null;
        Cursor cursor2 = null;
        int countItems = -1;
        int countPackedItems = 0;
        // Two counts over CountPackedView for the list: rows with packed = 1 become the total, and
        // rows with check_packed = 1 become the packed count, so 10 and 4 give PackListPercent(10,
        // 4). Each cursor is only counted, never read, and is closed straight away; finally covers
        // a query that throws.
        try {
            // all items
            cursor = CupboardFactory.cupboard()
                    .withDatabase(dbHelper.getWritableDatabase())
                    .query(CountPackedView.class)
                    .withSelection(PACK_LIST_UUID + EQUAL + AND + PACKED + EQUAL,
                            packListUUID, PACKED_VALUE)
                    .getCursor();
            countItems = cursor.getCount();
            cursor.close();
            // packed item
            cursor2 = CupboardFactory.cupboard()
                    .withDatabase(dbHelper.getWritableDatabase())
                    .query(CountPackedView.class)
                    .withSelection(PACK_LIST_UUID + EQUAL + AND + CHECK_PACKED + EQUAL,
                            packListUUID, PACKED_VALUE)
                    .getCursor();
            countPackedItems = cursor2.getCount();
            cursor2.close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
        return new PackListPercent(countItems, countPackedItems);
    }

    @Override
    public String createNewPackList(Object packObject) {
        save(packObject);

        String packListUUID = ((PackList) packObject).getUUID();
        // Copies every non-deleted catalogue category into a UserCategory for this list, then each
        // of its non-deleted items into a UserCategoryItem under that copy; the copies start with
        // count, shoplist, packed and check_packed at 0.
        List<Category> categoryList = Lookup.getCategoryRepository().list(CHANGE_TYPE + NOT_EQUAL,
                Integer.toString(TYPE_DEL));
        for (Category category : categoryList) {
            UserCategory userCategory = getUserCategoryFromCategory(category, packListUUID);
            save(userCategory);
            List<CategoryItem> categoryItemList = Lookup.getCategoryItemRepository().list(
                    "category_uuid" + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                    category.getUUID(), Integer.toString(TYPE_DEL));
            for (CategoryItem categoryItem : categoryItemList) {
                UserCategoryItem userCategoryItem = getUserCategoryItemFromCategoryItem(categoryItem,
                        userCategory.getUUID());
                save(userCategoryItem);
            }
        }
        // Stamping runs after all saves because it finds the children by pack_list_uuid and
        // through their user categories; rows saved afterwards would not carry the insert stamp.
        setSyncDataForPackList(packListUUID, TYPE_INS);
        return packListUUID;
    }

    @Override
    public void createNewPackListFromExist(Object packObject, String packListUUID,
                                           boolean needClearPacked) {
        save(packObject);

        String packListUUIDNew = ((PackList) packObject).getUUID();
        // Copies the source list's non-deleted categories and items under the new list via
        // prototype(); other fields come from prototype(), while each copied item has shoplist,
        // check_shoplist and check_packed set to 0.
        List<UserCategory> userCategories = Lookup.getUserCategoryRepository()
                .list(PACK_LIST_UUID + EQUAL + AND +
                                CHANGE_TYPE + NOT_EQUAL,
                        packListUUID, String.valueOf(TYPE_DEL));
        for (UserCategory userCategory : userCategories) {
            UserCategory userCategoryNew = userCategory.prototype();
            userCategoryNew.setPack_list_uuid(packListUUIDNew);
            save(userCategoryNew);

            List<UserCategoryItem> userCategoryItems = Lookup.getUserCategoryItemRepository()
                    .list("user_category_uuid" + EQUAL + AND +
                                    CHANGE_TYPE + NOT_EQUAL,
                            userCategory.getUUID(), String.valueOf(TYPE_DEL));
            for (UserCategoryItem userCategoryItem : userCategoryItems) {
                UserCategoryItem userCategoryItemNew = userCategoryItem.prototype();
                userCategoryItemNew.setUser_category_uuid(userCategoryNew.getUUID());
                userCategoryItemNew.setShoplist(ZERO);
                userCategoryItemNew.setCheck_shoplist(ZERO);
                userCategoryItemNew.setCheck_packed(ZERO);
                if (needClearPacked) {
                    userCategoryItemNew.setCheck_packed(ZERO);
                }
                save(userCategoryItemNew);
            }
        }
        // Stamps the new list, not the source, with the insert type.
        setSyncDataForPackList(packListUUIDNew, TYPE_INS);
    }

    @Override
    public String createNewPackListFromWizard(Object packObject, Wizard wizard,
                                              boolean isClearPacked) {
        // createNewPackList runs first so the user items exist for the updates below. Each wizard
        // value is bound as a string and used by SQLite with & against the matching wizard column.
        // An item matches when it shares a set bit with at least one of man, woman or kinds and
        // with at least one trip column, and then gets count 1 and packed 1. E.g. getHike() of 1
        // against a row whose hike is 1 gives 1 & 1 = 1, which is true; a value of 0 never
        // matches.
        String packListUUID = createNewPackList(packObject);
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        db.execSQL("update userCategoryItem set count  = 1, packed = ? where uuid in " +
                        "(select uuid from userCategoryItem where user_category_uuid in " +
                        "(select uuid from userCategory where pack_list_uuid = ?) and " +
                        "category_item_uuid in (select category_item_uuid from wizard where " +
                        "(man & ? or woman & ? or kinds & ?) and " +
                        "(business & ? or summer_rest & ? or winter_rest & ? or hike & ? or " +
                        "picnic & ?)))",
                new String[]{"1", packListUUID,
                        Integer.toString(wizard.getMan()), Integer.toString(wizard.getWoman()),
                        Integer.toString(wizard.getKinds()), Integer.toString(wizard.getBusiness()),
                        Integer.toString(wizard.getSummer_rest()),
                        Integer.toString(wizard.getWinter_rest()), Integer.toString(wizard.getHike()),
                        Integer.toString(wizard.getPicnic())});
        // The wet and temperature passes only add matches; items set by the first update stay set.
        if (wizard.getWet() == 1) {
            updateForWet(db, packListUUID, wizard);
        }
        // Runs when any of the three temperature flags is 1; inside, each flag is tested bitwise
        // again, so a flag of 0 adds nothing.
        if (wizard.getCold() == 1 || wizard.getAverage() == 1 || wizard.getHeat() == 1) {
            updateForAverageTemp(db, packListUUID, wizard);
        }

        return packListUUID;
    }
    /**
     * Sets count 1 and packed 1 on this list's items whose wizard row shares a bit with the wet
     * value.
     */
    private void updateForWet(SQLiteDatabase db, String packListUUID, Wizard wizard) {
        db.execSQL("update userCategoryItem set count  = 1, packed = ? where uuid in " +
                        "(select uuid from userCategoryItem where user_category_uuid in " +
                        "(select uuid from userCategory where pack_list_uuid = ?) and " +
                        "category_item_uuid in (select category_item_uuid from wizard where " +
                        "wet & ?)) ",
                new String[]{"1", packListUUID,
                        Integer.toString(wizard.getWet())});
    }
    /**
     * Same marking for items whose wizard row shares a bit with any of cold, average or heat.
     */
    private void updateForAverageTemp(SQLiteDatabase db, String packListUUID, Wizard wizard) {
        db.execSQL("update userCategoryItem set count  = 1, packed = ? where uuid in " +
                        "(select uuid from userCategoryItem where user_category_uuid in " +
                        "(select uuid from userCategory where pack_list_uuid = ?) and " +
                        "category_item_uuid in (select category_item_uuid from wizard where " +
                        "cold & ? "+
                        " or average & ? "+
                        " or heat & ?)) ",
                new String[]{"1", packListUUID,
                        Integer.toString(wizard.getCold()),
                        Integer.toString(wizard.getAverage()),
                        Integer.toString(wizard.getHeat())});
    }
    @Override
    public void deletePackList(String packListUUID) {
        // Logical delete: the list, its categories and its items get the delete change type but
        // stay in their tables, so lookups that exclude that type stop seeing them. The forecast
        // repository is then asked to delete the list's forecasts.
        setSyncDataForPackList(packListUUID, TYPE_DEL);
        Lookup.getForecastRepository().deleteForecastPackList(packListUUID);
    }

    @Override
    public void editPackList(Object object) {
        // Writes the editable columns plus modified_date in Unix seconds (milliseconds / 1000),
        // then stamps only the packlist row with the update type; categories and items keep their
        // own stamps.
        ContentValues values = new ContentValues();
        values.put(NAME, ((PackList) object).getName());
        values.put(ARRIVAL_DATE, ((PackList) object).getArrival_date());
        values.put(MODIFIED_DATE, (System.currentTimeMillis() / 1000L));
        values.put(DEPARTURE_DATE, ((PackList) object).getDeparture_date());
        values.put(LOCATION, ((PackList) object).getLocation());
        values.put(LATITUDE, ((PackList) object).getLatitude());
        values.put(LONGITUDE, ((PackList) object).getLongitude());
        values.put(PRIORITY_TYPE, ((PackList) object).getPriority_type());
        update(object, values);
        setSyncDataPackList(((PackList) object).getUUID(), TYPE_UPD);
    }

    @Override
    public boolean existNamePackList(String name) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        // True when a non-deleted list with this name exists; lists marked deleted do not block a
        // name.
        Cursor cursor = CupboardFactory.cupboard()
                .withDatabase(dbHelper.getWritableDatabase())
                .query(PackList.class)
                .withSelection(NAME + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                        name, Integer.toString(TYPE_DEL))
                .getCursor();
        int countItems = cursor.getCount();
        cursor.close();
        return countItems != 0;
    }

    @Override
    public List<PackList> getShopPackList(boolean isBuyList) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        List<PackList> packLists = new ArrayList<>();
        // distinct is needed because the join yields one row per matching item, so a list with
        // three items on the shop list would otherwise appear three times. With isBuyList false
        // only items with check_shoplist = 0 count; with true, any item with shoplist > 0 counts.
        // Only the items are filtered by change_type, not the list or its categories.
        String sql = "select distinct p.* " +
                "from packlist p, userCategory c, userCategoryItem i " +
                "where c.pack_list_uuid = p.uuid and " +
                "i.user_category_uuid = c.uuid and " +
                "i.change_type <> ? " +
                "and i.shoplist > 0 " + ( isBuyList  ? EMPTY : "and check_shoplist = 0");
        Cursor cursor = db.rawQuery(sql, new String[]{Integer.toString(TYPE_DEL)});
        try {
            while (cursor.moveToNext()) {
                packLists.add(getPackListFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return packLists;
    }

    @Override
    public void setPreparationsOrBeforeLeaving(String packListUUID, String categoryName) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        // Sets count 1 and packed 1 on this list's items whose catalogue category has orig_name
        // equal to categoryName; the match goes through categoryItem and category rather than
        // through the user copies.
        db.execSQL("update userCategoryItem set count  = 1, packed = ? where uuid in " +
                        "(select uuid from userCategoryItem where user_category_uuid in " +
                        "(select uuid from userCategory where pack_list_uuid = ?) and " +
                        "category_item_uuid in " +
                        "(select uuid from categoryItem where category_uuid in " +
                        "(select uuid from category where orig_name = ?)))",
                new String[]{"1", packListUUID, categoryName});
    }

    @Override
    public void restoreBaseList() {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        // Runs in one transaction: removes catalogue categories and items tagged with the fixed
        // replication id, deletes the remainder through their repositories, reloads the base list
        // from the raw SQL script and sets its sync data. Any exception is rethrown unchecked;
        // setTransactionSuccessful is then skipped, so endTransaction rolls everything back.
        try {
            db.beginTransaction();
            String[] originalItem = new String[]{"00000000-0000-0000-0000-000000000000"};
            db.execSQL("delete from category where replication_id = ?", originalItem);
            db.execSQL("delete from categoryItem where replication_id = ?", originalItem);

            deleteCategory();
            deleteCategoryItem();

            AppOpenHelper.execSQLScriptFromRes(db, R.raw.database_init_baselist);
            AppOpenHelper.setSyncBaseList(db);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public UserCategoryItem getUserCategoryItemFromCategoryItem(CategoryItem categoryItem,
                                                                String userCategoryUUID) {
        // Builds an unsaved item copy linked to userCategoryUUID: name, orig_name, image, comment
        // and priority come from the catalogue item, while count, shoplist, packed and
        // check_packed start at 0.
        UserCategoryItem userCategoryItem = new UserCategoryItem();
        userCategoryItem.setUser_category_uuid(userCategoryUUID);
        userCategoryItem.setCategory_item_uuid(categoryItem.getUUID());
        userCategoryItem.setName(categoryItem.getName());
        userCategoryItem.setOrig_name(categoryItem.getOrig_name());
        userCategoryItem.setImage(categoryItem.getImage());
        userCategoryItem.setCount(COUNT_VALUE);
        userCategoryItem.setShoplist(ZERO);
        userCategoryItem.setComment(categoryItem.getComment());
        userCategoryItem.setPacked(ZERO);
        userCategoryItem.setCheck_packed(ZERO);
        userCategoryItem.setPriority(categoryItem.getPriority());
        return userCategoryItem;
    }

    @Override
    public void clearDBInMonth(long monthInSec) {
        // Removes rows whose change_date is below the given cutoff and whose change_type is the
        // delete code; the cutoff must be in the same unit as change_date, which the stamping
        // fills from Utility.getTimeUTC().
        delete(CHANGE_DATE + LESS + AND + CHANGE_TYPE + EQUAL,
                Long.toString(monthInSec), Integer.toString(TYPE_DEL));
    }

    @Override
    public boolean existUUIDPackListForSync(String packListUUID) {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        // Same check as existNamePackList but by UUID, so a list marked deleted reports false.
        Cursor cursor = CupboardFactory.cupboard()
                .withDatabase(dbHelper.getWritableDatabase())
                .query(PackList.class)
                .withSelection(UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                        packListUUID, Integer.toString(TYPE_DEL))
                .getCursor();
        int countItems = cursor.getCount();
        cursor.close();
        return countItems != 0;
    }

    @Override
    public void savePackList(Object object) {
        // Saves only the PackList row and stamps it with the insert type; unlike
        // createNewPackList, no categories or items are created.
        save(object);
        setSyncDataPackList(((PackList) object).getUUID(), TYPE_INS);
    }

    @Override
    public void setSortPackListAlphabet(String packListUUID) {
        // Sorts the list's categories with SortUserCategoryAlphabet and stores each one's position
        // as its priority, so three categories get 0, 1 and 2. Each category's items are then
        // sorted by the item repository.
        List<UserCategory> userCategories =
                Lookup.getUserCategoryRepository().getUserCategories(packListUUID);
        List<UserCategoryModel> userCategoryModels =
                Lookup.getUserCategoryService().convertViewToModels(userCategories);

        Collections.sort(userCategoryModels, new SortUserCategoryAlphabet());
        for (UserCategoryModel userCategoryModel : userCategoryModels) {
            userCategoryModel.setPriority(userCategoryModels.indexOf(userCategoryModel));
            UserCategory userCategory =
                    Lookup.getUserCategoryService().convertToPersistenceModel(userCategoryModel);
            Lookup.getUserCategoryRepository().editUserCategoryPriority(userCategory);
            Lookup.getUserCategoryItemRepository()
                    .setSortUserCategoryItemsAlphabet(userCategory.getUUID());
        }
    }

    @Override
    public void setSortTypePackList(String packId, int typePriority) {
        // Goes through editPackList, so the list also gets a new modified_date and the update
        // change type.
        PackList packList = (PackList) get(packId);
        packList.setPriority_type(typePriority);
        editPackList(packList);
    }

    @Override
    public void clearBaseList() {
        // Same deletions, transaction and rollback as restoreBaseList, but without reloading the
        // base list script or setting its sync data.
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        try {
            db.beginTransaction();
            String[] originalItem = new String[]{"00000000-0000-0000-0000-000000000000"};
            db.execSQL("delete from category where replication_id = ?", originalItem);
            db.execSQL("delete from categoryItem where replication_id = ?", originalItem);

            deleteCategory();
            deleteCategoryItem();

            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void closeDataBaseHelper() {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        dbHelper.close();
    }

    @Override
    public int getMaxDataTimeChangeDB() {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        // Latest change_date across the five synced tables; union also drops duplicate dates,
        // which leaves the maximum unchanged. The result is read as an int, and 0 is returned when
        // the cursor has no row.
        String query = "select max(change_date) as dateDB from " +
                "(select change_date from packList " +
                "union select change_date from category " +
                "union select change_date from categoryItem " +
                "union select change_date from UserCategory " +
                "union select change_date from UserCategoryItem)";
        Cursor cursor = db.rawQuery(query, new String[]{});
        int changeDateDB = 0;
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                changeDateDB = cursor.getInt(cursor.getColumnIndex("dateDB"));
            }
        } finally {
            cursor.close();
        }
        return changeDateDB;
    }

    // private
    private UserCategory getUserCategoryFromCategory(Category category, String packListUUID) {
        // Unsaved user copy of a catalogue category tied to packListUUID, keeping its name,
        // orig_name, image and priority.
        UserCategory userCategory = new UserCategory();
        userCategory.setCategory_uuid(category.getUUID());
        userCategory.setName(category.getName());
        userCategory.setOrig_name(category.getOrig_name());
        userCategory.setImage(category.getImage());
        userCategory.setPack_list_uuid(packListUUID);
        userCategory.setPriority(category.getPriority());
        return userCategory;
    }

    private PackList getPackListFromCursor(Cursor cursor) {
        // Fills only uuid, name, the dates, location and coordinates from the joined row; other
        // PackList fields keep their defaults.
        PackList packList = new PackList();
        packList.setUUID(cursor.getString(cursor.getColumnIndex(UUID)));
        packList.setName(cursor.getString(cursor.getColumnIndex(NAME)));
        packList.setDeparture_date(cursor.getLong(cursor.getColumnIndex(DEPARTURE_DATE)));
        packList.setArrival_date(cursor.getLong(cursor.getColumnIndex(ARRIVAL_DATE)));
        packList.setModified_date(cursor.getLong(cursor.getColumnIndex(MODIFIED_DATE)));
        packList.setLocation(cursor.getString(cursor.getColumnIndex(LOCATION)));
        packList.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
        packList.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
        return packList;
    }

    private void deleteCategory() {
        // Deletes categories one at a time through the category repository rather than with a
        // single SQL statement; deleteCategoryItem does the same for items by UUID.
        List<Category> categories = Lookup.getCategoryRepository().getCategoryList();
        for (Object category : categories) {
            Lookup.getCategoryRepository().deleteCategory(category);
        }
    }

    private void deleteCategoryItem() {
        List<CategoryItem> categoryItems =
                Lookup.getCategoryItemRepository().getCategoryItemList();
        for (Object categoryItem : categoryItems) {
            Lookup.getCategoryItemRepository().deleteCategoryItem(((CategoryItem) categoryItem).getUUID());
        }
    }

    private void setSyncDataForPackList(String packListUUID, int changeType) {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();

        // Provider id, device name and UTC time are read once, so the list, its categories and all
        // their items get identical stamps.
        String providerId = Lookup.getPrefSetting().getProviderID();
        String providerName = Utility.getDeviceName();
        String updateTimeUTC = Long.toString(Utility.getTimeUTC());

        db.execSQL("update packlist set change_provider_id = ?, change_provider_name = ?, " +
                        "change_date = ?, change_type = ? where uuid = ?",
                new String[]{providerId, providerName, updateTimeUTC,
                        Integer.toString(changeType), packListUUID});
        db.execSQL("update usercategory set change_provider_id = ?, change_provider_name = ?, " +
                        "change_date = ?, change_type = ? where pack_list_uuid = ?",
                new String[]{providerId, providerName, updateTimeUTC,
                        Integer.toString(changeType), packListUUID});
        // Items are found through userCategory by pack_list_uuid, so this update does not depend
        // on the change_type the categories now carry.
        db.execSQL("update usercategoryitem set change_provider_id = ?, change_provider_name = ?, " +
                        "change_date = ?, change_type = ?  where user_category_uuid in " +
                        "(select uuid from userCategory where pack_list_uuid = ?)",
                new String[]{providerId, providerName, updateTimeUTC,
                        Integer.toString(changeType), packListUUID});
    }

    private void setSyncDataPackList(String packListUUID, int changeType) {
        // Stamps only the packlist row; its categories and items are left as they are.
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("update packlist set change_provider_id = ?, change_provider_name = ?, " +
                        "change_date = ?, change_type = ? where uuid = ?",
                new String[]{Lookup.getPrefSetting().getProviderID(),
                        Utility.getDeviceName(),
                        Long.toString(Utility.getTimeUTC()),
                        Integer.toString(changeType),
                        packListUUID});
    }
}
