/*
 * Wraps one synchronous repository query that returns a PackListPercent for a pack list UUID.
 * Unlike the event-posting actions, it does not extend BaseAction and hands the value straight
 * back to the caller.
 */
package com.caldavik.upack.domain.action.shoplist;

import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.service.Lookup;

public class GetPercentShoppingPackListAction {

    private final String packListUUID;

    public GetPercentShoppingPackListAction(final String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public PackListPercent getPercent(){
        return Lookup.getUserCategoryItemRepository()
                .getPercentShoppingPackList(packListUUID);
    }

}
