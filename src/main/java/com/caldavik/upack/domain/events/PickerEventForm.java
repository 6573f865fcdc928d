/*
 * Event pairing a show flag with the user category item model it concerns, both fixed at
 * construction; the form search, packing and packing search picker events repeat this same shape
 * under separate types.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class PickerEventForm {

    private final boolean isShow;
    private final UserCategoryItemModel userCategoryItemModel;

    public PickerEventForm(boolean isShow, UserCategoryItemModel userCategoryItemModel) {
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
