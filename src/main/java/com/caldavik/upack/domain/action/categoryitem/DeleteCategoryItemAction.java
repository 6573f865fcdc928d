/*
 * Deletes a category item by its UUID, removes the user category item links that point to it, and
 * posts a DeleteCategoryItemEvent that carries no payload.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryitemevent.DeleteCategoryItemEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class DeleteCategoryItemAction extends BaseAction {

    private final CategoryItemModel categoryItemModel;

    public DeleteCategoryItemAction(CategoryItemModel categoryItemModel) {
        this.categoryItemModel = categoryItemModel;
    }

    public void onAction() {
        Lookup.getCategoryItemRepository().deleteCategoryItem(categoryItemModel.getUUID());
        // Links are cleared by the same UUID, so no user item keeps referring to the removed base
        // item.
        Lookup.getUserCategoryItemRepository().deleteLinkOnCategoryItem(categoryItemModel.getUUID());
        EventBus.getDefault().post(new DeleteCategoryItemEvent());
    }

}
