/*
 * Stores and queries base-list category items through Cupboard and raw SQL on the helper from
 * Lookup, reading through CategoryItemView filtered by the locale captured at construction and
 * writing to the CategoryItem table. Every insert, edit and delete path ends in
 * setSyncDataCategoryItem, which stamps provider, device, UTC time, change type and replication id
 * onto the row. Deletion is a mark only: deleteCategoryItem renumbers siblings and sets change
 * type 3, and clearDBInMonth later removes rows so marked. Priorities within a category are kept
 * as a run: new items get the current maximum plus one, a delete shifts later items down, and the
 * alphabetical sort rewrites every priority as a list index.
 */
package com.caldavik.upack.data.repos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.baselist.SortChildAlphabet;
import com.caldavik.upack.view.adapter.baselist.SortGroupAlphabet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.QueryResultIterable;

/**
 * Class implements interface {@link CategoryItemRepository}
 * <p>the main task - output category item information</p>
 * <ap>
 * {@link #getEntityClass()}
 * {@link #getCategoryItemListView(String)}
 * {@link #getListImagesCategory(String)}
 * {@link #existItem(String)}
 * {@link #getBaseListImages()}
 * {@link #getCategoryItemList()}
 * {@link #existNameItem(String)}
 * {@link #isImages(String)}
 * {@link #getCategoryItemView(String)}
 * {@link #loadCategoryItemsForSync()}
 * {@link #getCategoryItemViewAll()}
 * {@link #getCategoryItemForExport(String)}
 * {@link #loadCategoryItemsForSync(String)}
 * {@link #createCategoryItem(UserCategoryItem, String)}
 * {@link #createCategoryItem(Object)}
 * {@link #saveCategoryItem(Object)}
 * {@link #editCategoryItem(UserCategoryItem)}
 * {@link #editCategoryItem(Object)}
 * {@link #editCategoryItemPriority(Object)}
 * {@link #deleteCategoryItem(String)}
 * {@link #multiDeleteCategoryItem(List)}
 * {@link #clearDBInMonth(long)}
 * {@link #setSortBaseListAlphabet()}
 * {@link #setSyncDataCategoryItem(String, int)}
 * {@link #closeDataBaseHelper()}
 * {@link #orderPriorityForDelete(String)}
 * </ap>
 */
public class CategoryItemRepositoryBean extends AbstractRepository implements CategoryItemRepository {

    /**
     * Read once in the constructor, so a locale changed in preferences afterwards is not seen by
     * this instance; every view query here filters by it.
     */
    private String locale;

    public CategoryItemRepositoryBean(final Context context) {
        locale = Lookup.getPrefSetting().getLocale();
    }

    public static final String UUID = "uuid";
    public static final String NAME = "name";
    public static final String ORIG_NAME = "orig_name";
    public static final String COMMENT = "comment";
    public static final String IMAGE = "image";
    public static final String CATEGORY_UUID = "category_uuid";

    private static final String REPLICATION_ID = "replication_id";
    private static final String PRIORITY = "priority";
    private static final String CHANGE_DATE = "change_date";
    private static final String CHANGE_TYPE = "change_type";
    private static final String CHANGE_PROVIDER_ID = "change_provider_id";
    private static final String CHANGE_PROVIDER_NAME = "change_provider_name";
    private static final String LOCALE = "locale";

    /**
     * Selection fragments joined by concatenation, e.g. CATEGORY_UUID + EQUAL + AND + LOCALE +
     * EQUAL gives "category_uuid = ?  and locale = ? ", whose two placeholders take the arguments
     * in the order given.
     */
    private static final String EQUAL = " = ? ";
    private static final String LESS = " < ? ";
    private static final String AND = " and ";
    private static final String NOT_EQUAL = " <> ? ";

    /**
     * Values written to change_type: inserts write 1, edits 2 and deletes 3; 0 is public for other
     * classes to use.
     */
    public static final int TYPE_SYNC = 0;
    private static final int TYPE_INS = 1;
    private static final int TYPE_UPD = 2;
    private static final int TYPE_DEL = 3;

