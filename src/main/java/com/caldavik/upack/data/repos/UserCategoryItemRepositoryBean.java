/*
 * Keeps the rows of userCategoryItem, the items of a user category inside a pack list. Reads build
 * a selection from the fragment constants and hand it to listView, which appends the locale and
 * orders by priority; writes go through the inherited update, save and delete, then setSyncData,
 * setSyncDataUserCategory or setSyncDataPackList stamps the affected rows. The stamp is an update,
 * so it must run after the data write, and after save for new rows. Priorities give the item order
 * inside a category: new items go last, a delete closes the gap, and the alphabetic sort renumbers
 * from 0.
 */
package com.caldavik.upack.data.repos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nl.qbusict.cupboard.QueryResultIterable;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

/**
 * Reads go through UserCategoryItemView filtered by the current locale. Writes to UserCategoryItem
 * are followed by a sync stamp of provider, device, UTC time and change type; deletes are soft
 * (change_type TYPE_DEL) until clearDBInMonth removes the rows.
 */
public class UserCategoryItemRepositoryBean extends AbstractRepository implements UserCategoryItemRepository {

    /**
     * Fragments carry their own spaces so they join without extra spacing: USER_CATEGORY_UUID +
     * EQUAL + AND + PACKED + EQUAL gives "user_category_uuid = ?  and packed = ? ".
     */
    private static final String EQUAL = " = ? ";
    private static final String NOT_EQUAL = " <> ? ";
    private static final String LESS = " < ? ";
    private static final String AND = " and ";
    /**
     * ON and OFF are the string forms of 1 and 0, because selection arguments are strings; ZERO
     * and ONE are the ints written into ContentValues.
     */
    private static final String ON = "1";
    private static final String OFF = "0";
    private static final int ZERO = 0;
    private static final int ONE = 1;

    /**
     * Change type codes written to change_type, as in the other repositories.
     */
    private static final int TYPE_INS = 1;
    private static final int TYPE_UPD = 2;
    private static final int TYPE_DEL = 3;

    /**
     * Column names of userCategoryItem and its view, used both as ContentValues keys and inside
     * selections.
     */
    public static final String UUID = "uuid";
    public static final String USER_CATEGORY_UUID = "user_category_uuid";
    public static final String CATEGORY_ITEM_UUID = "category_item_uuid";
    public static final String NAME = "name";
    public static final String ORIG_NAME = "orig_name";
    public static final String IMAGE = "image";
    public static final String COUNT = "count";
    public static final String SHOPLIST = "shoplist";
    public static final String CHECK_SHOPLIST = "check_shoplist";
    public static final String COMMENT = "comment";
    public static final String PACKED = "packed";
    public static final String CHECK_PACKED = "check_packed";
    private static final String PRIORITY = "priority";
    /**
     * A column of the view only: listView and getUserCategoryItem filter on it, and nothing here
     * writes it.
     */
    private static final String LOCALE = "locale";
    private static final String CHANGE_DATE = "change_date";
    /**
     * Sync stamp columns, written only by getSyncValues; change_date and change_type also appear
     * in selections.
     */
    private static final String CHANGE_PRIVIDER_ID = "change_provider_id";
    private static final String CHANGE_PRIVIDER_NAME = "change_provider_name";
    private static final String CHANGE_TYPE = "change_type";

    /**
     * Selects the live user categories of one pack list.
     */
    private static final String IN_PACK_LIST = USER_CATEGORY_UUID
            + " in (select uuid from userCategory where pack_list_uuid = ? and change_type <> 3)";
    /**
     * The same subquery with <>: items whose live user category belongs to any other pack list.
     * The literal 3 in both subqueries is TYPE_DEL.
     */
    private static final String NOT_IN_PACK_LIST = USER_CATEGORY_UUID
            + " in (select uuid from userCategory where pack_list_uuid <> ? and change_type <> 3)";

    /**
     * Read once when the object is built, like the other repositories.
     */
    private final String locale = Lookup.getPrefSetting().getLocale();

