/*
 * Runs the repository's no-pack user category query for one pack list and converts the beans to
 * view models with the shared list converter, using the user category service as the converter.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryNoPackAction {

    private final String packListUUID;

    public LoadUserCategoryNoPackAction(final String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public List<UserCategoryModel> getUserCategoryNoPackAction() {
        final List<UserCategory> listUserCategory =
                Lookup.getUserCategoryRepository().getUserCategoriesNoPack(packListUUID);
        // The cast throws ClassCastException if the service does not implement
        // DataLayerBeanConverter.
        final List<UserCategoryModel> models =
                DataModelListConverter.convertToModel(
                        (DataLayerBeanConverter) Lookup.getUserCategoryService(),
                        listUserCategory);
        return models;
    }
}
