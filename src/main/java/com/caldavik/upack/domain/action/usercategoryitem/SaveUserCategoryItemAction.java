/*
 * Converts a user category item view model to its bean, saves the bean, then writes the bean's
 * UUID back into the model.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class SaveUserCategoryItemAction {

    private final UserCategoryItemModel userCategoryItemModel;

    public SaveUserCategoryItemAction(UserCategoryItemModel userCategoryItemModel) {
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public void save() {
        UserCategoryItem item =
                Lookup.getUserCategoryItemService().convertToPersistenceModel(userCategoryItemModel);
        Lookup.getUserCategoryItemRepository().saveUserCategoryItem(item);
        // Read only after saveUserCategoryItem returns, so any UUID set on the bean during the
        // save reaches the model the caller still holds.
        userCategoryItemModel.setUUID(item.getUUID());
    }
}
