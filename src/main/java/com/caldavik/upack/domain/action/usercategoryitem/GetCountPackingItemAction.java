/*
 * Counts a pack list's items by loading the view list with the flag set to true and returning its
 * size. An empty list gives 0. LoadPackingListSearchAction runs the same query.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class GetCountPackingItemAction {

    private final String packListUUID;

    public GetCountPackingItemAction(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public int getCount() {

        List<UserCategoryItemView> userCategoryItemViews =
                Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(packListUUID, true);

        return userCategoryItemViews.size();
    }
}
