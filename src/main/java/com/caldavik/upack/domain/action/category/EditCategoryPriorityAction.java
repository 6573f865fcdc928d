/*
 * Passes a category to the repository's priority update; unlike the runnable actions, it runs on
 * the caller's thread and posts no event.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.service.Lookup;

public class EditCategoryPriorityAction {

    private final Category category;

    public EditCategoryPriorityAction(Category category) {
        this.category = category;
    }

    public void editCategoryPriority() {
        Lookup.getCategoryRepository().editCategoryPriority(category);
    }

}
