/*
 * Holds one UserCategoryItemModel, set once at construction, for whoever receives this event; the
 * getter returns that same reference.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

public class AddUserCategoryItemEvent {

    private final UserCategoryItemModel model;

    public AddUserCategoryItemEvent(UserCategoryItemModel model) {
        this.model = model;
    }

    public UserCategoryItemModel getModel() {
        return model;
    }

}
