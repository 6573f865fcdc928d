/*
 * Orders item rows by ascending priority, so priority 1 sorts before 3; both rows must wrap an
 * item model.
 */
package com.caldavik.upack.view.adapter.shoplist;

import java.util.Comparator;

class SortShopItemPriority implements Comparator<WrapperShop> {

    @Override
    public int compare(WrapperShop object1, WrapperShop object2) {
        Integer priorityFirst = object1.getUserCategoryItemModel().getPriority();
        Integer prioritySeconds = object2.getUserCategoryItemModel().getPriority();
        return priorityFirst.compareTo(prioritySeconds);
    }
}
