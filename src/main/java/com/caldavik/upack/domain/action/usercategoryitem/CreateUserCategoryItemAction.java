/*
 * Adds an item to a user category, optionally registers the category and the item in the base
 * list, and then announces the new item on the default EventBus. onAction runs the write step
 * before the event step. Because of that order, the posted model is converted from the bean only
 * after any base-list UUIDs are filled in and the item is created. The base-list helpers change
 * the passed-in beans in place, and callers can see those changes through getUserCategoryItem
 * afterwards.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateUserCategoryItemAction extends BaseAction {

    private final UserCategory userCategory;
    private final UserCategoryItem userCategoryItem;
    /**
     * When true, the item's user category is sorted alphabetically again after the insert.
     */
    private final boolean isSortAlphabet;
    private final boolean isBaseList;

    public CreateUserCategoryItemAction(UserCategory userCategory,
                                        UserCategoryItem userCategoryItem,
                                        boolean isSortAlphabet,
                                        boolean isBaseList) {
        this.userCategory = userCategory;
        this.userCategoryItem = userCategoryItem;
        this.isSortAlphabet = isSortAlphabet;
        this.isBaseList = isBaseList;
    }

    public UserCategoryItem getUserCategoryItem() {
        return userCategoryItem;
    }

    @Override
    public void onAction() {
        createUserCategoryItem();
        sendEventBusEditItem();
    }

    private void createUserCategoryItem() {

        // For base list
        if (isBaseList) {
            // The category is handled before the item. Each step is skipped when its bean already
            // carries the matching base-list UUID.
            createCategoryInBaseList();
            createItemInBaseList();
        }

        // For all lists
        createUserCategoryItemRepo();
    }

    private void createCategoryInBaseList() {

        // A null category_uuid means the category is not yet in the base list. The new UUID is
        // written back to the bean and stored with editUserCategory, so the user category keeps
        // the link.
        if (userCategory.getCategory_uuid() == null) {
            String categoryUUID = Lookup.getUserCategoryRepository().saveInBaseList(userCategory);
            userCategory.setCategory_uuid(categoryUUID);
            Lookup.getUserCategoryRepository().editUserCategory(userCategory);
        }
    }

    private void createItemInBaseList() {

        // Unlike the category, the item's new category_item_uuid is only set on the bean here. It
        // reaches storage through the later createUserCategoryItem call, which receives this same
        // bean.
        if (userCategoryItem.getCategory_item_uuid() == null) {
            String itemUUID = Lookup.getUserCategoryItemRepository().saveInBaseList(userCategoryItem);
            userCategoryItem.setCategory_item_uuid(itemUUID);
        }
    }

    private void createUserCategoryItemRepo() {

        Lookup.getUserCategoryItemRepository().createUserCategoryItem(userCategoryItem);

        // Set sort parameter
        if (isSortAlphabet) {
            // Sorting is keyed by the item's user_category_uuid, so it covers the whole category
            // the item was added to. It runs after the insert, so the new item is part of the
            // sort.
            Lookup.getUserCategoryItemRepository().setSortUserCategoryItemsAlphabet(
                    userCategoryItem.getUser_category_uuid());
        }
    }

    private void sendEventBusEditItem() {

        // The conversion happens after all writes, so the event carries any UUIDs assigned during
        // creation.
        UserCategoryItemModel model = Lookup.getUserCategoryItemService()
                .convertToViewModel(userCategoryItem);
        EventBus.getDefault().post(new AddUserCategoryItemEvent(model));
    }
}
