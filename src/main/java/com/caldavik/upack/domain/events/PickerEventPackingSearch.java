/*
 * Event pairing a show flag with one user category item model, both immutable; the distinct class
 * lets subscribers separate it from the other three picker events of the same shape.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class PickerEventPackingSearch {

    private final boolean isShow;
    private final UserCategoryItemModel userCategoryItemModel;

    public PickerEventPackingSearch(boolean isShow, UserCategoryItemModel userCategoryItemModel) {
        this.isShow = isShow;
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public boolean isShow() {
        return isShow;
    }

    public UserCategoryItemModel getUserCategoryItemModel() {
        return userCategoryItemModel;
    }
}
