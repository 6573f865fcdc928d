/*
 * Converts a model to a persistence bean, saves it through the repository, then copies the bean's
 * UUID back onto the model.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class SaveCategoryItemAction {

    private final CategoryItemModel categoryItemModel;

    public SaveCategoryItemAction(CategoryItemModel categoryItemModel) {
        this.categoryItemModel = categoryItemModel;
    }

    public void save() {
        CategoryItem categoryItem = Lookup.getCategoryItemService().
                convertFromModel(categoryItemModel);
        Lookup.getCategoryItemRepository().saveCategoryItem(categoryItem);
        // Writing the UUID back lets the caller read the saved item's UUID from the same model it
        // passed in.
        categoryItemModel.setUUID(categoryItem.getUUID());
    }
}
