/*
 * Builds the sorted row list for the shop screen from pack lists and their items, kept in one
 * shared static instance. getInstance sets the display mode and priority type. initPackList stores
 * and sorts the pack lists and resets the item lists, and initItems then appends one item list per
 * call. Finally, initDataLists or initDataOneList wraps rows into data and sorts them with the
 * comparator setSort picks.
 */
package com.caldavik.upack.view.adapter.shoplist;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.packlist.PackListSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopInitData {

    private List<PackListModel> group;
    private List<List<UserCategoryItemModel>> childes;
    private List<WrapperShop> data;
    private boolean isOneList;
    private static ShopInitData shopInitData;
    private int priorityType;

    /**
     * Every call overwrites isOneList and priorityType on the shared instance, so the latest
     * caller's settings apply to later sorts.
     */
    public static ShopInitData getInstance(boolean isOneList, int priorityType) {
        if (shopInitData == null) {
            shopInitData = new ShopInitData();
        }
        shopInitData.isOneList = isOneList;
        shopInitData.priorityType = priorityType;
        return shopInitData;
    }

    /**
     * Must run before initItems, since childes is created here and each call discards item lists
     * added earlier.
     */
    public void initPackList(List<PackListModel> list) {
        group = new ArrayList<>();
        group.addAll(list);
        childes = new ArrayList<>();
        setSortGroup();
    }

    public void initItems(List<UserCategoryItemModel> list) {
        childes.add(list);
    }

    public void initDataLists() {
        data = new ArrayList<>();
        for (int i = 0; i < group.size(); i++) {
            PackListModel model = group.get(i);
            data.add(new WrapperShop(model));
        }
        setSort();
    }

    public void initDataOneList() {
        data = new ArrayList<>();
        // Reads only the first item list, so at least one initItems call is needed first; every
        // row gets header position 0.
        for (UserCategoryItemModel userCategoryItemModel : childes.get(0)) {
            data.add(new WrapperShop(userCategoryItemModel, 0));
        }
        setSort();
    }

    private void setSort() {
        // In one-list mode, priorityType 0 sorts items by name and any other value sorts by
        // priority; otherwise rows are ordered by SortShopList.
        if (isOneList) {
            if (priorityType == 0) {
                SortShopItemAlphabet sortShopItemAlphabet = new SortShopItemAlphabet();
                Collections.sort(data, sortShopItemAlphabet);
            } else {
                SortShopItemPriority sortShopItemPriority = new SortShopItemPriority();
                Collections.sort(data, sortShopItemPriority);
            }
        } else {
            SortShopList sortShopList = new SortShopList();
            Collections.sort(data, sortShopList);
        }
    }

    private void setSortGroup() {
        String sorting = Lookup.getPrefSetting().getSortingList();
        PackListSort sort = new PackListSort(sorting);
        Collections.sort(group, sort);

    }

    /**
     * The getters return the internal lists themselves, so changes made by a caller affect this
     * instance.
     */
    public List<WrapperShop> getData() {
        return data;
    }

    public List<PackListModel> getGroup() {
        return group;
    }

    public List<List<UserCategoryItemModel>> getChildes() {
        return childes;
    }
}
