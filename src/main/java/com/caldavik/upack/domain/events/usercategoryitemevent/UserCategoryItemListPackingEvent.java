package com.caldavik.upack.domain.events.usercategoryitemevent;

import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

/**
 * Carries a list of UserCategoryItemModel together with an int position. Both are stored exactly
 * as passed and returned by plain getters.
 */
public class UserCategoryItemListPackingEvent {

    private final List<UserCategoryItemModel> modelList;
    /**
     * Nothing here checks position against modelList, so a receiver that indexes the list must do
     * its own bounds check.
     */
    private final int position;

    public UserCategoryItemListPackingEvent(List<UserCategoryItemModel> modelList, int position) {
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
