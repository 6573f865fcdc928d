/*
 * Loads one user category item view by its UUID and returns it as a view model instead of posting
 * an event. Because it starts from a view, not a bean, it uses convertViewToViewModel rather than
 * the convertToViewModel that the create and edit actions use.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class GetUserCategoryItemAction {

    private final String userCategoryItemUUID;

    public GetUserCategoryItemAction(String userCategoryItemUUID) {
        this.userCategoryItemUUID = userCategoryItemUUID;
    }

    public UserCategoryItemModel get() {

        UserCategoryItemView userCategoryItemView = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItem(userCategoryItemUUID);

        return Lookup.getUserCategoryItemService().convertViewToViewModel(userCategoryItemView);
    }
}
