/*
 * Loads every category view and converts the views to view models, by two routes: onAction posts
 * the list as a category event on the default bus, on a new thread when started through execute,
 * while getList returns the same list directly to the caller.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.CategoryView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.categoryevent.CategoryEvent;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadCategoryAction extends BaseAction {

    @Override
    public void onAction() {
        List<CategoryView> categoryViewList = Lookup.getCategoryRepository().getCategoryListView();
        // The category service is cast to the converter interface that the list helper expects; if
        // the service does not implement it, the cast throws ClassCastException.
        List<CategoryModel> categoryModelList =
                DataModelListConverter.convertToModel((DataLayerBeanConverter) Lookup.getCategoryService(), categoryViewList);
        EventBus.getDefault().post(new CategoryEvent<>(categoryModelList));
    }

    public List<CategoryModel> getList() {
        // Repeats the query and conversion of onAction but returns the result instead of posting
        // it.
        List<CategoryView> categoryViewList = Lookup.getCategoryRepository().getCategoryListView();
        return DataModelListConverter.convertToModel((DataLayerBeanConverter) Lookup.getCategoryService(), categoryViewList);
    }

}
