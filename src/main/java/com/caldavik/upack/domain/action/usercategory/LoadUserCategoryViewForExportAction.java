/*
 * Loads a pack list's user categories for export and converts them to view models through the user
 * category service.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryViewForExportAction {

    private final String packListUUID;

    public LoadUserCategoryViewForExportAction(final String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public List<UserCategoryModel> getListCategories() {
        // Declared as a raw List, so the element type is not checked at compile time; a bean the
        // service cannot convert fails only at runtime.
        final List listUserCategory =
                Lookup.getUserCategoryRepository().getUserCategoriesForExport(packListUUID);
        final List<UserCategoryModel> models =
                DataModelListConverter.convertToModel(
                        (DataLayerBeanConverter) Lookup.getUserCategoryService(),
                        listUserCategory);
        return models;
    }
}
