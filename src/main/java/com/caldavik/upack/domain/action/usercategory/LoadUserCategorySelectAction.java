/*
 * Provides a pack list's user categories as view models in two ways. getList and getCategoryList
 * return them directly, while onAction posts them in a UserCategorySelectEvent on the default
 * EventBus. Each call runs a fresh repository query and conversion, and nothing is cached between
 * calls.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.usercategoryevent.UserCategorySelectEvent;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadUserCategorySelectAction extends BaseAction {

    private final String packListUUID;

    public LoadUserCategorySelectAction(final String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public List<UserCategoryModel> getList() {
        return getCategoryList();
    }

    @Override
    public void onAction() {
        // The event carries the same list that getCategoryList returns, built by a new query at
        // the time of posting.
        final List<UserCategoryModel> list = getCategoryList();
        final UserCategorySelectEvent userCategorySelectEvent = new UserCategorySelectEvent(list);
        final EventBus eventBus = EventBus.getDefault();
        eventBus.post(userCategorySelectEvent);
    }

    public List<UserCategoryModel> getCategoryList() {
        final List<UserCategory> list =
                Lookup.getUserCategoryRepository().getUserCategories(packListUUID);
        return DataModelListConverter.convertToModel(
                (DataLayerBeanConverter) Lookup.getUserCategoryService(), list);
    }
}