    public UserCategoryItemRepositoryBean(Context context) {
    }

    @Override
    public Class getEntityClass() {
        return UserCategoryItem.class;
    }

    @Override
    public List<UserCategoryItemView> getUserCategoryItemView(String userCategoryUUID) {
        // All items of one user category in priority order, packed or not; orderPriorityForDelete
        // and the alphabetic sort depend on this order.
        return listView(USER_CATEGORY_UUID + EQUAL, userCategoryUUID);
    }

    /**
     * The item goes after the last one of its category.
     */
    @Override
    public void createUserCategoryItem(Object userCategoryItem) {
        // Anything but a UserCategoryItem fails this cast with ClassCastException.
        UserCategoryItem item = (UserCategoryItem) userCategoryItem;
        // Example: items at 0, 1 and 2 give a max of 2, so the new item gets 3; deleted rows are
        // left out of the max.
        item.setPriority(getMaxPriority(item.getUser_category_uuid()) + 1);
        // save inserts first; setSyncData is an update and would match no row before it.
        save(item);
        setSyncData(item.getUUID(), TYPE_INS);
    }

    @Override
    public void editUserCategoryItem(Object userCategoryItem) {
        UserCategoryItem item = (UserCategoryItem) userCategoryItem;
        // Every editable column is rewritten from the object, so the caller must pass a fully
        // filled item; uuid and the sync columns are not in the set.
        ContentValues values = new ContentValues();
        values.put(USER_CATEGORY_UUID, item.getUser_category_uuid());
        values.put(CATEGORY_ITEM_UUID, item.getCategory_item_uuid());
        values.put(NAME, item.getName());
        values.put(ORIG_NAME, item.getOrig_name());
        values.put(IMAGE, item.getImage());
        values.put(COUNT, item.getCount());
        values.put(SHOPLIST, item.getShoplist());
        values.put(CHECK_SHOPLIST, item.getCheck_shoplist());
        values.put(COMMENT, item.getComment());
        values.put(PACKED, item.getPacked());
        values.put(CHECK_PACKED, item.getCheck_packed());
        values.put(PRIORITY, item.getPriority());
        update(values, UUID + EQUAL, item.getUUID());
        // Stamped TYPE_UPD even when every value equals what was stored.
        setSyncData(item.getUUID(), TYPE_UPD);
    }

    @Override
    public void setCheckPacked(String uuid, boolean checkPacked) {
        ContentValues values = new ContentValues();
        values.put(CHECK_PACKED, checkPacked ? ONE : ZERO);
        update(values, UUID + EQUAL, uuid);
        setSyncData(uuid, TYPE_UPD);
    }

    @Override
    public void setCheckShop(String uuid, boolean checkShop) {
        ContentValues values = new ContentValues();
        values.put(CHECK_SHOPLIST, checkShop ? ONE : ZERO);
        update(values, UUID + EQUAL, uuid);
        setSyncData(uuid, TYPE_UPD);
    }

    /**
     * The items of one user category that are on the packing list.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewPacking(String userCategoryUUID) {
        // Binds [userCategoryUUID, "1"]; listView then adds the locale as the third argument.
        return listView(USER_CATEGORY_UUID + EQUAL + AND + PACKED + EQUAL, userCategoryUUID, ON);
    }

    /**
     * Checks or unchecks every item on the packing list of the pack list.
     */
    @Override
    public void setPackingAll(String pack_list_uuid, boolean state) {
        ContentValues values = new ContentValues();
        values.put(CHECK_PACKED, state ? ONE : ZERO);
        // Only packed, live items get the new check state, but setSyncDataPackList then stamps
        // every live item of the pack list as updated, packed or not.
        update(values, IN_PACK_LIST + AND + PACKED + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                pack_list_uuid, ON, Integer.toString(TYPE_DEL));
        setSyncDataPackList(pack_list_uuid);
    }

