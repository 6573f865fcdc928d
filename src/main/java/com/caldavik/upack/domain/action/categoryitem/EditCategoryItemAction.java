/*
 * Passes an edited category item straight to the repository to save the change; unlike creation,
 * it posts no event and does not re-sort the base list.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class EditCategoryItemAction extends BaseAction {

    private final CategoryItem categoryItem;

    public EditCategoryItemAction(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public void onAction() {
        Lookup.getCategoryItemRepository().editCategoryItem(categoryItem);
    }
}
