package com.caldavik.upack.domain.events.usercategoryitemevent;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

/**
 * Carries a list of UserCategoryItemModel and an int position, both final and handed back
 * unchanged by the getters.
 */
public class UserCategoryItemListPackingNoPackEvent {

    private final List<UserCategoryItemModel> modelList;
    /**
     * The position is not validated against the list size, and the list itself may be null since
     * the constructor accepts any reference.
     */
    private final int position;

    public UserCategoryItemListPackingNoPackEvent(List<UserCategoryItemModel> modelList, int position) {
        this.modelList = modelList;
        this.position = position;
    }

    public List<UserCategoryItemModel> getModelList() {
        return modelList;
    }

    public int getPosition() {
        return position;
    }
}