    /**
     * Taking an item off the packing list also clears its count, check and shopping state.
     */
    @Override
    public void setPacked(String uuid, boolean checkPacked) {
        ContentValues values = new ContentValues();
        values.put(PACKED, checkPacked ? ONE : ZERO);
        // Only the false case resets the other columns; setting true leaves count and shopping
        // state as they were.
        if (!checkPacked) {
            values.put(CHECK_PACKED, ZERO);
            values.put(COUNT, ZERO);
            values.put(SHOPLIST, ZERO);
            values.put(CHECK_SHOPLIST, ZERO);
        }
        update(values, UUID + EQUAL, uuid);
        setSyncData(uuid, TYPE_UPD);
    }

    /**
     * Every item of the pack list when isPacked is false, only those on the packing list when it
     * is true.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewPackList(String pack_list_uuid, boolean isPacked) {
        if (isPacked) {
            return listView(IN_PACK_LIST + AND + PACKED + EQUAL, pack_list_uuid, ON);
        }
        return listView(IN_PACK_LIST, pack_list_uuid);
    }

    /**
     * Sets the packed flag on every item of one user category.
     */
    @Override
    public void setPackedAll(String userCategoryUUID, boolean state) {
        ContentValues values = new ContentValues();
        values.put(PACKED, state ? ONE : ZERO);
        // Unlike setPacked, unpacking a whole category keeps count and shopping state; only the
        // check is cleared.
        if (!state) {
            values.put(CHECK_PACKED, ZERO);
        }
        // Rows marked deleted are excluded, so a soft-deleted item does not get its packed flag
        // changed.
        update(values, USER_CATEGORY_UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                userCategoryUUID, Integer.toString(TYPE_DEL));
        setSyncDataUserCategory(userCategoryUUID);
    }

    /**
     * Items of all the other pack lists.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewWithoutPackList(String pack_list_uuid) {
        return listView(NOT_IN_PACK_LIST, pack_list_uuid);
    }

    /**
     * Closes the priority gap, then marks the row deleted.
     */
    @Override
    public void deleteUserCategoryItem(String uuid) {
        // Renumbering runs while the item is still live; its own priority is not greater than
        // itself, so it is never shifted.
        orderPriorityForDelete(uuid);
        setSyncData(uuid, TYPE_DEL);
    }

