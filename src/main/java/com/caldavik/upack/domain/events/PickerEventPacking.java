/*
 * Event pairing a show flag with one user category item model, both fixed at construction; its own
 * class keeps it apart from the form and search picker events with identical fields.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class PickerEventPacking {

    private final boolean isShow;
    private final UserCategoryItemModel userCategoryItemModel;

    public PickerEventPacking(boolean isShow, UserCategoryItemModel userCategoryItemModel) {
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
