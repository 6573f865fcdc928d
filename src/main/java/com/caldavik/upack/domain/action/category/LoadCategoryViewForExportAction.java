/*
 * Builds the list of category view models used for export: the repository's export query supplies
 * views, which the category service converts through the shared list helper, all on the caller's
 * thread.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadCategoryViewForExportAction {

    public List<CategoryModel> getListCategories() {
        List<CategoryView> categoryViewList = Lookup.getCategoryRepository().getCategoriesForExport();
        // As in the other load actions, the service is cast to the converter interface the helper
        // requires.
        return DataModelListConverter.convertToModel((DataLayerBeanConverter) Lookup.getCategoryService(), categoryViewList);
    }

}
