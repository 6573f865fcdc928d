/*
 * Declares the category-item operations: conversions between the db beans CategoryItem and
 * CategoryItemView and CategoryItemModel, lookups by UUID, creation, edits, deletes, loads for
 * export or sync, and sorting. Several methods, such as loadList and loadBaseListSearch, return
 * void, so a caller gets no result from those calls directly.
 */
package com.caldavik.upack.domain.facade;

import android.content.Context;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

public interface CategoryItemService {
    CategoryItem convertFromModel(CategoryItemModel model);
    List<CategoryItemModel> convertListToViewModel(List<CategoryItemView> beans);

    List<String> getListImagesCategory(String categoryUUID);

    CategoryItemModel getCategoryItem(String categoryItemUUID);
    List<CategoryItemModel> getCategoryItemModel(String categoryUUID);

    void saveCategoryItem(CategoryItemModel model);
    void newCategoryItem(CategoryItemModel model);

    void editCategoryItem(CategoryItemModel model);
    void editCategoryItemPriority(CategoryItemModel model);

    /**
     * Both delete forms need an Android Context besides the model or models.
     */
    void deleteCategoryItem(Context context, CategoryItemModel model);
    void multiDeleteCategoryItem(Context context, List<CategoryItemModel> models);

    void loadList(String categoryUUID, int typeSort);
    void loadBaseListSearch();

    /**
     * Returns a String rather than a boolean, so callers get whatever value the implementation
     * chooses, not a yes or no.
     */
    String existNameItem(String s);

    List<String> getBaseListImages();

    boolean existCategoryItem(String uuid);
    /**
     * The single-item conversion yields a CategoryItemView, while the list form yields
     * CategoryItem beans, so the two produce different bean types.
     */
    CategoryItemView convertToPersistenceModel(CategoryItemModel ci);
    List<CategoryItem> convertListToPersistenceModel(List<CategoryItemModel> models);
    List<CategoryItemModel> loadCategoryItemForExport(String uuid);

    /**
     * Overloaded: one takes no argument, the other narrows by a category UUID string.
     */
    List<CategoryItem> loadCategoryItemForSync();
    List<CategoryItem> loadCategoryItemForSync(String category_uuid);
    /**
     * Overloaded on the bean type, so the argument's static type decides which conversion is
     * called.
     */
    CategoryItemModel convertToViewModel(CategoryItem cb);
    CategoryItemModel convertToViewModel(CategoryItemView civ);

    void setSortBaseListAlphabet(boolean alfTab);

    void createCategoryItemForBaseSearch(UserCategoryItemModel m);
}
