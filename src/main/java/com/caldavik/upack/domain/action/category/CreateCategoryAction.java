/*
 * Saves a new category, re-sorts the base list when the alphabetical preference is set, then posts
 * the created category as a view model on the default event bus. Posting happens on whichever
 * thread runs onAction.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryevent.AddCategoryEvent;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateCategoryAction extends BaseAction {

    private final Category category;

    public CreateCategoryAction(Category category) {
        this.category = category;
    }

    @Override
    public void onAction() {
        Lookup.getCategoryRepository().createCategory(category);
        // Runs after the insert, and only when the alphabetical-sort preference is on.
        if(Lookup.getPrefSetting().isSortBaseListAlphabet()) {
            Lookup.getCategoryItemRepository().setSortBaseListAlphabet();
        }
        // The event carries a model converted from the same bean that was just saved.
        CategoryModel categoryModel = Lookup.getCategoryService().convertToViewModel(category);
        AddCategoryEvent event = new AddCategoryEvent(categoryModel);
        EventBus.getDefault().post(event);
    }

}
