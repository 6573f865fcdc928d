/*
 * Converts a user category view model to its persistence bean and hands it to the repository's
 * priority update; which fields that update writes is decided in the repository, and no event is
 * posted.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

public class EditUserCategoryPriorityAction {

    private final UserCategoryModel userCategoryModel;

    public EditUserCategoryPriorityAction(final UserCategoryModel userCategoryModel) {
        this.userCategoryModel = userCategoryModel;
    }

    public void editUserCategoryPriority() {
        final UserCategory model =
                Lookup.getUserCategoryService().convertToPersistenceModel(userCategoryModel);
        Lookup.getUserCategoryRepository().editUserCategoryPriority(model);
    }
}
