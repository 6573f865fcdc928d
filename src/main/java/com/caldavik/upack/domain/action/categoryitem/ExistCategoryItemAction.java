/*
 * Asks the category item repository whether an item with the given UUID exists and returns the
 * answer as a boolean.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.service.Lookup;

public class ExistCategoryItemAction {

    private final String UUID;

    public ExistCategoryItemAction(String UUID) {
        this.UUID = UUID;
    }

    public boolean existCategoryItem() {
        return Lookup.getCategoryItemRepository().existItem(UUID);
    }
}
