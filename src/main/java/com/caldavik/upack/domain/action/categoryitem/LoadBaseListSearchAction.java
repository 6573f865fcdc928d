/*
 * Gathers everything the base list search needs in one pass. It loads all base category item views
 * plus the user category item views that are not already base items, converts both to models and
 * posts them together in one LoadBaseListSearchEvent.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.LoadBaseListSearchEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadBaseListSearchAction extends BaseAction {

    public void onAction() {
        List<CategoryItemView> categoryItemViewList = Lookup.getCategoryItemRepository().
                getCategoryItemViewAll();
        // Excluding base items here keeps the two lists from showing the same item twice.
        List<UserCategoryItemView> userCategoryItemViewList = Lookup.getUserCategoryItemRepository().
                getUserCategoryItemViewWithoutBaseItems();

        // The category item service is cast to DataLayerBeanConverter so the generic list
        // converter can convert each view; user items use their own service's list method instead.
        List<CategoryItemModel> categoryItemModel = DataModelListConverter.convertToModel(
                (DataLayerBeanConverter) Lookup.getCategoryItemService(), categoryItemViewList);
        List<UserCategoryItemModel> userCategoryItemModel = Lookup.getUserCategoryItemService().
                convertListToViewModel(userCategoryItemViewList);

        LoadBaseListSearchEvent baseListSearchEvent = new LoadBaseListSearchEvent(
                categoryItemModel, userCategoryItemModel);
        EventBus.getDefault().post(baseListSearchEvent);
    }
}
