/*
 * Loads one pack list's UserCategoryView rows for sending, passing isPackList through to the
 * repository query. The rows are converted with the service's view-specific converter rather than
 * the shared list converter the other load actions use.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryViewForSendAction {

    private final String packListUUID;
    private final boolean isPackList;

    public LoadUserCategoryViewForSendAction(final String packListUUID, final boolean isPackList) {
        this.packListUUID = packListUUID;
        this.isPackList = isPackList;
    }

    public List<UserCategoryModel> getUserCategoryViews() {
        final List<UserCategoryView> userCategoryViews =
                Lookup.getUserCategoryRepository().getUserCategoryViewForSend(packListUUID,
                        isPackList);
        final List<UserCategoryModel> userCategoryModels =
                Lookup.getUserCategoryService().convertViewToViewModels(userCategoryViews);
        return userCategoryModels;
    }

}
