/*
 * Loads the shopping items of one pack list, converts them to view models and posts them on the
 * default EventBus. The isAll flag picks both the repository filter and the event type:
 * ShopItemsAllEvent when true, ShopItemsNoShopEvent when false. Each event also carries the
 * caller's position unchanged. getShopItemsAction can also be called on its own to get the list
 * without posting anything.
 */
package com.caldavik.upack.domain.action.shoplist;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.shoplistevent.ShopItemsAllEvent;
import com.caldavik.upack.domain.events.shoplistevent.ShopItemsNoShopEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadShopItemsAction extends BaseAction {

    private final String packListUUID;
    private final boolean isAll;
    /**
     * Only passed through into the posted event; the action never reads it for anything else.
     */
    private final int position;

    public LoadShopItemsAction(final String packListUUID, final int position, final boolean isAll) {
        this.packListUUID = packListUUID;
        this.position = position;
        this.isAll = isAll;
    }

    @Override
    public void onAction() {
        final List<UserCategoryItemModel> list = getShopItemsAction();
        final EventBus eventBus = EventBus.getDefault();
        // This is the same flag that filtered the query, so the event type always matches the list
        // it carries.
        if (isAll) {
            final ShopItemsAllEvent shopItemsAllEvent = new ShopItemsAllEvent(list, position);
            eventBus.post(shopItemsAllEvent);
        } else {
            final ShopItemsNoShopEvent shopItemsNoShopEvent =
                    new ShopItemsNoShopEvent(list, position);
            eventBus.post(shopItemsNoShopEvent);
        }
    }

    /**
     * Forces the filter to true and uses its argument rather than the field, so the result does
     * not depend on how this action was built. For example, an action built with isAll false still
     * returns the count that an isAll true query would load.
     */
    public int getCountAllItems(final String packListUUID) {
        final List<UserCategoryItem> payloadItems = Lookup.getUserCategoryItemRepository()
                                                            .getShopItems(packListUUID, true);
        return payloadItems.size();
    }

    public List<UserCategoryItemModel> getShopItemsAction() {
        final List<UserCategoryItemView> list = Lookup.getUserCategoryItemRepository()
                                                  .getShopItems(packListUUID, isAll);
        return Lookup.getUserCategoryItemService()
                                                   .convertListToViewModel(list);
    }
}
