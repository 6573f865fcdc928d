/*
 * Loads category beans rather than views, converts them to view models through the shared list
 * helper, and posts them as a selection event on the default bus.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.categoryevent.CategorySelectEvent;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadCategorySelectAction extends BaseAction {

    @Override
    public void onAction() {
        // getCategories yields Category beans, unlike the view lists used by the load and export
        // actions, so the converter receives beans here.
        List<Category> categoryList = Lookup.getCategoryRepository().getCategories();
        List<CategoryModel> categoryModelList =
                DataModelListConverter.convertToModel((DataLayerBeanConverter) Lookup.getCategoryService(), categoryList);
        // Subscribers to the selection event receive the whole converted list in a single post.
        CategorySelectEvent event = new CategorySelectEvent(categoryModelList);
        EventBus.getDefault().post(event);
    }

}
