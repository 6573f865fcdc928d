/*
 * Saves changes to an existing category and posts an edit event carrying a view model built from
 * the same bean.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryevent.EditCategoryEvent;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class EditCategoryAction extends BaseAction {

    private final Category category;

    public EditCategoryAction(Category category) {
        this.category = category;
    }

    @Override
    public void onAction() {
        Lookup.getCategoryRepository().editCategory(category);
        // Conversion runs after editCategory on the bean as passed in, not on a fresh read from
        // the repository.
        CategoryModel categoryModel = Lookup.getCategoryService().convertToViewModel(category);
        EventBus.getDefault().post(new EditCategoryEvent(categoryModel));
    }

}
