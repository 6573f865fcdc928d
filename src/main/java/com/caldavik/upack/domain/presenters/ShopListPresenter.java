/*
 * Builds a shopping list grouped by pack and passes it to a ShopListView that is attached after
 * construction through setView. initData uses either the single given pack or the packs from
 * getShopPackList, loads each pack's shop items by UUID, and chooses the ShopInitData combining
 * method from isOnePack. isCurrentPack is passed to both queries and decides which view method
 * receives the lists; the presenter reports itself as a SINGLE service.
 */
package com.caldavik.upack.domain.presenters;

import android.content.Context;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;
import com.caldavik.upack.view.adapter.shoplist.ShopInitData;
import com.caldavik.upack.view.fragment.shoplist.ShopListView;

import java.util.ArrayList;
import java.util.List;

public class ShopListPresenter implements Service {

    private final Context context;

    /**
     * Null until setView, which must precede initData.
     */
    private ShopListView shopListView;

    public ShopListPresenter(Context context) {
        this.context = context;
    }

    public void setView(ShopListView shopListView) {
        this.shopListView = shopListView;
    }

    public void initData(PackListModel packList, boolean isOnePack,
                         boolean isCurrentPack, int idColorBackground) {
        ShopInitData shopInitData = ShopInitData.getInstance(isOnePack, idColorBackground);
        if (isOnePack) {
            // Wrapping the one pack in a list lets both branches fill the groups through
            // initPackList.
            List<PackListModel> packListModels = new ArrayList<>();
            packListModels.add(packList);
            shopInitData.initPackList(packListModels);
        } else {
            shopInitData.initPackList(getPackList(isCurrentPack));
        }

        // Items are fetched per pack, in group order, with -1 and isCurrentPack passed to
        // getShopItems.
        for (PackListModel packListModel : shopInitData.getGroup()) {
            shopInitData.initItems(getItems(packListModel.getUUID(), isCurrentPack));
        }

        // The combining step has to match the way the groups were filled, as a single pack or as
        // several packs.
        if (isOnePack) shopInitData.initDataOneList();
        else shopInitData.initDataLists();

        if (isCurrentPack)
            shopListView.initDataAll(
                    shopInitData.getGroup(), shopInitData.getChildes(), shopInitData.getData());
        else
            shopListView.initDataNoPack(
                    shopInitData.getGroup(), shopInitData.getChildes(), shopInitData.getData());
    }


    private List<PackListModel> getPackList(boolean isListCurrentPack) {
        return Lookup.getPackListService().getShopPackList(isListCurrentPack);
    }

    private List<UserCategoryItemModel> getItems(String packUUID, boolean isListCurrentPack) {
        return Lookup.getUserCategoryItemService().getShopItems(packUUID, -1, isListCurrentPack);
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
