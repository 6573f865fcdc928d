/*
 * Fetches one category view by UUID and converts it to a view model on the caller's thread.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

public class GetCategoryAction {

    private final String categoryUUID;

    public GetCategoryAction(String categoryUUID) {
        this.categoryUUID = categoryUUID;
    }

    public CategoryModel getCategoryModel() {
        // The view is handed to the converter exactly as the repository returns it, with no check
        // in this method.
        CategoryView category = Lookup.getCategoryRepository().getCategoryView(categoryUUID);
        return Lookup.getCategoryService().convertToViewModel(category);
    }

}
