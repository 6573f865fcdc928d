/*
 * Event carrying one user category item model, stored at construction and handed to subscribers as
 * the same reference.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class SetPackFormSearchEvent {

    private final UserCategoryItemModel itemModel;

    public SetPackFormSearchEvent(UserCategoryItemModel itemModel) {
        this.itemModel = itemModel;
    }

    public UserCategoryItemModel getItemModel() {
        return itemModel;
    }
}
