/*
 * Fetches one user category's items through the repository's getUserCategoryItemForExport query
 * and returns them as view models instead of posting an event. It differs from
 * LoadUserCategoryItemAction only in the repository method it calls.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryItemForExportAction {

    private final String userCategoryUUID;

    public LoadUserCategoryItemForExportAction(String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    public List<UserCategoryItemModel> getListItems() {

        List<UserCategoryItemView> userCategoryItemViewList =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemForExport(userCategoryUUID);

        return Lookup.getUserCategoryItemService()
                .convertListToViewModel(userCategoryItemViewList);
    }
}
