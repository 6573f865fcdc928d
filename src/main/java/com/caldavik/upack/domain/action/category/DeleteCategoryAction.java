/*
 * Removes a category after clearing the references to its UUID held by user category items and
 * user categories, then posts a delete event.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryevent.DeleteCategoryEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class DeleteCategoryAction extends BaseAction {

    private final Category category;

    public DeleteCategoryAction(Category category) {
        this.category = category;
    }

    @Override
    public void onAction() {
        Lookup.getUserCategoryItemRepository().clearCategoryItemUUID(category.getUUID());
        Lookup.getUserCategoryRepository().clearCategoryUUID(category.getUUID());
        Lookup.getCategoryRepository().deleteCategory(category);
        // The event is built with no arguments, so listeners learn only that a deletion happened,
        // not which category it was.
        EventBus.getDefault().post(new DeleteCategoryEvent());
    }

}
