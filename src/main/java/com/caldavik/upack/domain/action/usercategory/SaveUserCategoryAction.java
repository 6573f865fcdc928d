/*
 * Saves a user category from its view model and copies the persisted bean's UUID back into the
 * model.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

public class SaveUserCategoryAction {

    private final UserCategoryModel userCategoryModel;

    public SaveUserCategoryAction(final UserCategoryModel userCategoryModel) {
        this.userCategoryModel = userCategoryModel;
    }

    public void save() {
        final UserCategory model =
                Lookup.getUserCategoryService().convertToPersistenceModel(userCategoryModel);
        Lookup.getUserCategoryRepository().saveUserCategory(model);
        // Read after saveUserCategory, so the model receives whatever UUID the save left on the
        // bean.
        userCategoryModel.setUUID(model.getUUID());
    }
}
