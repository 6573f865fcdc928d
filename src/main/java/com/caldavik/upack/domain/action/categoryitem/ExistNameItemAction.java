/*
 * Looks up a category item by name and returns whatever string the repository's existNameItem
 * query yields for that name.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.service.Lookup;

public class ExistNameItemAction {

    private final String itemName;

    public ExistNameItemAction(String itemName) {

        this.itemName = itemName;
    }

    public String getCategoryName() {
        return Lookup.getCategoryItemRepository().existNameItem(itemName);
    }

}
