/*
 * Adds an item to a user category and, for the base list, first gives the category and the item
 * base-list records whose UUIDs they keep. The steps run in order: category link, then item link,
 * then the user item is created and an add event is posted with its view model.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateCategoryAndItemAction extends BaseAction {

    /**
     * When true, base-list records are created before the user item; when false, only the user
     * item is saved.
     */
    private final boolean isBaseList;
    private final UserCategoryItem userCategoryItem;
    private final UserCategory userCategory;


    public CreateCategoryAndItemAction(UserCategory userCategory,
                                       UserCategoryItem userCategoryItem, boolean isBaseList) {
        this.userCategory = userCategory;
        this.userCategoryItem = userCategoryItem;
        this.isBaseList = isBaseList;
    }

    @Override
    public void onAction() {
        // Both base-list steps finish before createUserCategoryItem, so the item saved there
        // already holds its base-list UUID.
        if (isBaseList) {
            createCategoryInBaseList();
            createCategoryItemInBaseList();
        }
        createUserCategoryItem();
    }

    private void createCategoryInBaseList() {
        // A null UUID means the category has no base-list record yet; a category that already has
        // one is left unchanged and not saved again.
        if (userCategory.getCategory_uuid() == null) {
            String uuid = Lookup.getUserCategoryRepository().saveInBaseList(userCategory);
            userCategory.setCategory_uuid(uuid);
            // The new UUID is written back through editUserCategory so the stored user category
            // keeps the link.
            Lookup.getUserCategoryRepository().editUserCategory(userCategory);
        }
    }

    private void createCategoryItemInBaseList() {
        // Unlike the category step, there is no null check here, so each call saves a base-list
        // item and sets the item's UUID to the returned value.
        String uuid = Lookup.getUserCategoryItemRepository().saveInBaseList(userCategoryItem);
        userCategoryItem.setCategory_item_uuid(uuid);
    }

    private void createUserCategoryItem() {
        Lookup.getUserCategoryItemRepository().createUserCategoryItem(userCategoryItem);
        UserCategoryItemModel userCategoryItemModel =
                Lookup.getUserCategoryItemService().convertToViewModel(userCategoryItem);
        EventBus.getDefault().post(new AddUserCategoryItemEvent(userCategoryItemModel));
    }

}
