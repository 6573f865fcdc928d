/*
 * Loads the category item views of one category and converts them to models. The list is either
 * returned to the caller or posted in a CategoryItemEvent together with a position. Both paths
 * share loadCategoryItemModel, so each call queries the repository anew.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.categoryitemevent.CategoryItemEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadCategoryItemAction extends BaseAction {

    private final String categoryUUID;
    /**
     * Not final, because the one-argument constructor leaves it at 0, which is then the position
     * onAction posts.
     */
    private int position;

    public LoadCategoryItemAction(String categoryUUID, int position) {
        this.categoryUUID = categoryUUID;
        this.position = position;
    }

    public LoadCategoryItemAction(String categoryUUID) {
        this.categoryUUID = categoryUUID;
    }

    public void onAction() {
        EventBus.getDefault().post(
                new CategoryItemEvent<CategoryItemModel>(loadCategoryItemModel(), position));
    }

    /**
     * Synchronous alternative to onAction that posts no event.
     */
    public List<CategoryItemModel> getCategoryItemModel() {
        return loadCategoryItemModel();
    }

    private List<CategoryItemModel> loadCategoryItemModel() {
        List<CategoryItemView> categoryItemViews = Lookup.getCategoryItemRepository().
                getCategoryItemListView(categoryUUID);

        return DataModelListConverter.convertToModel(
                (DataLayerBeanConverter) Lookup.getCategoryItemService(), categoryItemViews);
    }
}
