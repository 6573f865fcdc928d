/*
 * Stores a user category item's priority by handing the whole bean to the repository's
 * editUserCategoryItemPriority. It is not a BaseAction and posts no event, so callers invoke the
 * method directly.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.service.Lookup;

public class EditUserCategoryItemPriorityAction {

    private final UserCategoryItem userCategoryItem;

    public EditUserCategoryItemPriorityAction(UserCategoryItem userCategoryItem) {
        this.userCategoryItem = userCategoryItem;
    }

    public void editUserCategoryItemPriority() {
        Lookup.getUserCategoryItemRepository().editUserCategoryItemPriority(userCategoryItem);
    }
}
