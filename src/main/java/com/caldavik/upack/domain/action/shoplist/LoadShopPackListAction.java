/*
 * Builds the shopping pack lists for display. It loads PackList beans filtered by isAll and
 * converts them to PackListModel through the pack list service. Then it fills each model's
 * percent, checked count and total count from the item repository. onAction posts the result as
 * ShopPackListAllEvent or ShopPackListNoShopEvent depending on isAll, while getShopPackListAction
 * returns it directly.
 */
package com.caldavik.upack.domain.action.shoplist;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.domain.events.shoplistevent.ShopPackListAllEvent;
import com.caldavik.upack.domain.events.shoplistevent.ShopPackListNoShopEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadShopPackListAction extends BaseAction {

    private final boolean isAll;

    public LoadShopPackListAction(final boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public void onAction() {
        final List<PackListModel> list = getShopPackListAction();
        final EventBus eventBus = EventBus.getDefault();
        if (isAll) {
            final ShopPackListAllEvent shopPackListAllEvent = new ShopPackListAllEvent(list);
            eventBus.post(shopPackListAllEvent);
        } else {
            final ShopPackListNoShopEvent shopPackListNoShopEvent =
                    new ShopPackListNoShopEvent(list);
            eventBus.post(shopPackListNoShopEvent);
        }
    }

    /**
     * Ignores the isAll field and always queries with true; only the size of the result is used.
     */
    public int getCountItemsAllShopLists() {
        final List<PackList> list = Lookup.getPackListRepository().getShopPackList(true);
        return list.size();
    }

    public List<PackListModel> getShopPackListAction() {

        final List<PackList> list = Lookup.getPackListRepository().getShopPackList(isAll);
        // The service is cast to DataLayerBeanConverter for the shared list converter, and the
        // cast throws ClassCastException if the service does not implement it.
        final List<PackListModel> listModel =
                DataModelListConverter.convertToModel(
                        (DataLayerBeanConverter) Lookup.getPackListService(), list);

        // Runs one extra repository query per pack list, so 10 pack lists cost 11 queries in
        // total.
        for (final PackListModel model : listModel) {
            final PackListPercent percent = Lookup.getUserCategoryItemRepository()
                                                  .getPercentShoppingPackList(model.getUUID());
            model.setPercent(percent.getPercent());
            model.setCountPackCheck(percent.getCountCheck());
            model.setCountPackAll(percent.getCountAll());
        }

        return listModel;
    }
}
