/*
 * Converts a category model to a bean, saves it, then copies the bean's UUID back into the model
 * so the caller's model refers to the stored record.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

public class SaveCategoryAction {

    private final CategoryModel categoryModel;

    public SaveCategoryAction(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public void save() {
        Category category = Lookup.getCategoryService().convertFromModel(categoryModel);
        Lookup.getCategoryRepository().saveCategory(category);
        // Reading the UUID after saveCategory picks up any value the repository set on the bean
        // during the save.
        categoryModel.setUUID(category.getUUID());
    }

}
