/*
 * Loads a pack list's user categories and converts them to view models through the user category
 * service. The isPacking flag chooses the repository query: getUserCategoriesPacking when true,
 * getUserCategories otherwise.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryAction {

    private final String packListUUID;
    private final boolean isPacking;

    public LoadUserCategoryAction(final String packListUUID, final boolean isPacking) {
        this.packListUUID = packListUUID;
        this.isPacking = isPacking;
    }

    public List<UserCategoryModel> getUserCategoryModels() {

        List<UserCategory> userCategories;

        if (isPacking) {
            userCategories = Lookup.getUserCategoryRepository()
                                   .getUserCategoriesPacking(packListUUID);
        } else {
            userCategories = Lookup.getUserCategoryRepository().getUserCategories(packListUUID);
        }

        // The conversion is the same for both queries; the cast to DataLayerBeanConverter throws
        // ClassCastException if the service does not implement it.
        final List<UserCategoryModel> userCategoryModels =
                DataModelListConverter.convertToModel(
                        (DataLayerBeanConverter) Lookup.getUserCategoryService(),
                        userCategories);

        return userCategoryModels;
    }

}
