/*
 * Fetches items through getUserCategoryItemViewForSendPackList and returns them as view models.
 * The category UUID is passed straight to that query, and the result goes through the same list
 * conversion the other load actions here use.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryItemForSendPackListAction {

    private final String categoryUUID;

    public LoadUserCategoryItemForSendPackListAction(String categoryUUID) {
        this.categoryUUID = categoryUUID;
    }

    public List<UserCategoryItemModel> getListItems() {

        List<UserCategoryItemView> userCategoryItemViewList =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewForSendPackList(categoryUUID);

        return Lookup.getUserCategoryItemService()
                .convertListToViewModel(userCategoryItemViewList);
    }
}