    /**
     * True when a live item other than the one given still uses the image.
     */
    @Override
    public boolean existImage(String image, String uuid) {
        SQLiteDatabase db = getDatabase();
        // Both tables keep file names in an image column, so one name can be shared across user
        // and base items; the given uuid is excluded from each half and rows marked deleted do not
        // count.
        Cursor cursor = db.rawQuery("select uuid from userCategoryItem where image = ? and uuid <> ? and change_type <> ? " +
                        "union select uuid from categoryItem where image = ? and uuid <> ? and change_type <> ?",
                new String[]{image, uuid, Integer.toString(TYPE_DEL), image, uuid, Integer.toString(TYPE_DEL)});
        // Closed in finally, so the cursor is released even when getCount throws.
        try {
            return cursor.getCount() != 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<String> getListImagesPackList(String pack_list_uuid) {
        // Image names of all items of the pack list, with null images skipped and duplicates kept.
        return getImages(listView(IN_PACK_LIST, pack_list_uuid));
    }

    @Override
    public List<String> getListImagesUserCategory(String userCategoryUUID) {
        return getImages(listView(USER_CATEGORY_UUID + EQUAL, userCategoryUUID));
    }

    @Override
    public List<ListImageView> loadListImages() {
        List<ListImageView> result = new ArrayList<>();
        QueryResultIterable<ListImageView> query = null;
        try {
            // Every row of the ListImageView view, with no locale filter and no ordering.
            query = cupboard().withDatabase(getDatabase()).query(ListImageView.class).query();
            for (ListImageView image : query) {
                result.add(image);
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return result;
    }

    @Override
    public UserCategoryItemView getUserCategoryItem(String uuid) {
        // Filters by locale as listView does, but without ordering, since one uuid is wanted.
        return cupboard().withDatabase(getDatabase()).query(UserCategoryItemView.class)
                .withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, uuid, locale).get();
    }

    /**
     * Writes the category too, because dragging can move an item into another category.
     */
    @Override
    public void editUserCategoryItemPriority(Object userCategoryItem) {
        UserCategoryItem item = (UserCategoryItem) userCategoryItem;
        ContentValues values = new ContentValues();
        // Only category, priority and the stamp change, which lets the sort and the delete
        // renumbering pass objects with just uuid, category and priority set.
        values.put(USER_CATEGORY_UUID, item.getUser_category_uuid());
        values.put(PRIORITY, item.getPriority());
        update(values, UUID + EQUAL, item.getUUID());
        setSyncData(item.getUUID(), TYPE_UPD);
    }

    /**
     * Items of one user category that are on the packing list and not yet packed.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewNoPack(String userCategoryUUID) {
        // Binds [userCategoryUUID, "1", "0"] in the order of the three placeholders, then the
        // locale.
        return listView(USER_CATEGORY_UUID + EQUAL + AND + PACKED + EQUAL + AND + CHECK_PACKED + EQUAL,
                userCategoryUUID, ON, OFF);
    }

    @Override
    public List<UserCategoryItemView> getUserCategoryItemForExport(String userCategoryUUID) {
        // Same query as getUserCategoryItemView: every item of the category, packed or not.
        return listView(USER_CATEGORY_UUID + EQUAL, userCategoryUUID);
    }

    /**
     * True when no item of the user category is on the packing list.
     */
    @Override
    public boolean isEmptyUserCategoryForPacked(String userCategoryUUID) {
        // check_packed is not looked at: an item on the packing list that is already packed still
        // counts.
        return getUserCategoryItemViewPacking(userCategoryUUID).isEmpty();
    }

    /**
     * Items of the pack list put on the shopping list; only those not yet bought unless isAll.
     */
    @Override
    public List<UserCategoryItemView> getShopItems(String pack_list_uuid, boolean isAll) {
        // "shoplist > 0" has no placeholder, so any positive shoplist value puts an item on the
        // shopping list, and only pack_list_uuid, the optional "0" and the locale are bound.
        String selection = IN_PACK_LIST + AND + SHOPLIST + " > 0";
        if (isAll) {
            return listView(selection, pack_list_uuid);
        }
        return listView(selection + AND + CHECK_SHOPLIST + EQUAL, pack_list_uuid, OFF);
    }

    /**
     * Items on the shopping list of the pack list, and how many of them are bought.
     */
    @Override
    public PackListPercent getPercentShoppingPackList(String pack_list_uuid) {
        // Two queries; example: 5 items on the shopping list, 2 of them not bought, give
        // PackListPercent(5, 3).
        int countAll = getShopItems(pack_list_uuid, true).size();
        int countNoShop = getShopItems(pack_list_uuid, false).size();
        return new PackListPercent(countAll, countAll - countNoShop);
    }

    /**
     * Copies the item into the base category linked to its user category and returns the new
     * base item's uuid.
     */
    @Override
    public String saveInBaseList(Object userCategoryItem) {
        UserCategoryItem item = (UserCategoryItem) userCategoryItem;
        // The base category comes from the user category's link; the new base item is built by the
        // base item repository from the user item's data.
        String categoryUUID = Lookup.getUserCategoryRepository().getCategoryUUID(item.getUser_category_uuid());
        // createCategoryItem returns an Object, cast here to read the new uuid.
        CategoryItem categoryItem = (CategoryItem) Lookup.getCategoryItemRepository().createCategoryItem(item, categoryUUID);
        return categoryItem.getUUID();
    }

    /**
     * Packing gives each packed item of the category without a count the count 1.
     */
    @Override
    public void setCountIfEmpty(String userCategoryUUID) {
        ContentValues values = new ContentValues();
        values.put(COUNT, ONE);
        // Only packed, live items with count 0 get 1; other counts stay. Example: packed items
        // with counts 0, 3 and 0 end up with 1, 3 and 1.
        update(values, USER_CATEGORY_UUID + EQUAL + AND + PACKED + EQUAL + AND + COUNT + EQUAL
                        + AND + CHANGE_TYPE + NOT_EQUAL,
                userCategoryUUID, ON, OFF, Integer.toString(TYPE_DEL));
        // Stamps every live item of the category, not only those whose count changed.
        setSyncDataUserCategory(userCategoryUUID);
    }

    @Override
    public void saveCountOrShoppingItem(Object userCategoryItem, ContentValues values) {
        String uuid = ((UserCategoryItem) userCategoryItem).getUUID();
        // values are written as given, so the caller picks the columns; only the uuid is read from
        // the item.
        update(values, UUID + EQUAL, uuid);
        setSyncData(uuid, TYPE_UPD);
    }

    @Override
    public void savePickerItem(Object userCategoryItem) {
        UserCategoryItem item = (UserCategoryItem) userCategoryItem;
        ContentValues values = new ContentValues();
        // Only count, shoplist and packed are written; both check flags stay as they are.
        values.put(COUNT, item.getCount());
        values.put(SHOPLIST, item.getShoplist());
        values.put(PACKED, item.getPacked());
        update(values, UUID + EQUAL, item.getUUID());
        setSyncData(item.getUUID(), TYPE_UPD);
    }

    /**
     * Items of one user category that are on the packing list, for the PDF.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewForSendPackList(String userCategoryUUID) {
        return getUserCategoryItemViewPacking(userCategoryUUID);
    }

    /**
     * Takes every item of the user category off the packing list.
     */
    @Override
    public void deletePackingFromUserCategory(String userCategoryUUID) {
        // Clears the same five columns as setPacked(false), but for every live item of the
        // category at once.
        ContentValues values = new ContentValues();
        values.put(PACKED, ZERO);
        values.put(CHECK_PACKED, ZERO);
        values.put(COUNT, ZERO);
        values.put(SHOPLIST, ZERO);
        values.put(CHECK_SHOPLIST, ZERO);
        update(values, USER_CATEGORY_UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                userCategoryUUID, Integer.toString(TYPE_DEL));
        setSyncDataUserCategory(userCategoryUUID);
    }

    @Override
    public void resetCount(String userCategoryUUID) {
        ContentValues values = new ContentValues();
        // Only count changes; packed and the shopping columns are kept.
        values.put(COUNT, ZERO);
        update(values, USER_CATEGORY_UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                userCategoryUUID, Integer.toString(TYPE_DEL));
        setSyncDataUserCategory(userCategoryUUID);
    }

    /**
     * The whole shopping list of the pack list, for the PDF.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewForSendSopList(String pack_list_uuid) {
        return getShopItems(pack_list_uuid, true);
    }

    /**
     * Renumbers the items of the user category 0..n-1 in alphabetical order.
     */
    @Override
    public void setSortUserCategoryItemsAlphabet(String userCategoryUUID) {
        List<UserCategoryItemView> items = getUserCategoryItemView(userCategoryUUID);
        // Case is ignored: apple, Boots and tent get priorities 0, 1 and 2.
        Collections.sort(items, new Comparator<UserCategoryItemView>() {
            @Override
            public int compare(UserCategoryItemView o1, UserCategoryItemView o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        // Each item goes through editUserCategoryItemPriority, so a category of n items costs n
        // updates plus n stamps.
        for (int i = 0; i < items.size(); i++) {
            // A bare object is enough, since editUserCategoryItemPriority reads only uuid,
            // category and priority.
            UserCategoryItem item = new UserCategoryItem();
            item.setUUID(items.get(i).getUuid());
            item.setUser_category_uuid(userCategoryUUID);
            item.setPriority(i);
            editUserCategoryItemPriority(item);
        }
    }

    /**
     * Items of all pack lists that have no base-list item.
     */
    @Override
    public List<UserCategoryItemView> getUserCategoryItemViewWithoutBaseItems() {
        // With no args, listView binds only the locale: selection "category_item_uuid is null and
        // locale = ? " with args [locale].
        return listView(CATEGORY_ITEM_UUID + " is null");
    }

    /**
     * Deleted rows are included, so deletions are synced too.
     */
    @Override
    public List<UserCategoryItem> loadUserCategoriesItemForSync(String userCategoryUUID) {
        return list(USER_CATEGORY_UUID + EQUAL, userCategoryUUID);
    }

    @Override
    public List<UserCategoryItem> loadUserCategoriesItemForSync() {
        // Every row of the table, deleted or not, across all categories.
        return list();
    }

    @Override
    public void closeDataBaseHelper() {
        // Closes the same helper that getDatabase takes its database from.
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Override
    public void clearDBInMonth(long minusDate) {
        // Only rows that are both marked deleted and stamped before minusDate are removed; live
        // rows stay however old. minusDate must be in the units of Utility.getTimeUTC, which
        // getSyncValues writes into change_date.
        delete(CHANGE_DATE + LESS + AND + CHANGE_TYPE + EQUAL, Long.toString(minusDate), Integer.toString(TYPE_DEL));
    }

    @Override
    public void saveUserCategoryItem(Object userCategoryItem) {
        // Unlike createUserCategoryItem, this keeps the priority the object already has.
        save(userCategoryItem);
        setSyncData(((UserCategoryItem) userCategoryItem).getUUID(), TYPE_INS);
    }

    /**
     * Unlinks the user items from a base item that is deleted.
     */
    @Override
    public void deleteLinkOnCategoryItem(String categoryItemUUID) {
        // Raw SQL touching only category_item_uuid: change_type and the stamp stay as they were,
        // and rows marked deleted are unlinked too.
        getDatabase().execSQL("update userCategoryItem set category_item_uuid = null where category_item_uuid = ?",
                new String[]{categoryItemUUID});
    }

    /**
     * Unlinks the user items from the items of a base category that is deleted.
     */
    @Override
    public void clearCategoryItemUUID(String category_uuid) {
        // The subquery matches every base item of the category, deleted ones included.
        getDatabase().execSQL("update userCategoryItem set category_item_uuid = null where category_item_uuid in " +
                "(select uuid from categoryItem where category_uuid = ?)", new String[]{category_uuid});
    }

    /**
     * Takes every item of the pack list off the shopping list.
     */
    @Override
    public void deleteListFromShopList(String pack_list_uuid) {
        ContentValues values = new ContentValues();
        values.put(SHOPLIST, ZERO);
        values.put(CHECK_SHOPLIST, ZERO);
        // Items are matched through the pack list's live user categories; setSyncDataPackList then
        // stamps the same set.
        update(values, IN_PACK_LIST + AND + CHANGE_TYPE + NOT_EQUAL, pack_list_uuid, Integer.toString(TYPE_DEL));
        setSyncDataPackList(pack_list_uuid);
    }

    private SQLiteDatabase getDatabase() {
        AppOpenHelper dbHelper = Lookup.getDbHelperRepository().getHelper();
        // getWritableDatabase opens or creates the database on first use and returns the already
        // open one after that.
        return dbHelper.getWritableDatabase();
    }

    /**
     * The view's rows in the current locale that match the selection, ordered by priority.
     */
    private List<UserCategoryItemView> listView(String selection, String... args) {
        String[] selectionArgs = new String[args.length + 1];
        System.arraycopy(args, 0, selectionArgs, 0, args.length);
        // The locale fills the last placeholder, because " and locale = ? " is appended after the
        // caller's selection: listView("user_category_uuid = ? ", "u1") binds ["u1", locale].
        selectionArgs[args.length] = locale;
        List<UserCategoryItemView> list = new ArrayList<>();
        QueryResultIterable<UserCategoryItemView> query = null;
        try {
            // Ordered by priority alone, so in pack-list queries items of different categories
            // interleave by their priority numbers.
            query = cupboard().withDatabase(getDatabase()).query(UserCategoryItemView.class)
                    .withSelection(selection + AND + LOCALE + EQUAL, selectionArgs)
                    .orderBy(PRIORITY)
                    .query();
            // Each row is copied into the list so the result stays usable after the query is
            // closed below.
            for (UserCategoryItemView view : query) {
                list.add(view);
            }
        } finally {
            // query stays null when the query call itself throws, hence the check.
            if (query != null) {
                query.close();
            }
        }
        return list;
    }

    private List<String> getImages(List<UserCategoryItemView> items) {
        List<String> images = new ArrayList<>();
        for (UserCategoryItemView item : items) {
            // Items without an image are skipped; a name used twice stays twice.
            if (item.getImage() != null) {
                images.add(item.getImage());
            }
        }
        return images;
    }

    private int getMaxPriority(String userCategoryUUID) {
        // Deleted rows are left out, so their old priorities do not push new items further down.
        Cursor cursor = getDatabase().rawQuery("select max(priority) as priority from userCategoryItem " +
                        "where user_category_uuid = ? and change_type <> ?",
                new String[]{userCategoryUUID, Integer.toString(TYPE_DEL)});
        int maxPriority = 0;
        try {
            // A max() query without grouping yields one row even for an empty category; the 0
            // fallback only covers a cursor with no rows.
            if (cursor.moveToFirst()) {
                maxPriority = cursor.getInt(cursor.getColumnIndex(PRIORITY));
            }
        } finally {
            cursor.close();
        }
        return maxPriority;
    }

    /**
     * Closes the gap left by the deleted item: with 1,2,3,4 and 2 deleted, 3 becomes 2 and 4
     * becomes 3.
     */
    private void orderPriorityForDelete(String uuid) {
        UserCategoryItem item = (UserCategoryItem) get(uuid);
        // When get finds no item, nothing is renumbered.
        if (item == null) {
            return;
        }
        int priority = item.getPriority();
        // The running counter, not the deleted item's original priority, is compared: with 1, 2,
        // 5, 6 and 2 deleted, 5 becomes 2 and 6 becomes 3.
        for (UserCategoryItemView view : getUserCategoryItemView(item.getUser_category_uuid())) {
            if (view.getPriority() > priority) {
                UserCategoryItem next = new UserCategoryItem();
                next.setUUID(view.getUuid());
                next.setUser_category_uuid(view.getUser_category_uuid());
                // Post-increment: this item takes the current value, and the next one is compared
                // against one more.
                next.setPriority(priority++);
                editUserCategoryItemPriority(next);
            }
        }
    }

    private ContentValues getSyncValues(int changeType) {
        ContentValues values = new ContentValues();
        // Built once per stamp call, so every row a bulk stamp touches gets the same provider,
        // device name and time.
        values.put(CHANGE_PRIVIDER_ID, Lookup.getPrefSetting().getProviderID());
        values.put(CHANGE_PRIVIDER_NAME, Utility.getDeviceName());
        values.put(CHANGE_DATE, Long.toString(Utility.getTimeUTC()));
        // change_type is the only int here; the time goes in as decimal text.
        values.put(CHANGE_TYPE, changeType);
        return values;
    }

    /**
     * Rows already marked TYPE_DEL keep their mark.
     */
    private void setSyncData(String uuid, int changeType) {
        // The where clause skips rows already marked deleted entirely, so their date and provider
        // are kept too and clearDBInMonth ages them from the moment of deletion.
        update(getSyncValues(changeType), UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                uuid, Integer.toString(TYPE_DEL));
    }

    private void setSyncDataUserCategory(String userCategoryUUID) {
        // Stamps every live item of the category as updated after a bulk change, including rows
        // the change left as they were.
        update(getSyncValues(TYPE_UPD), USER_CATEGORY_UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL,
                userCategoryUUID, Integer.toString(TYPE_DEL));
    }

    private void setSyncDataPackList(String pack_list_uuid) {
        // The same for every live item under the pack list's live user categories.
        update(getSyncValues(TYPE_UPD), IN_PACK_LIST + AND + CHANGE_TYPE + NOT_EQUAL,
                pack_list_uuid, Integer.toString(TYPE_DEL));
    }
}
