/*
 * Sets or clears the shop check state of one item by its UUID through the item repository, with no
 * conversion and no event posted afterwards.
 */
package com.caldavik.upack.domain.action.shoplist;

import com.caldavik.upack.service.Lookup;

public class SetCheckShopAction {

    private final boolean shop;

    private final String itemUUID;

    public SetCheckShopAction(final String itemUUID, final boolean shop) {
        this.itemUUID = itemUUID;
        this.shop = shop;
    }

    public void setCheckShop() {
        Lookup.getUserCategoryItemRepository().setCheckShop(itemUUID, shop);
    }

}
