/*
 * Deletes a user category item and posts a DeleteUserCategoryItemEvent. For the base list, it
 * first deletes the linked base-list category item by the model's category item UUID, and then
 * deletes the user item by its own UUID. The event carries no payload, so it does not say which
 * item was removed.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class DeleteUserCategoryItemAction extends BaseAction {

    private final UserCategoryItemModel userCategoryItemModel;
    private final boolean isBaseList;

    public DeleteUserCategoryItemAction(UserCategoryItemModel userCategoryItemModel, boolean isBaseList) {
        this.userCategoryItemModel = userCategoryItemModel;
        this.isBaseList = isBaseList;
    }

    @Override
    public void onAction() {

        // For base list
        if (isBaseList) {
            // Only the base-list path touches the shared category item. Other lists remove just
            // their own user item.
            Lookup.getCategoryItemRepository().deleteCategoryItem(
                    userCategoryItemModel.getCategoryItemUUID());
        }

        // For all list
        Lookup.getUserCategoryItemRepository().deleteUserCategoryItem(
                userCategoryItemModel.getUUID());

        EventBus.getDefault().post(new DeleteUserCategoryItemEvent());
    }
}
