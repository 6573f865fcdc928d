/*
 * Fetches a single UserCategoryView by user category UUID and returns the bean without conversion,
 * so callers work with the data-layer type directly.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.service.Lookup;

public class GetUserCategoryAction {

    private final String userCategoryUUID;

    public GetUserCategoryAction(final String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    public UserCategoryView getUserCategory() {
        final UserCategoryView categoryView =
                Lookup.getUserCategoryRepository().getUserCategory(userCategoryUUID);
        return categoryView;
    }
}
