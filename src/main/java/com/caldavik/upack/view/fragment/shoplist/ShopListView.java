/*
 * The contract a shopping page meets to take loaded data. Each call delivers the pack lists as
 * groups, a list of item lists as children, and the WrapperShop rows for the adapter.
 */
package com.caldavik.upack.view.fragment.shoplist;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.shoplist.WrapperShop;

import java.util.List;

/**
 * Receives shopping list data from ShopListPresenter. initDataAll is for the all-items page,
 * initDataNoPack for the not-bought page.
 */
public interface ShopListView {

    void initDataAll(List<PackListModel> group, List<List<UserCategoryItemModel>> child,
                     List<WrapperShop> shopList);

    void initDataNoPack(List<PackListModel> group, List<List<UserCategoryItemModel>> child,
                        List<WrapperShop> shopList);
}