    @Override
    public Class getEntityClass() {
        return CategoryItem.class;
    }

    public List<CategoryItemView> getCategoryItemListView(final String uuidCategory) {
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        final List<CategoryItemView> result = new ArrayList<>();

        QueryResultIterable<CategoryItemView> entries = null;

        try {
            // The category uuid is bound before the locale because that is the order of the
            // placeholders in the selection.
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class)
                    .withSelection(CATEGORY_UUID + EQUAL + AND + LOCALE + EQUAL, uuidCategory, locale)
                    .query();
            // Rows are copied out before the finally block closes the iterable and its cursor; a
            // category with no rows in this locale gives an empty list.
            for (final CategoryItemView entry : entries) {
                result.add(entry);
            }
        } finally {
            if (entries != null) {
                entries.close();
            }
        }
        return result;
    }

    public void saveCategoryItem(final Object item) {
        super.save(item);
        // The item is saved first so that the row exists when the sync update looks it up by uuid;
        // unlike createCategoryItem, the priority is kept as given. Any argument other than a
        // CategoryItem fails at the cast.
        setSyncDataCategoryItem(((CategoryItem) item).getUUID(), TYPE_INS);
    }

    public boolean existItem(final String uuidItem) {
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        QueryResultIterable<CategoryItemView> entries = null;
        try {
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class).withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, uuidItem, locale).query();
            final Cursor entryCursor = entries.getCursor();

            // The result is taken inside try, and the finally block still closes the iterable
            // before the boolean is returned.
            return entryCursor.getCount() != 0;
        } finally {
            if (entries != null) {
                entries.close();
            }
        }
    }

    public List<String> getListImagesCategory(final String uuidCategory) {

        final List<String> result = new ArrayList<>();

        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        QueryResultIterable<CategoryItemView> entries = null;
        try {
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class)
                    .withSelection(CATEGORY_UUID + EQUAL + AND + LOCALE + EQUAL, uuidCategory, locale)
                    .query();

            for (final CategoryItemView entry : entries) {
                // Items without an image are skipped, so the list can be shorter than the item
                // count.
                if (entry.getImage() != null) {
                    result.add(entry.getImage());
                }
            }
        } finally {
            if (entries != null) {
                entries.close();
            }
        }

        return result;
    }

    public String existNameItem(final String name) {
        String result = null;

        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        // Joins categories and items in the current locale and matches the item name exactly,
        // returning the name of the first category found, e.g. an item "Socks" in a category
        // "Clothes" gives "Clothes"; null when no item has that name.
        final Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(
                "select c.name as name " +
                        "from categoryView c, " +
                        "     categoryItemView i where c.uuid = i.category_uuid and c.locale = ? " +
                        "and c.locale = i.locale and i.name = ?"
                , new String[]{locale, name});
        try {

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = cursor.getString(cursor.getColumnIndex(NAME));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public void deleteCategoryItem(final String uuid) {
        // Siblings are renumbered before the mark: after setSyncDataCategoryItem sets change type
        // 3 the row no longer takes sync updates, including those issued while the renumbering
        // edits items.
        orderPriorityForDelete(uuid);
        setSyncDataCategoryItem(uuid, TYPE_DEL);
    }

    public List<CategoryItemView> getCategoryItemViewAll() {

        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        final List<CategoryItemView> result = new ArrayList<>();

        QueryResultIterable<CategoryItemView> entries = null;
        try {
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class).withSelection(LOCALE + EQUAL, locale).query();

            for (final CategoryItemView entry : entries) {
                result.add(entry);
            }
        } finally {
            if (entries != null) {
                entries.close();
            }
        }
        return result;
    }

    public void multiDeleteCategoryItem(final List caseList) {
        // Each item is marked deleted and its user-list links are removed through the user
        // category item repository; the priorities of the remaining items are not renumbered here.
        for (final CategoryItem _case : (List<CategoryItem>) caseList) {
            setSyncDataCategoryItem(_case.getUUID(), TYPE_DEL);
            Lookup.getUserCategoryItemRepository()
                    .deleteLinkOnCategoryItem(_case.getUUID());
        }
    }

    @Override
    public boolean isImages(String image) {
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        QueryResultIterable<CategoryItemView> entries = null;
        try {
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class).withSelection(IMAGE + EQUAL + AND + LOCALE + EQUAL, image, locale).query();
            final Cursor entryCursor = entries.getCursor();

            return entryCursor.getCount() != 0;
        } finally {
            if (entries != null) {
                entries.close();
            }
        }
    }

    public void editCategoryItem(final UserCategoryItem item) {
        final ContentValues cv = new ContentValues();
        // The user item refers to a user category, so the base category uuid is looked up through
        // it; the update targets the base row named by getCategory_item_uuid, not the user item's
        // own uuid.
        UserCategoryView category = Lookup.getUserCategoryRepository().getUserCategory(item.getUser_category_uuid());
        cv.put(CATEGORY_UUID, category.getCategory_uuid());
        cv.put(NAME, item.getName());
        cv.put(ORIG_NAME, item.getOrig_name());
        cv.put(IMAGE, item.getImage());
        cv.put(COMMENT, item.getComment());
        cv.put(PRIORITY, item.getPriority());
        update(cv, UUID + EQUAL, item.getCategory_item_uuid());

        setSyncDataCategoryItem(item.getCategory_item_uuid(), TYPE_UPD);
    }

    public void editCategoryItem(final Object item) {
        final ContentValues cv = new ContentValues();
        // Writes the editable columns of the passed CategoryItem onto its row and then marks it as
        // updated; orderPriorityForDelete also saves each shifted item through here.
        CategoryItem _item = (CategoryItem) item;
        cv.put(CATEGORY_UUID, _item.getCategory_uuid());
        cv.put(NAME, _item.getName());
        cv.put(ORIG_NAME, _item.getOrig_name());
        cv.put(IMAGE, _item.getImage());
        cv.put(COMMENT, _item.getComment());
        cv.put(PRIORITY, _item.getPriority());

        update(cv, UUID + EQUAL, _item.getUUID());

        setSyncDataCategoryItem(_item.getUUID(), TYPE_UPD);
    }

    public void editCategoryItemPriority(final Object item) {
        final ContentValues cv = new ContentValues();
        CategoryItem _item = (CategoryItem) item;
        // Only category and priority are written, which is all the alphabetical sort changes.
        cv.put(CATEGORY_UUID, _item.getCategory_uuid());
        cv.put(PRIORITY, _item.getPriority());
        update(cv, UUID + EQUAL, _item.getUUID());
        setSyncDataCategoryItem(_item.getUUID(), TYPE_UPD);
    }

    public void clearDBInMonth(long currentTime) {
        // Physically removes only rows marked deleted whose change date is below the given time;
        // inserted or updated rows stay regardless of age.
        delete(CHANGE_DATE + LESS + AND + CHANGE_TYPE + EQUAL, Long.toString(currentTime), Integer.toString(TYPE_DEL));
    }

    public List loadCategoryItemsForSync(final String uuid) {
        // No change type filter, so rows marked deleted are included along with live ones.
        return list(CATEGORY_UUID + EQUAL, uuid);
    }

    public List loadCategoryItemsForSync() {
        return list();
    }

    public List<CategoryItem> getCategoryItemList() {
        // Reads the CategoryItem table directly, so unlike the view queries it is not limited to
        // the current locale; only rows marked deleted are left out.
        return list(CHANGE_TYPE + NOT_EQUAL, Integer.toString(TYPE_DEL));
    }

    public CategoryItemView getCategoryItemView(final String uuid) {
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();
        // Returns the first matching view row for this locale, or null when none matches.
        return CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                .query(CategoryItemView.class)
                .withSelection(UUID + EQUAL + AND + LOCALE + EQUAL, uuid, locale)
                .get();
    }

    public void setSyncDataCategoryItem(final String uuid, final int type) {
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();
        final String id = Lookup.getPrefSetting().getProviderID();

        final ContentValues cv = new ContentValues();
        cv.put(CHANGE_PROVIDER_ID, id);
        cv.put(CHANGE_PROVIDER_NAME, Utility.getDeviceName());
        cv.put(CHANGE_DATE, Long.toString(Utility.getTimeUTC()));
        cv.put(CHANGE_TYPE, type);
        // The replication id is derived from the row as it was before this update, see
        // getBaseReplicationId.
        cv.put(REPLICATION_ID, getBaseReplicationId(uuid));

        // The change_type <> 3 condition freezes a row once it is marked deleted: later calls for
        // that uuid, with any type, match nothing and leave its change date and type unchanged.
        CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                .update(CategoryItem.class, cv,
                        UUID + EQUAL + AND + CHANGE_TYPE + NOT_EQUAL, uuid, Integer.toString(TYPE_DEL));
    }

    public CategoryItem createCategoryItem(final UserCategoryItem userItem, final String categoryUUID) {
        // Every field is copied from the user item, but the copied priority is replaced by
        // createCategoryItem(Object). The returned object is the same instance that was saved.
        final CategoryItem item = new CategoryItem();
        item.setCategory_uuid(categoryUUID);
        item.setName(userItem.getName());
        item.setOrig_name(userItem.getOrig_name());
        item.setImage(userItem.getImage());
        item.setComment(userItem.getComment());
        item.setPriority(userItem.getPriority());
        createCategoryItem(item);
        return item;
    }

    public String createCategoryItem(final Object base) {
        final CategoryItem item = (CategoryItem) base;
        // The new item goes to the end of its category, e.g. siblings with priorities 0, 1 and 2
        // put it at 3; this value overrides any priority set on the item.
        item.setPriority(getMaxPriorityCategoryItem(item) + 1);
        super.save(item);
        setSyncDataCategoryItem(item.getUUID(), TYPE_INS);
        return item.getUUID();
    }

    public void setSortBaseListAlphabet() {

        // Categories are sorted into alphabetical order first, then each one's position is written
        // as its priority and its items are sorted the same way.
        final List<CategoryModel> list = convertCategoryViewToModel(Lookup.getCategoryRepository().getCategories());

        Collections.sort(list, new SortGroupAlphabet());

        for (CategoryModel model : list) {
            // The priority becomes the position in the sorted list, e.g. the third category
            // alphabetically gets 2.
            model.setPriority(list.indexOf(model));
            final Category category = Lookup.getCategoryService().convertFromModel(model);
            Lookup.getCategoryRepository().editCategoryPriority(category);
            setSortItemsAlphabet(category.getUUID());
        }
    }

    public void orderPriorityForDelete(String uuid) {

        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        // The item must exist, since its category and priority are read straight from it.
        final CategoryItem item = (CategoryItem) get(uuid);
        String categoryUUID = item.getCategory_uuid();
        int currentPriority = item.getPriority();
        // key starts at the removed item's priority and grows by one for each later item, so
        // priorities 0, 1, 2, 3 with 1 removed become 0, 2→1, 3→2; the removed row keeps its own
        // priority.
        int key = currentPriority;
        QueryResultIterable<CategoryItemView> entries = null;
        try {
            // Ordering by priority is what makes the sequential renumbering keep the items'
            // relative order.
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class)
                    .withSelection(CATEGORY_UUID + EQUAL + AND + LOCALE + EQUAL, categoryUUID, locale)
                    .orderBy(PRIORITY).query();

            for (CategoryItemView entry : entries) {
                if (entry.getPriority() > currentPriority) {

                    final CategoryItem itemEntry = (CategoryItem) get(entry.getUuid());
                    itemEntry.setPriority(key);
                    editCategoryItem(itemEntry);
                    key++;
                }
            }
        } finally {
            if (entries != null) {
                entries.close();
            }
        }
    }

    public List<CategoryItemView> getCategoryItemForExport(String uuidCategory) {
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        final List<CategoryItemView> result = new ArrayList<>();

        QueryResultIterable<CategoryItemView> entries = null;
        try {
            // Uses the same selection as getCategoryItemListView: every item of the category in
            // the current locale.
            entries = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                    .query(CategoryItemView.class).withSelection(CATEGORY_UUID + EQUAL + AND + LOCALE + EQUAL, uuidCategory, locale).query();
            for (final CategoryItemView entry : entries) {
                result.add(entry);
            }
        } finally {
            if (entries != null) {
                entries.close();
            }
        }
        return result;
    }

    public List<String> getBaseListImages(){

        final List<String> result = new ArrayList<>();
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        // Reads the table rather than the view, so images from every locale are returned, minus
        // those of rows marked deleted; duplicates are kept.
        Cursor cursor = mDbHelper.getWritableDatabase().rawQuery("select image from CategoryItem where " +
                "image is not null and change_type <> ?", new String[]{Integer.toString(TYPE_DEL)});

        try {

            while (cursor.moveToNext()) {
                String image = cursor.getString(cursor.getColumnIndex(IMAGE));
                if (image != null){
                    result.add(image);
                }

            }
        } finally {
            cursor.close();
        }

        return result;
    }

    public void closeDataBaseHelper() {
        // Closes the helper that Lookup hands to every method here; later calls reopen the
        // database through getWritableDatabase.
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();
        mDbHelper.close();
    }

    private String getBaseReplicationId(String uuid) {
        final CategoryItem category = (CategoryItem) get(uuid);
        // A stored replication id equal to the fixed constant string is kept; in every other case,
        // including a missing row or a null id, the item's own uuid is written as the replication
        // id.
        return category != null &&
                category.getReplication_id() != null &&
                category.getReplication_id().equals("00000000-0000-0000-0000-000000000000") ? "00000000-0000-0000-0000-000000000000" : uuid;
    }

    private List<CategoryModel> convertCategoryViewToModel(List<CategoryView> list) {
        final List<CategoryModel> base = new ArrayList<>();
        for (final CategoryView entry : list) {
            base.add(Lookup.getCategoryService().convertToViewModel(entry));
        }
        return base;
    }

    private void setSortItemsAlphabet(String categoryUUID) {
        // Goes through the repository from Lookup rather than this instance, so the items are read
        // from the view with that repository's own locale.
        List<CategoryItemModel> list = convertCategoryItemViewToModel(Lookup.getCategoryItemRepository().getCategoryItemListView(categoryUUID));
        Collections.sort(list, new SortChildAlphabet());

        for (CategoryItemModel model : list) {
            // The same index scheme as for categories: the first item alphabetically gets 0, the
            // next 1, and so on.
            model.setPriority(list.indexOf(model));

            final CategoryItem item = Lookup.getCategoryItemService().convertFromModel(model);
            Lookup.getCategoryItemRepository().editCategoryItemPriority(item);

        }
    }

    private List<CategoryItemModel> convertCategoryItemViewToModel(List<CategoryItemView> list) {
        final List<CategoryItemModel> base = new ArrayList<>();
        for (final CategoryItemView entry : list) {
            base.add(Lookup.getCategoryItemService().convertToViewModel(entry));
        }
        return base;
    }

    private int getMaxPriorityCategoryItem(CategoryItem item){
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        // An aggregate with no GROUP BY always returns one row, even for a category with no items
        // in this locale, where max(priority) is NULL.
        Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(
                "select max(priority) as priority " +
                        "from categoryItemView i " +
                        "where category_uuid = ? and locale = ?",
                new String[]{item.getCategory_uuid(), locale});
        // Stays 0 unless the cursor has a row, so getCount returning 0 makes the new item's
        // priority 1.
        int priority = 0;
        try {

            if (cursor.getCount() != 0) {

                cursor.moveToFirst();
                priority = cursor.getInt(cursor.getColumnIndex(PRIORITY));

            }
        } finally {
            cursor.close();
        }


        return priority;
    }
}
