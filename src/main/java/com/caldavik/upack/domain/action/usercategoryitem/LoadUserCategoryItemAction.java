/*
 * Loads one user category's items as view models and returns them directly. Both query results go
 * through the same list conversion.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryItemAction {

    private final String userCategoryUUID;
    /**
     * Set once at construction, so an instance always runs the same query.
     */
    private final boolean isPacking;

    public LoadUserCategoryItemAction(String userCategoryUUID, boolean isPacking) {
        this.userCategoryUUID = userCategoryUUID;
        this.isPacking = isPacking;
    }

    public List<UserCategoryItemModel> getUserCategoryItemAction() {

        List<UserCategoryItemView> userCategoryItemViewList;

        // True selects getUserCategoryItemViewPacking, and false selects getUserCategoryItemView.
        if (isPacking) {
            userCategoryItemViewList = Lookup.getUserCategoryItemRepository()
                    .getUserCategoryItemViewPacking(userCategoryUUID);
        } else {
            userCategoryItemViewList = Lookup.getUserCategoryItemRepository()
                    .getUserCategoryItemView(userCategoryUUID);
        }

        return Lookup.getUserCategoryItemService()
                .convertListToViewModel(userCategoryItemViewList);
    }
}
