/*
 * Loads a pack list's items with the flag set to true, converts them to view models and posts them
 * in a LoadPackingListSearchEvent. GetCountPackingItemAction counts this same query, so for the
 * same data its count equals this list's size. LoadFormListSearchAction instead queries with
 * false.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryitemevent.LoadPackingListSearchEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadPackingListSearchAction extends BaseAction {

    private final String packListUUID;

    public LoadPackingListSearchAction(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    @Override
    public void onAction() {

        List<UserCategoryItemView> userCategoryItemViewPackList =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(packListUUID, true);

        List<UserCategoryItemModel> list =
                Lookup.getUserCategoryItemService().convertListToViewModel(userCategoryItemViewPackList);

        EventBus.getDefault().post(new LoadPackingListSearchEvent(list));
    }
}
