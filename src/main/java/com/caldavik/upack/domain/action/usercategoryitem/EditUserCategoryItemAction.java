/*
 * Saves edits to a user category item and posts an EditUserCategoryItemEvent with the resulting
 * view model. For the base list, it first makes sure the category has a base-list UUID. It then
 * either creates the base-list item, when the item has none, or updates the existing base-list
 * category item. The user item itself is updated only after that, so the write includes any
 * category_item_uuid that was just assigned.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class EditUserCategoryItemAction extends BaseAction {

    private final UserCategory userCategory;
    private final UserCategoryItem userCategoryItem;
    private final boolean isBaseList;

    public EditUserCategoryItemAction(UserCategory userCategory,
                                      UserCategoryItem userCategoryItem,
                                      boolean isBaseList) {
        this.userCategory = userCategory;
        this.userCategoryItem = userCategoryItem;
        this.isBaseList = isBaseList;
    }

    @Override
    public void onAction() {
        editUserCategoryItem();
        sendEventBusEditItem();
    }

    private void editUserCategoryItem() {

        // For base list
        if (isBaseList) {
            // The rule is the same as on creation. A category without a category_uuid is saved to
            // the base list, and the new UUID is stored on the user category.
            createCategoryInBaseList();
            editItemInBaseList();
        }

        // For all lists
        editUserCategoryItemRepo();
    }

    private void createCategoryInBaseList() {

        if (userCategory.getCategory_uuid() == null) {
            String categoryUUID = Lookup.getUserCategoryRepository().saveInBaseList(userCategory);
            userCategory.setCategory_uuid(categoryUUID);
            Lookup.getUserCategoryRepository().editUserCategory(userCategory);
        }
    }

    private void editItemInBaseList() {

        // An item never saved to the base list gets one now, so the edit becomes a base-list
        // creation. Otherwise, the existing base-list entry is updated from the same bean.
        if (userCategoryItem.getCategory_item_uuid() == null) {
            String itemUUID = Lookup.getUserCategoryItemRepository().saveInBaseList(userCategoryItem);
            userCategoryItem.setCategory_item_uuid(itemUUID);
        } else {
            Lookup.getCategoryItemRepository().editCategoryItem(userCategoryItem);
        }
    }

    private void editUserCategoryItemRepo() {
        Lookup.getUserCategoryItemRepository().editUserCategoryItem(userCategoryItem);
    }

    private void sendEventBusEditItem() {

        // The conversion happens after the writes, so the event reflects the final bean, including
        // any new category_item_uuid.
        UserCategoryItemModel model = Lookup.getUserCategoryItemService()
                .convertToViewModel(userCategoryItem);
        EventBus.getDefault().post(new EditUserCategoryItemEvent(model));
    }
}
