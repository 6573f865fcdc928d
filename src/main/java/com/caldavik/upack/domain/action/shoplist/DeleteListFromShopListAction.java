/*
 * Removes one pack list's items from the shopping list through the item repository, then posts an
 * empty DeleteListFromShopListEvent so subscribers know to reload.
 */
package com.caldavik.upack.domain.action.shoplist;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.shoplistevent.DeleteListFromShopListEvent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class DeleteListFromShopListAction extends BaseAction {

    private final String packListUUID;

    public DeleteListFromShopListAction(final String packListUUID) {
        this.packListUUID = packListUUID;
    }

    @Override
    public void onAction() {
        Lookup.getUserCategoryItemRepository().deleteListFromShopList(packListUUID);
        // Posted only after the repository call returns; the event carries no data, so listeners
        // must query again.
        EventBus.getDefault().post(new DeleteListFromShopListEvent());
    }
}
