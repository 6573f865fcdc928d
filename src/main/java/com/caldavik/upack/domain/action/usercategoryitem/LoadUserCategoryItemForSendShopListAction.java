/*
 * Loads the user category items of one pack list for the send-shop-list flow: the repository's
 * getUserCategoryItemViewForSendSopList result for the stored list UUID goes straight to the item
 * service, which converts it into view models returned to the caller.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryItemForSendShopListAction {

    private final String packListUUID;

    public LoadUserCategoryItemForSendShopListAction(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public List<UserCategoryItemModel> getListItems() {
        List userCategoryItemViewForSendSopList = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewForSendSopList(packListUUID);

        return Lookup.getUserCategoryItemService().convertListToViewModel(userCategoryItemViewForSendSopList);
    }
}
