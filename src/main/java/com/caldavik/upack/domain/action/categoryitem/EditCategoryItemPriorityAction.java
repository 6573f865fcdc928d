/*
 * Stores a changed priority for one category item through the repository; it does not extend
 * BaseAction, so callers invoke editCategoryItemPriority directly.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.service.Lookup;

public class EditCategoryItemPriorityAction {

    private final CategoryItem categoryItem;

    public EditCategoryItemPriorityAction(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public void editCategoryItemPriority() {
        Lookup.getCategoryItemRepository().editCategoryItemPriority(categoryItem);
    }
}
