package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.UserCategoryItem;

import java.util.List;

/**
 * interface for repository to {@link CategoryItem}.
 * <p>extend basic repository interface.</p>
 * <ap>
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
public interface CategoryItemRepository<CategoryItem> extends Repository<CategoryItem> {

    /**
     * Get {@link List} of {@link CategoryItemView.class}s
     * for specified category.
     * <p> can return empty list.</p>
     *
     * @param categoryUUID {@link Category.class} uuid
     * @return list of category item views
     */
    List<CategoryItemView> getCategoryItemListView(String categoryUUID);

    /**
     * Get {@link List} of {@link String} images
     *
     * @param categoryUUID {@link Category.class} uuid
     * @return list of {@link String} images
     */
    List<String> getListImagesCategory(String categoryUUID);

    /**
     * check for existing of specified category item.
     *
     * @param uuid {@link CategoryItem.class} uuid
     * @return true if exist
     */
    boolean existItem(String uuid);

    /**
     * Get {@link List} of {@link String} images from base list
     *
     * @return list of {@link String} images
     */
    List<String> getBaseListImages();

    /**
     * Get {@link List} of {@link CategoryItem.class}s  from base list
     *
     * @return list of {@link CategoryItem.class}s
     */
    List<CategoryItem> getCategoryItemList();

    /**
     * check for existing of specified category item name.
     *
     * @param name {@link String} category item name
     * @return {@link String} name of the category containing the item, or null
     */
    String existNameItem(String name);

    /**
     * check for existing of specified category item image.
     *
     * @param image {@link String} image uuid
     * @return true if exist
     */
    boolean isImages(String image);

    /**
     * Get {@link CategoryItemView.class} from base list
     *
     * @param itemUUID {@link String} uuid
     * @return {@link CategoryItemView.class}
     */
    CategoryItemView getCategoryItemView(String itemUUID);

    /**
     * Get {@link List} of {@link CategoryItem.class}s for sync
     *
     * @return list of {@link CategoryItem.class}s
     */
    List loadCategoryItemsForSync();

    /**
     * Get {@link List} of {@link CategoryItem.class}s for sync
     *
     * @param categoryUUID {@link String} uuid
     * @return list of {@link CategoryItem.class}s
     */
    List loadCategoryItemsForSync(final String categoryUUID);

    /**
     * Get {@link List} of {@link CategoryItemView.class}s from base list
     *
     * @return list of {@link CategoryItemView.class}s
     */
    List<CategoryItemView> getCategoryItemViewAll();

    /**
     * Get {@link List} of {@link CategoryItemView.class}s for export
     *
     * @param categoryUUID {@link String} uuid
     * @return list of {@link CategoryItemView.class}s
     */
    List<CategoryItemView> getCategoryItemForExport(String categoryUUID);

    /**
     * Create category item from specified {@link UserCategoryItem}.
     *
     * @param uuidCategory {@link String} category uuid
     * @param localItem    {@link UserCategoryItem.class}
     * @return {@link CategoryItem}
     */
    CategoryItem createCategoryItem(UserCategoryItem localItem, String uuidCategory);

    /**
     * Create specified {@link CategoryItem}
     *
     * @param base {@link CategoryItem.class}
     * @return uuid of created item
     */
    String createCategoryItem(CategoryItem base);

    /**
     * Save specified {@link CategoryItem}
     *
     * @param item {@link CategoryItem.class}
     */
    void saveCategoryItem(Object item);

    /**
     * Edit specified category item by {@link UserCategoryItem}
     *
     * @param item {@link UserCategoryItem.class}
     */
    void editCategoryItem(UserCategoryItem item);

    /**
     * Edit specified category item by {@link CategoryItem.class}
     *
     * @param base {@link CategoryItem.class}
     */
    void editCategoryItem(Object base);

    /**
     * Edit specified category item by {@link CategoryItem.class} only priority
     *
     * @param base {@link CategoryItem.class}
     */
    void editCategoryItemPriority(Object base);

    /**
     * Delete category item by uuid
     *
     * @param uuid {@link String} category item uuid
     */
    void deleteCategoryItem(String uuid);

    /**
     * Delete {@link List}  of {@link CategoryItem.class}
     *
     * @param caseList list of {@link CategoryItem.class}
     */
    void multiDeleteCategoryItem(List<CategoryItem> caseList);

    /**
     * Delete category items marked as deleted before specified time.
     *
     * @param timeMillis unix time
     */
    void clearDBInMonth(long timeMillis);

    /**
     * Set sort state base list items into alphabet
     */
    void setSortBaseListAlphabet();

    /**
     * Set sync data with specified change type for category item
     */
    void setSyncDataCategoryItem(String uuid, int type);

    /**
     * close {@link SQLiteDatabase} connection
     */
    void closeDataBaseHelper();

    /**
     * Auto correct item priority.
     *
     * @param uuid
     */
    void orderPriorityForDelete(String uuid);

}
