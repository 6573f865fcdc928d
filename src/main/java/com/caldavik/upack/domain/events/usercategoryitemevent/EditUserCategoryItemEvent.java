/*
 * Wraps a single UserCategoryItemModel for a receiver. The reference is stored as passed and
 * returned unchanged, with no copy or null check.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class EditUserCategoryItemEvent {

    private final UserCategoryItemModel userCategoryItemModel;

    public EditUserCategoryItemEvent(UserCategoryItemModel userCategoryItemModel) {
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public UserCategoryItemModel getUserCategoryItemModel() {
        return userCategoryItemModel;
    }

}
